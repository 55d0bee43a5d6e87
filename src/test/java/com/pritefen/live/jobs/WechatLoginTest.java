/*
 * Drives WeChat login through the UI with phone.steps, then checks three things: the auth request
 * the app handed to the phone's WeChat, the requests recorded by the shared shop server stub, and
 * which activity ends on top. A granted login goes through phone binding and then shop binding. A
 * refused one must reach no user-login endpoint. Tests read the stub either through takeNew, which
 * drains requests seen since the last drain, or through last, which searches every recorded
 * request.
 */
package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.AppTestCase;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import shopstub.ShopStub;
import wechatstub.WeChatStub;

/**
 * WeChat login. WeChat on the phone (its stand-in) asks the user and comes back to the app's
 * wxapi/WXEntryActivity with an authorization code, or with the user's cancel.
 */
public class WechatLoginTest extends AppTestCase {

    @Test
    public void aWechatLoginBindsAPhoneThenAShop() throws Exception {
        launchToHome();
        phone.steps("tap:main_my_linear;tap:wechat_btn;wait");
        // The first message the app sent to WeChat is its authorization request, so the cast to
        // SendAuth.Req holds only while nothing else is sent before it.
        SendAuth.Req asked = (SendAuth.Req) phone.weChat().sent.get(0);
        assertEquals("snsapi_userinfo", asked.scope);
        ShopStub.Request auth = last("user-login/app/wechat-authorization");
        assertEquals(WeChatStub.AUTH_CODE, auth.params.get("code"));
        // No phone is known yet, so the first authorization goes out with an empty mobile, and the
        // server's answer leads to the phone binding screen.
        assertEquals("", auth.params.get("mobile"));
        assertTrue("the server asks for a phone", phone.top().getClass().getName().endsWith("BindingMobileActivity"));

        phone.steps("type:verifytelephone=" + PHONE + ";tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:binding_mobile_btn;wait");
        assertEquals("the phone login carries the WeChat code", WeChatStub.AUTH_CODE, last("user-login/app/login").params.get("code"));
        assertTrue(phone.top().getClass().getName().endsWith("BindingRecommendActivity"));
        phone.steps("tap:recommend_apply_btn;wait");
        assertEquals(WeChatStub.AUTH_CODE, last("user-login/app/register").params.get("code"));
        phone.steps("tap:main_my_linear;wait");
        assertTrue(phone.texts().contains("李晓梅"));
    }

    @Test
    public void aVipBindingAPhoneAfterWechatIsLoggedInAndOfferedTheLoginsShop() throws Exception {
        launchToHome();
        phone.steps("tap:main_my_linear;tap:wechat_btn;wait");
        phone.steps("type:verifytelephone=13700005566;tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:binding_mobile_btn;wait");
        // The phone binding alone already leaves a valid login, before the shop step is confirmed.
        assertTrue(com.pritefen.live.engine.LoginEngine.isValidUser());
        assertTrue(phone.top().getClass().getName().endsWith("BindingRecommendActivity"));
        assertTrue("the shop of the WeChat answer", phone.texts().contains("小美优选店"));

        // 确认绑定 registers without a number (the WeChat step's login): the number the WeChat code was bound to answers
        phone.steps("tap:recommend_apply_btn;wait");
        ShopStub.Request register = last("user-login/app/register");
        // Register is sent without a number, so only the WeChat code identifies the account.
        assertEquals("", register.params.get("mobile"));
        assertEquals(WeChatStub.AUTH_CODE, register.params.get("code"));
        phone.steps("tap:main_my_linear;wait");
        closeDialogs("dialog_zxs_wx_info_iv_close");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("王悦", "ID：100302")));
        assertTrue(!phone.texts().contains("李晓梅"));
    }

    @Test
    public void aCancelledAuthorisationSendsNothing() throws Exception {
        launchToHome();
        // With signInAgrees false, WeChat comes back with the user's cancel instead of a code.
        phone.weChat().signInAgrees = false;
        phone.steps("tap:main_my_linear");
        // Drains the requests made so far, so the check below sees only those caused by the WeChat
        // tap.
        stub.takeNew();
        phone.steps("tap:wechat_btn;wait");
        assertEquals("用户取消", toast());
        assertTrue(phone.top().getClass().getName().endsWith("VerficationActivity"));
        assertNull("the loading dialog is gone", phone.dialog());
        for (ShopStub.Request r : stub.takeNew()) assertTrue(r.toString(), !r.path.startsWith("user-login"));
    }

    /**
     * Scans from the newest request backwards, so a path sent twice yields its later send; with no
     * match it throws AssertionError and fails the test.
     */
    private static ShopStub.Request last(String path) {
        java.util.List<ShopStub.Request> all = stub.all();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.equals(path)) return all.get(i);
        throw new AssertionError("no request to " + path);
    }
}
