/*
 * UI tests for the screen that appears after a first SMS login, where a member binds a
 * recommender's shop by code. The tests type codes, then check toasts, screen texts and the
 * recorded server requests. The requests come from last(), which returns the newest request to a
 * path. toTheRecommenderScreen must run first in each test, because it logs in and asserts that
 * the binding screen is on top.
 */
package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.AppTestCase;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/** After the first login a member binds a recommender's shop by its code; the application status. */
public class RecommendTest extends AppTestCase {

    @Test
    public void aMemberBindsTheShopOfATypedCode() throws Exception {
        toTheRecommenderScreen();
        phone.apply("back");
        // Pressing back must leave the binding screen on top rather than finish it.
        assertTrue("back does not skip the binding", onTop("BindingRecommendActivity"));
        phone.steps("tap:tvGoto;tap:recommend_apply_btn");
        assertEquals("请输入推荐人的推荐码", toast());
        phone.apply("tap:recommend_emtpy_tv");
        assertTrue(phone.texts().contains("请向邀请你的好友索要推荐码"));
        phone.steps("tap:tvAffim;type:verifytelephone=NOSUCH;tap:recommend_apply_btn;wait");
        assertEquals("推荐码不存在，请核对后重新输入", toast());
        // a number no shop has finds none
        phone.steps("type:verifytelephone=1370000668;tap:recommend_apply_btn;wait");
        // Ten digits that no shop matches still reach the server as the inviteCode parameter.
        assertEquals("1370000668", last("user/get-shop-info").params.get("inviteCode"));
        assertEquals("推荐码不存在，请核对后重新输入", toast());
        assertTrue("no shop is offered", !phone.texts().contains("确认绑定该推荐人吗？"));

        phone.steps("type:verifytelephone=XM2017;tap:recommend_apply_btn;wait");
        // By now several get-shop-info requests are recorded. last() scans from the end, so it
        // returns the XM2017 one, not the earlier 1370000668 one.
        assertEquals("XM2017", last("user/get-shop-info").params.get("inviteCode"));
        assertTrue(phone.texts().containsAll(List.of("确认绑定该推荐人吗？", "小美优选店")));
        phone.steps("tap:tvAffim;wait");
        ShopStub.Request reg = last("user-login/app/register");
        // The register request carries the bound shop's leader id, which differs from the typed
        // code.
        assertEquals("200017", reg.params.get("leaderId"));
        assertEquals(PHONE, reg.params.get("mobile"));
        phone.steps("tap:main_my_linear;wait");
        assertTrue("logged in", phone.texts().contains("李晓梅"));
    }

    @Test
    public void aShopWhoseApplicationIsPendingShowsTheStatus() throws Exception {
        toTheRecommenderScreen();
        phone.steps("tap:tvGoto;type:verifytelephone=YX2099;tap:recommend_apply_btn;wait;tap:tvAffim;wait");
        // Confirming this shop registers with it and then lands on the completion screen instead
        // of the home tabs.
        assertEquals("200099", last("user-login/app/register").params.get("leaderId"));
        assertTrue(onTop("RecommendCompleteActivity"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("申请已提交", "您已提交过申请，请耐心等待审核结果")));
    }

    private void toTheRecommenderScreen() throws Exception {
        launchToHome();
        // The login uses the shared PHONE and SMS_CODE, so the binding screen appears as a first
        // login would show it.
        phone.steps("tap:main_my_linear;type:verifytelephone=" + PHONE + ";tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:login_btn;wait");
        assertTrue(onTop("BindingRecommendActivity"));
        assertTrue("the login's shop is offered first", phone.texts().containsAll(List.of("你的推荐人", "小美优选店")));
    }

    private boolean onTop(String simpleName) {
        // The null check lets the method return false when no activity is on top, instead of
        // throwing.
        return phone.top() != null && phone.top().getClass().getSimpleName().equals(simpleName);
    }

    private static ShopStub.Request last(String path) {
        List<ShopStub.Request> all = stub.all();
        // The scan runs backwards so that the newest matching request wins. If none matches, the
        // AssertionError fails the test with the path named.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.equals(path)) return all.get(i);
        throw new AssertionError("no request to " + path);
    }
}
