package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * A partner taps "余额" on Profile and withdraws to the bound bank card (amount dialog, then
 * the pay password); a partner without a card binds one first (card data form, SMS code, confirm).
 * The phone number for the SMS code is RSA-encrypted with the key of the string resource
 * rsa_public_key, which the tree leaves empty: the app then sends an empty value.
 */
public class WithdrawToBankCardTest extends WalletInviteCase {

    private ShopStub.Request openWithdraw(String partner) throws Exception {
        launchLoggedInAs(partner);
        stub.takeNew();
        phone.steps("tap:ll_deposit;wait");
        assertTop("ui.withdrawdeposit.WithdrawManagerActivity");
        return sent(stub.takeNew(), "withdraw/summary");
    }

    @Test
    public void withdrawingToTheBoundCard() throws Exception {
        // no withdrawal stored yet: the summary is asked as of now, in seconds like a stored time
        assertEquals(10, openWithdraw(PARTNER).params.get("dateline").length());
        assertShows("王*明", "**** **** **** 1234", "468.50", "提现成功", "单笔提现金额不低于10元");
        assertShows("可提现金额（元）", "本月已提现（元）", "300.00", "今日已提现（元）");

        phone.apply("tap:apply_btn");
        assertShows("可提现金额¥468.50", "本月可提现额度¥19700.00");
        phone.steps("type:select_eidt=100");
        phone.apply("tap:select_confirm_btn");
        assertShows("¥100.00", "请输入支付密码");
        phone.steps("type:editText=123456");
        phone.waitIdle(5000);

        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request post = sent(r, "withdraw");
        assertEquals("10000", post.params.get("money")); // in fen
        assertEquals("3021", post.params.get("debitcardid"));
        assertTrue(post.params.get("encryptPd").matches("[0-9a-f]{32}")); // salted MD5, never the password
        assertEquals("提现申请已发送", toast());
        sent(r, "withdraw/summary"); // the page reloads
        assertTrue(phone.dialog() == null);
        // the balance is 100.00 less, the latest withdrawal is this one (in progress), and the history's latest
        assertShows("368.50", "提现中");
        assertFalse(phone.texts().contains("提现成功"));
        phone.steps("tap:withdraw_list_layout;wait");
        assertEquals("1", sent(stub.takeNew(), "withdraw/lists").params.get("p"));
        List<String> t = phone.texts();
        assertEquals("100.00", t.get(1));
        assertShows("审核中");

        // the wallet follows: its balance, and the withdrawal as its latest row
        phone.steps("back;wait;tap:balanceDetail;wait");
        assertTop("ui.wallet.WalletManagerActivity");
        assertEquals("368.50", ((android.widget.TextView) phone.find("tv_wallet_info")).getText().toString());
        assertShows("-100.00", "提现到银行卡", "余额：368.50");
    }

    @Test
    public void aRefusedPasswordKeepsThePasswordDialogForAnotherTry() throws Exception {
        openWithdraw(PARTNER);
        phone.apply("tap:apply_btn");
        phone.steps("type:select_eidt=50");
        phone.apply("tap:select_confirm_btn");
        phone.steps("type:editText=000000");
        phone.waitIdle(5000);
        assertEquals("5000", sent(stub.takeNew(), "withdraw").params.get("money"));
        assertEquals("支付密码错误，请重新输入", toast());
        // the password dialog stays, emptied, and the page is not reloaded as after a withdrawal
        assertShows("¥50.00", "请输入支付密码");
        assertEquals("", ((android.widget.TextView) phone.find("editText")).getText().toString());
        phone.steps("type:editText=123456");
        phone.waitIdle(5000);
        assertEquals("提现申请已发送", toast());
    }

