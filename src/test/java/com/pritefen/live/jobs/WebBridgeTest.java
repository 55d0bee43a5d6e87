package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import shopstub.ShopStub;

/**
 * In-app web pages and the H5 bridge: the help page (WebViewActivity), the growth rules
 * (CommonWebViewActivity with the "Common" interface) and the selector's invite page (a
 * WebViewFragment with "sellerindex"). A page calls the app as it would: through its JS interfaces
 * and by navigating to yhdx:// and shop links, which the app's WebViewClient takes over.
 */
public class WebBridgeTest extends ContentJobCase {

    private WebView webView() {
        return find(phone.top().getWindow().getDecorView());
    }

    private static WebView find(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The page calls interface.method(arg) (null: no argument), as its script would. */
    private void pageCalls(String iface, String method, String arg) throws Exception {
        Object bridge = Shadows.shadowOf(webView()).getJavascriptInterface(iface);
        if (arg == null) bridge.getClass().getMethod(method).invoke(bridge);
        else bridge.getClass().getMethod(method, String.class).invoke(bridge, arg);
        phone.waitIdle(20000);
    }

    /** The page navigates to a link; the app's client decides whether the web view loads it. */
    private boolean pageOpens(String url) {
        WebView w = webView();
        WebViewClient client = Shadows.shadowOf(w).getWebViewClient();
        boolean taken = client.shouldOverrideUrlLoading(w, url);
        phone.waitIdle(20000);
        return taken;
    }

    @Test
    public void theHelpPageOpensOrdersProductsCouponsAndImages() throws Exception {
        launchLoggedIn();
        tapText("帮助中心");
        phone.waitIdle(20000);
        assertTop("WebViewActivity");
        assertScreen("帮助中心");
        ShadowWebView web = Shadows.shadowOf(webView());
        assertEquals(stub.baseUrl() + "hao/help.html", web.getLastLoadedUrl());

        // an order link of the page opens the order
        assertTrue(pageOpens("yhdx://pritefen#/share/orderDetail?orderId=5200011"));
        assertTop("OrderDetailsActivity");
        assertEquals("5200011", sent(stub.takeNew(), "payorder/detail").params.get("orderId"));
        assertScreen("秦岭土蜂蜜 500g 玻璃瓶", "¥68.00");
        phone.steps("back;wait");

        // a receipt link shows the receipt of the order it names: its goods and sum
        assertTrue(pageOpens("yhdx://pritefen#/share/receipt?orderId=5200014&width=750"));
        assertTop("OrderReceiptActivity");
        assertEquals("5200014", sent(stub.takeNew(), "payorder/receipt").params.get("orderId"));
        assertScreen("订单编号：5200014", "订单时间：2026-02-27 09:41:22", "白牡丹白茶", "128.00");
        assertFalse(screenTexts().contains("秦岭土蜂蜜"));
        phone.steps("back;wait");
        // a receipt link that names only the order shows that order's receipt
        stub.takeNew();
        pageOpens("yhdx://pritefen#/share/receipt?orderId=5200014");
        assertTop("OrderReceiptActivity");
        assertEquals("5200014", sent(stub.takeNew(), "payorder/receipt").params.get("orderId"));
        phone.steps("back;wait");

        // a coupon link claims the coupon
        stub.takeNew();
        pageOpens("https://h5.shop.example/#/share/receiveCoupon?key=CP2603");
        ShopStub.Request claim = sent(stub.takeNew(), "coupon/receive");
        assertEquals("CP2603", claim.params.get("key"));
        assertEquals("领取成功", toast());
        // a claim the server refuses shows its reason
        pageOpens("https://h5.shop.example/#/share/receiveCoupon?key=CP0000");
        assertEquals("CP0000", sent(stub.takeNew(), "coupon/receive").params.get("key"));
        assertEquals("优惠券已领完", toast());

        // any other page loads in place
        String next = "https://h5.shop.example/help/refund.html";
        pageOpens(next);
        assertTop("WebViewActivity");
        assertEquals(next, web.getLastLoadedUrl());
        // a link to another site opens outside the app, not in the page with the bridge
        pageOpens("https://www.example.org/news/today.html");
        assertEquals(next, web.getLastLoadedUrl());

        // a tapped picture of the page opens the gallery
        pageCalls("imageListener", "openImage", stub.baseUrl() + "img/license.png");
        assertTop("GalleryActivity");
        phone.steps("back;wait");

        // a package another site offers is not taken for the app's update; one from the app's own site is
        web.getDownloadListener().onDownloadStart("https://www.example.org/app/yhdx.apk", "", "", "application/vnd.android.package-archive", 0);
        phone.waitIdle(20000);
        assertNull(phone.askedPermissions());
        web.getDownloadListener().onDownloadStart(stub.baseUrl() + "apk/yhdx.apk", "", "", "application/vnd.android.package-archive", 0);
        phone.waitIdle(20000);
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", phone.askedPermissions()[0]);
        phone.steps("deny;wait");

        // a product link opens the product
        pageOpens("https://h5.shop.example/#/share/merchandise?merchandiseId=1541&merchtypeid=2");
        assertTop("ProductDetailThirdActivity");
        assertEquals("1541", phone.top().getIntent().getStringExtra("key_productg_details_id"));
    }

    @Test
    public void theBridgesMyInfoCodeGoesToTheProfileTab() throws Exception {
        launchLoggedIn();
        tapText("帮助中心");
        phone.waitIdle(20000);
        assertTop("WebViewActivity");
        pageCalls("AndroidBridge", "jsCall", "userId=100238&code=1002");
        assertTop("MainActivity");
        assertTrue(screenTexts().contains("我的订单"));
    }

    @Test
    public void theGrowthRulesPageTitlesSharesAndGoesHome() throws Exception {
        launchLoggedIn();
        phone.steps("tap:my_grow_up_num;wait");
        assertTop("GrowUpManagerActivity");
        phone.find("iv_help_note").performClick();
        phone.waitIdle(20000);
        assertTop("CommonWebViewActivity");

        pageCalls("Common", "handleWebViewData", "{\"title\":\"成长值规则\"}");
        assertScreen("成长值规则");
        pageCalls("Common", "shareToWechat", "{\"title\":\"成长值规则\",\"link\":\"\",\"imgUrl\":\"\",\"desc\":\"\"}");
        assertEquals("微信分享路径不能为空", toast());
        // a link to another site opens outside the app, not in the page with the bridge
        String page = Shadows.shadowOf(webView()).getLastLoadedUrl();
        phone.steps("link:https://www.example.org/news/today.html");
        assertEquals(page, Shadows.shadowOf(webView()).getLastLoadedUrl());
        pageCalls("Common", "gotoHome", null);
        assertTop("MainActivity");
    }

    @Test
    public void theInvitePageReachesTheSellerAndEarningsTips() throws Exception {
        launchToHome();
        logIn(SELECTOR_PHONE);
        phone.steps("tap:iv_invite_partner;wait");
        assertTop("InviteSelectorWebActivity");
        String loaded = Shadows.shadowOf(webView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://h5.shop.example/#/share/perfect?type=perfectList&token=stub-token-100301&platform=Android"));

        // a link to another site opens outside the app, and an invite path on another site opens no invite page
        pageOpens("https://www.example.org/news/today.html");
        assertEquals(loaded, Shadows.shadowOf(webView()).getLastLoadedUrl());
        pageOpens("yhdx://pritefen#/share/invertOthers?path=https%3A%2F%2Fwww.example.org%2Finvite");
        assertTop("InviteSelectorWebActivity");

        pageOpens("yhdx://sharehelpalert");
        assertTop("DialogEarningsTipsActivity");
        assertScreen("如何赚取收益");
        phone.steps("tap:complete_info_layout;wait");
        assertTop("InviteSelectorWebActivity");

        // an order link that also names the buyer opens that order, its id without the buyer
        stub.takeNew();
        pageOpens("yhdx://pritefen#/share/orderDetail?orderId=5200011&buyerid=100238");
        assertTop("OrderDetailsActivity");
        assertEquals("5200011", sent(stub.takeNew(), "payorder/detail").params.get("orderId"));
        phone.steps("back;wait");

        // a receipt link that names only the order shows that order's receipt
        stub.takeNew();
        pageOpens("yhdx://pritefen#/share/receipt?orderId=5200014");
        assertTop("OrderReceiptActivity");
        assertEquals("5200014", sent(stub.takeNew(), "payorder/receipt").params.get("orderId"));
        phone.steps("back;wait");

        // the seller bridge finds no seller while none is known: nothing opens
        pageCalls("sellerindex", "jsCall", "userId=300017&code=1001");
        assertTop("InviteSelectorWebActivity");
        // a yhdx://sellerindex link reaches the same bridge: "my info" goes to the Profile tab
        pageOpens("yhdx://sellerindex#userId=100301&code=1002");
        assertTop("MainActivity");
    }
}
