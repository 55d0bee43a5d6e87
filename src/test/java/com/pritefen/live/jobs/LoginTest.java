/*
 * Walks the phone and SMS-code login through the shared phone driver and checks what reached the
 * stub server. Two helpers read the stub's request log differently. requests() drains the new
 * entries through takeNew(), so each call counts only what was sent since the previous drain, and
 * the order of calls matters. last() searches the whole log from its end without draining it.
 */
package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.AppTestCase;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/** The phone + SMS login: input checks, the server's refusal, user kinds, a session the server ends. */
public class LoginTest extends AppTestCase {

    @Test
    public void badInputSendsNothingAndTheCodeButtonWaits() throws Exception {
        launchToHome();
        phone.apply("tap:main_my_linear");
        phone.apply("tap:getverifycode");
        assertEquals("请输入手机号", toast());
        // A number that starts with 2 is refused on the phone before any code request is made.
        phone.steps("type:verifytelephone=23800138000;tap:getverifycode");
        assertEquals("a number must start with 1", "请输入正确的手机号码", toast());
        // The drain here covers the empty tap and the refused number together, so both are proven
        // to have sent nothing.
        assertEquals(0, requests("user-login/app/get-mobile-captcha"));

        phone.steps("type:verifytelephone=13912345678;tap:getverifycode;wait");
        assertEquals("13912345678", last("user-login/app/get-mobile-captcha").params.get("originalPhone"));
        // the number also goes RSA-encrypted with the app's rsa_public_key; the stand-in decrypts it
        assertEquals("13912345678", last("user-login/app/get-mobile-captcha").params.get("mobile"));
        assertTrue(phone.texts().toString(), phone.texts().stream().anyMatch(s -> s.endsWith("秒后重发")));
        // Draining the log now makes the count below cover only the second tap made during the
        // countdown.
        stub.takeNew();
        phone.steps("tap:getverifycode;wait");
        assertEquals("no second code during the countdown", 0, requests("user-login/app/get-mobile-captcha"));

        phone.steps("tap:login_btn");
        assertEquals("请输入验证码", toast());
        // Three digits is below the four-digit minimum, so the code is refused on the phone and no
        // login request is sent.
        phone.steps("type:verifycode=123;tap:login_btn;wait");
        assertEquals("a code has at least 4 digits", "请输入正确的验证码", toast());
        assertEquals(0, requests("user-login/app/login"));
    }

    @Test
    public void aRefusedCodeKeepsTheLoginAndAVipSkipsTheShopBinding() throws Exception {
        launchToHome();
        // The server refuses code 000000, while SMS_CODE, used further down, is accepted.
        phone.steps("tap:main_my_linear;type:verifytelephone=13700005566;tap:getverifycode;wait;type:verifycode=000000;tap:login_btn;wait");
        assertEquals("验证码错误或已过期", toast());
        assertTrue(phone.top().getClass().getName().endsWith("VerficationActivity"));
        assertTrue("the button works again", phone.find("login_btn").isEnabled());

        phone.steps("type:verifycode=" + SMS_CODE + ";tap:login_btn;wait");
        assertTrue(phone.top().getClass().getName().endsWith(".ui.MainActivity"));
        assertEquals("a VIP is not asked for a recommender", 0, requests("user-login/app/register"));
        phone.steps("tap:main_my_linear;wait");
        closeDialogs("dialog_zxs_wx_info_iv_close");
        assertTrue(phone.texts().contains("王悦"));
    }

    @Test
    public void aSessionTheServerEndsLogsOutToTheLogin() throws Exception {
        launchToHome();
        // the user's first request after the login (its user info) is answered "identity expired"
        phone.steps("tap:main_my_linear;type:verifytelephone=13700009900;tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:login_btn;wait");
        // The stub records which reply it gave to each request; this one is the user-info reply
        // that ends the session right after the login.
        assertTrue(stub.all().toString(), stub.all().stream().anyMatch(r -> r.answer.equals("user/saler/info@token=stub-token-100309.json")));
        // the app logs out; the login screen opens, or, when the login's own return to the main
        // screen comes after it (the answers race), the main screen asks for it again
        assertFalse(com.pritefen.live.engine.LoginEngine.isValidUser());
        // The login screen may or may not be on top, because of that race. Closing it when it is
        // there means the Profile tap below always starts from the main screen.
        if (phone.top().getClass().getName().endsWith("VerficationActivity")) phone.steps("tap:rlClose;wait");
        phone.steps("tap:main_my_linear");
        assertTrue("logged out", phone.top().getClass().getName().endsWith("VerficationActivity"));
    }

    /**
     * Counts matching requests and consumes the log, so a second call with no new traffic returns
     * 0.
     */
    private static int requests(String path) {
        int n = 0;
        for (ShopStub.Request r : stub.takeNew()) if (r.path.equals(path)) n++;
        return n;
    }

    private static ShopStub.Request last(String path) {
        List<ShopStub.Request> all = stub.all();
        // Scanning backwards returns the latest matching request, and a missing one fails the test
        // like an assertion.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.equals(path)) return all.get(i);
        throw new AssertionError("no request to " + path);
    }
}
