/*
 * Sets, changes and uses the payment password through Settings, then checks the app's messages and
 * the requests the shop server recorded. The password is sent as the lowercase hex MD5 of a fixed
 * prefix joined to the six digits, and md5 rebuilds that value for comparison. last searches the
 * whole request log from its newest end. count consumes only the requests not yet taken, so it
 * sees just what happened since the previous take.
 */
package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.AppTestCase;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import shopstub.ShopStub;

/** The payment password, set from Settings and then changed through the SMS check. */
public class PayPasswordTest extends AppTestCase {

    @Test
    public void setThenChangeThePaymentPassword() throws Exception {
        launchLoggedIn();
        phone.steps("tap:my_setting_layout;wait;tap:setting_password");
        assertTrue(phone.texts().contains("设置支付密码"));
        phone.steps("type:editText=123456;wait;type:editText=123456;tap:password_complete_btn;wait");
        assertEquals("支付密码设置成功", toast());
        // The expected hash is the prefix plus the typed digits, never the digits alone.
        assertEquals(md5("PAY_PASSWORD_SALT123456"), last("payencrypt/setPasswordByCaptcha").params.get("password"));
        assertTrue("the row now offers a change", phone.texts().contains("修改"));

        phone.steps("tap:setting_password;tap:getverifycode;wait");
        assertEquals("the SMS goes to the number logged in with", PHONE, last("payencrypt/sendCaptcha").params.get("mobile"));
        phone.steps("type:verifycode=135790;tap:binding_mobile_btn;wait;type:editText=654321;wait;type:editText=654321;tap:tv_confirm;wait");
        assertEquals("修改成功", toast());
        ShopStub.Request set = last("payencrypt/setPasswordByCaptcha");
        // last picks the newest set request, so this checks the change rather than the first set.
        assertEquals("the SMS code goes with the new password", "135790", set.params.get("captcha"));
        assertEquals(md5("PAY_PASSWORD_SALT654321"), set.params.get("password"));
        assertTrue(phone.top().getClass().getName().endsWith("SettingActivity"));
        // the profile loads the user again: the password stays set
        phone.steps("back;wait;tap:my_setting_layout;wait");
        // Going back and reopening Settings still shows 修改, so the set state survives the profile
        // reload.
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of(PHONE, "修改")));
    }

    /** The partner 王晓明 (balance 468.50, password 123456) changes it: paying from the balance takes the new one. */
    @Test
    public void theBalancePaymentChecksTheChangedPassword() throws Exception {
        launchLoggedIn("13700001111");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        phone.steps("tap:my_setting_layout;wait;tap:setting_password;tap:getverifycode;wait;type:verifycode=864213;tap:binding_mobile_btn;wait");
        phone.steps("type:editText=369258;wait;type:editText=369258;tap:tv_confirm;wait");
        assertEquals("修改成功", toast());
        phone.steps("back;wait");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        // The old password 123456 must now be refused before the new one is accepted.
        phone.steps(UNPAID_CART_ORDER + ";tap:btnRight#1;wait;tap:tvWalletPay;type:editText=123456;wait");
        assertEquals("支付密码错误，请重新输入", toast());
        phone.steps("type:editText=369258;wait");
        // encryptPd carries the new password's hash on the to-pay request.
        assertEquals(md5("PAY_PASSWORD_SALT369258"), last("payorder/to-pay").params.get("encryptPd"));
        assertTrue("paid", phone.top().getClass().getName().endsWith("OrderSucceedActivity"));
    }

    @Test
    public void mismatchesAndAWrongCodeSendNoPassword() throws Exception {
        launchLoggedIn();
        phone.steps("tap:my_setting_layout;wait;tap:setting_password;type:editText=123456;wait;type:editText=123457;tap:password_complete_btn;wait");
        assertEquals("两次输入的密码不一致", toast());
        assertTrue(phone.top().getClass().getName().endsWith("PassWordConfirmSetting"));
        // This count drains the log, so the count at the end sees only later requests.
        assertEquals(0, count("payencrypt/setPasswordByCaptcha"));

        // back to the first entry, set it, then the change path; the stand-in refuses code 000000
        phone.steps("back;wait;type:editText=123456;wait;type:editText=123456;tap:password_complete_btn;wait");
        phone.steps("tap:setting_password;tap:getverifycode;wait;type:verifycode=000000;tap:binding_mobile_btn;wait");
        assertEquals("验证码错误， 请核实后再输入", phone.texts().get(0));
        assertTrue(phone.top().getClass().getName().endsWith("ModifyPassWordNewActivity"));
        phone.steps("tap:tv_know;type:verifycode=135790;tap:binding_mobile_btn;wait;type:editText=111111;wait;type:editText=222222;tap:tv_confirm;wait");
        assertEquals("密码不一致， 请重新设置", phone.texts().get(0));
        // Since the drain, only the matching entry of 123456 was sent; the mismatched 111111 and
        // 222222 sent nothing.
        assertEquals("only the first set reached the server", 1, count("payencrypt/setPasswordByCaptcha"));
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as unsigned, and %032x keeps leading zeros, so
        // a digest starting with byte 0x0a yields "0a…" and 32 characters.
        return String.format("%032x", new BigInteger(1, d));
    }

    private static ShopStub.Request last(String path) {
        List<ShopStub.Request> all = stub.all();
        // Walks backward so the newest request to the path wins; fails the test if none was made.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.equals(path)) return all.get(i);
        throw new AssertionError("no request to " + path);
    }

    private static int count(String path) {
        int n = 0;
        // takeNew hands over and forgets the requests since the previous take, so two calls in a
        // row return 0 the second time.
        for (ShopStub.Request r : stub.takeNew()) if (r.path.equals(path)) n++;
        return n;
    }
}
