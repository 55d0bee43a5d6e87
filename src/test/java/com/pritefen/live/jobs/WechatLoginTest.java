package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.pritefen.live.AppTestCase;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shopstub.ShopStub;

/**
 * Job 4: WeChat login. No WeChat app is installed here, so after the tap the test does WeChat's part:
 * the SDK's own channel delivers the SendAuth response to the app's wxapi/WXEntryActivity.
 */
public class WechatLoginTest extends AppTestCase {

    @Test
    public void aWechatLoginBindsAPhoneThenAShop() throws Exception {
        launchToHome();
        phone.steps("tap:main_my_linear;tap:wechat_btn");
        assertEquals("请先安装微信", toast());

        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-7f3a");
        ShopStub.Request auth = last("user-login/app/wechat-authorization");
        assertEquals("wx-code-7f3a", auth.params.get("code"));
        assertEquals("", auth.params.get("mobile"));
        assertTrue("the server asks for a phone", phone.top().getClass().getName().endsWith("BindingMobileActivity"));

        phone.steps("type:verifytelephone=" + PHONE + ";tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:binding_mobile_btn;wait");
        assertEquals("the phone login carries the WeChat code", "wx-code-7f3a", last("user-login/app/login").params.get("code"));
        assertTrue(phone.top().getClass().getName().endsWith("BindingRecommendActivity"));
        phone.steps("tap:recommend_apply_btn;wait");
        assertEquals("wx-code-7f3a", last("user-login/app/register").params.get("code"));
        phone.steps("tap:main_my_linear;wait");
        assertTrue(phone.texts().contains("李晓梅"));
    }

    @Test
    public void aVipBindingAPhoneAfterWechatIsLoggedInAndOfferedTheLoginsShop() throws Exception {
        launchToHome();
        phone.steps("tap:main_my_linear;tap:wechat_btn");
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-55aa");
        phone.steps("type:verifytelephone=13700005566;tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:binding_mobile_btn;wait");
        assertTrue(com.pritefen.live.engine.LoginEngine.isValidUser());
        assertTrue(phone.top().getClass().getName().endsWith("BindingRecommendActivity"));
        assertTrue("the shop of the WeChat answer", phone.texts().contains("小美优选店"));
    }

    @Test
    public void aCancelledAuthorisationSendsNothing() throws Exception {
        launchToHome();
        phone.steps("tap:main_my_linear;tap:wechat_btn");
        stub.takeNew();
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("用户取消", toast());
        assertTrue(phone.top().getClass().getName().endsWith("VerficationActivity"));
        assertNull("the loading dialog is gone", phone.dialog());
        for (ShopStub.Request r : stub.takeNew()) assertTrue(r.toString(), !r.path.startsWith("user-login"));
    }

    /** What the WeChat app does after the user's choice: send the SendAuth response to WXEntryActivity. */
    private void wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_xb_live_state";
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token"); // WeChat marks its messages so
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName(); // → .wxapi.WXEntryActivity
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = b;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        phone.waitIdle(20000);
    }

    private static ShopStub.Request last(String path) {
        java.util.List<ShopStub.Request> all = stub.all();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.equals(path)) return all.get(i);
        throw new AssertionError("no request to " + path);
    }
}