    @Test
    public void unbindingTheCardAsksFirst() throws Exception {
        openWithdraw(PARTNER);
        phone.apply("tap:bankcard_unbundle_tv");
        assertShows("确定解除绑定该银行卡吗？ **** **** **** 1234", "解除绑定", "取消");
        // "取消" keeps the card
        assertEquals("取消", ((android.widget.TextView) phone.find("positiveButton")).getText().toString());
        phone.apply("tap:positiveButton");
        assertTrue(all(stub.takeNew(), "withdraw/unbind").isEmpty());

        phone.apply("tap:bankcard_unbundle_tv");
        assertEquals("解除绑定", ((android.widget.TextView) phone.find("negativeButton")).getText().toString());
        phone.steps("tap:negativeButton;wait");
        List<ShopStub.Request> r = stub.takeNew();
        assertEquals("3021", sent(r, "withdraw/unbind").params.get("debitcardid"));
        assertEquals("解绑成功", toast());
        sent(r, "withdraw/summary");
    }

    @Test
    public void theAmountDialogAcceptsOnlyAmountsWithinTheLimits() throws Exception {
        openWithdraw(PARTNER);
        phone.apply("tap:apply_btn");
        String[][] cases = {
                {"5", "*单笔提现不得低于10.00元"},   // below the minimum
                {"600", "*输入金额超过总余额"},       // above the balance
                {"10", null},                       // the minimum itself
                {"468.50", null},                   // the whole balance
                {"12.", "-"},                       // unfinished decimal: not yet
        };
        for (String[] c : cases) {
            phone.steps("type:select_eidt=" + c[0]);
            boolean enabled = phone.find("select_confirm_btn").isEnabled();
            if (c[1] == null) {
                assertTrue(c[0] + " refused: " + phone.texts(), enabled);
            } else {
                assertFalse(c[0] + " accepted", enabled);
                if (!c[1].equals("-")) assertShows(c[1]);
            }
        }
        phone.steps("type:select_eidt=.5");
        assertEquals("a leading point clears the field", "", ((android.widget.TextView) phone.find("select_eidt")).getText().toString());
        assertTrue(all(stub.takeNew(), "withdraw").isEmpty());
    }

    @Test
    public void bindingACardChecksTheFormAndSendsTheCard() throws Exception {
        openWithdraw(PARTNER_WITHOUT_CARD);
        assertShows("绑定银行卡");
        phone.steps("tap:empty_layout;wait");
        assertTop("ui.withdrawdeposit.WithdrawBindingActivity");
        assertShows("13700002222"); // the account's phone, fixed

        phone.steps("tap:getverifycode;wait");
        ShopStub.Request code = sent(stub.takeNew(), "sms/withDrawMobile");
        assertEquals("13700002222", code.params.get("mobile")); // RSA-encrypted by the app, decrypted by the stand-in
        assertFalse(code.params.containsKey("originalPhone"));

        phone.steps("type:name=赵小雨;type:identity=110101199003078514;type:bank=6222021234567890128;type:code=246810;tap:recommendpost_submit_btn");
        assertEquals("请输入正确的身份证号码", toast());
        phone.steps("type:identity=110101199003078515;type:bank=6222021234567890127;tap:recommendpost_submit_btn");
        assertEquals("请输入正确的银行卡号", toast());
        phone.steps("type:bank=6222021234567890128;tap:recommendpost_submit_btn");
        assertShows("姓　　名：赵小雨", "身份证号：110101199003078515");
        assertTrue(all(stub.takeNew(), "withdraw/bind").isEmpty());

        phone.steps("tap:negativeButton;wait");
        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request bind = sent(r, "withdraw/bind");
        assertEquals("6222021234567890128", bind.params.get("cardno"));
        assertEquals("110101199003078515", bind.params.get("idcard"));
        assertEquals("赵小雨", bind.params.get("idname"));
        assertEquals("246810", bind.params.get("captcha"));
        assertEquals("绑定成功", toast());
        assertTop("ui.withdrawdeposit.WithdrawManagerActivity");
        assertNotEquals(0, all(r, "withdraw/summary").size()); // the bound card is fetched again
        assertShows("赵*雨", "**** **** **** 0128", "解除绑定");
    }
}
