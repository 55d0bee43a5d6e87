package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.ui.authentication.AuthSucceedDialog;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import shopstub.ShopStub;

/** A user applies to be an anchor: real-name ID photos, interests, submission. */
public class ApplyAnchorTest extends LiveJobCase {

    @Test
    public void applyWithIdPhotosAndInterests() throws Exception {
        launchLoggedIn(APPLICANT_PHONE);
        tapText("直播管理");
        expectTop("IntroduceWebViewActivity");
        assertEquals("100321", sent(stub.takeNew(), "live-broadcast/get-anchor-info").params.get("userid"));

        phone.steps("tap:tv_publish_rl;wait");
        expectTop("AuthenticationApplyActivity");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("生鲜水果", "美妆个护", "家居日用", "去认证")));
        // nothing goes out before the real-name step
        phone.steps("tap:tvSubmit;wait");
        assertEquals("请先进行实名认证", toast());
        assertFalse(any(stub.takeNew(), "live-broadcast/apply-anchor"));

        // ID photos: each is picked, uploaded, and read by the server; the front gives name and number
        phone.steps("tap:rlauth;wait;tap:isvfront;wait");
        tapText("从相册选择");
        pickPicture();
        ShopStub.Request front = sent(stub.takeNew(), "user/convert-real-name");
        assertTrue(front.params.get("frontImg"), front.params.get("frontImg").contains("/100321/"));
        assertTrue(phone.texts().toString(), phone.texts().contains("姓       名：林小溪"));
        phone.steps("tap:tvOK;wait");
        expectTop("AuthenticationIdentityActivity"); // the back side is still missing
        phone.steps("tap:isvreverse;wait");
        tapText("从相册选择");
        pickPicture();
        assertEquals("", sent(stub.takeNew(), "user/convert-real-name").params.get("frontImg"));
        phone.steps("tap:tvOK;wait");
        expectTop("AuthenticationApplyActivity");
        assertEquals("林小溪", text("tv_status"));

        // at least one interest
        phone.steps("tap:tvSubmit;wait");
        assertEquals("请选择感兴趣对方向", toast());
        tapText("生鲜水果");
        tapText("家居日用");
        phone.steps("tap:tvSubmit;wait");
        ShopStub.Request apply = sent(stub.takeNew(), "live-broadcast/apply-anchor");
        assertEquals("100321", apply.params.get("userid"));
        assertEquals("林小溪", apply.params.get("idName"));
        assertEquals("330102199005213526", apply.params.get("idCard"));
        assertEquals("[\"1\",\"3\"]", apply.params.get("hobbyList"));
        assertTrue(apply.params.get("backImg"), apply.params.get("backImg").contains("/100321/"));
        assertTrue(phone.dialog() instanceof AuthSucceedDialog);
        assertTrue(phone.texts().contains("申请提交成功"));
        // the application is kept: the form comes back locked, under review
        tapText("我知道了");
        assertEquals("100321", sent(stub.takeNew(), "live-broadcast/get-anchor-info").params.get("userid"));
        assertEquals("申请已提交，审核中", text("tvSubmit"));
        assertFalse(phone.find("tvSubmit").isEnabled());
        assertEquals("林小溪", text("tv_status"));
    }

    @Test
    public void theIntroPagesSellerLinkReachesTheBridge() throws Exception {
        launchLoggedIn(APPLICANT_PHONE);
        tapText("直播管理");
        expectTop("IntroduceWebViewActivity");
        // an invite path on another site opens no invite page, and a package from there is no update
        phone.steps("link:yhdx://pritefen#/share/invertOthers?path=https%3A%2F%2Fwww.example.org%2Finvite;wait");
        expectTop("IntroduceWebViewActivity");
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) phone.find("webveiw_lay")).getChildAt(0);
        org.robolectric.Shadows.shadowOf(page).getDownloadListener().onDownloadStart("https://www.example.org/app/yhdx.apk", "", "", "application/vnd.android.package-archive", 0);
        phone.waitIdle(20000);
        assertNull(phone.askedPermissions());
        // a page the intro moved to is still shown when the user comes back from the form
        String next = "https://h5.shop.example/help/anchor.html";
        phone.steps("link:" + next + ";wait;tap:tv_publish_rl;wait");
        expectTop("AuthenticationApplyActivity");
        phone.steps("back;wait");
        expectTop("IntroduceWebViewActivity");
        assertEquals(next, org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        // a yhdx://sellerindex link reaches the seller bridge: "my info" goes to the Profile tab
        phone.steps("link:yhdx://sellerindex#userId=100321&code=1002;wait");
        expectTop("MainActivity");
    }
}
