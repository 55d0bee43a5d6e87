package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.pritefen.live.ui.dialog.NewSingleSpecSelectDialog;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.shopdialog.ShopMultItemDialog;
import com.pritefen.live.ui.web.WebViewActivity;

import org.junit.Test;

/** Choose a spec, add it to the cart or buy it at once; the sale reminder's answer. */
public class SpecAndCartTest extends BrowseCase {

    private void loggedInOnHome() throws Exception {
        launchToHome();
        logIn();
        phone.steps("tap:main_homepage_ll;wait");
    }

    @Test
    public void aChosenSpecGoesToTheCartWithItsCount() throws Exception {
        loggedInOnHome();
        scrollList("recyclerView", 8);
        tapText("阿克苏冰糖心苹果");
        phone.waitIdle(20000);
        assertTop(ProductDetailThirdActivity.class);

        phone.steps("tap:tv_add_cart;wait:2");
        assertTrue(phone.dialog() instanceof ShopMultItemDialog);
        // the default spec comes chosen; the other one is offered
        assertShows("¥62.00", "重量", "10斤装", "5斤装", "加入购物车");
        tapText("5斤装");
        phone.waitIdle(2000);
        assertShows("¥35.00");
        phone.steps("tap:iv_increase_select_count_view;tap:tv_single_add_cart;wait");
        assertEquals("[{\"liveid\":\"\",\"merchtypeid\":\"4662\",\"num\":2}]", last("api/cart/push").params.get("json"));
        assertEquals("已加入购物车", toast());
        assertNull("the dialog closes once the cart took the item", phone.dialog());
        // the cart badge shows the count the cart answered (3 before, 2 more), the spec line the chosen spec
        assertShows("5", "已选2件5斤装");
    }

    @Test
    public void withoutASpecNothingGoesToTheCart() throws Exception {
        loggedInOnHome();
        scrollList("recyclerView", 8);
        tapText("阿克苏冰糖心苹果");
        phone.waitIdle(20000);
        phone.steps("tap:tv_add_cart;wait:2");
        // a second tap on the chosen spec lets it go
        tapText("10斤装", 2);
        phone.waitIdle(2000);
        phone.steps("tap:tv_single_add_cart;wait:2");
        assertEquals("请选择商品规格", toast());
        assertTrue(sent("api/cart/push").isEmpty());
        assertTrue(phone.dialog() instanceof ShopMultItemDialog);
    }

    @Test
    public void aSingleSpecIsBoughtAtOnce() throws Exception {
        loggedInOnHome();
        tapText("生鲜水果");
        phone.waitIdle(20000);
        tapText("高山红富士苹果");
        phone.waitIdle(20000);
        phone.steps("tap:tv_buy_right_now;wait:2");
        assertTrue(phone.dialog() instanceof NewSingleSpecSelectDialog);
        assertShows("5斤装", "¥35.90", "1件起售，已满足");
        phone.steps("tap:iv_increase_select_count_view;tap:tv_single_buy_right_now;wait");
        // buying now skips the cart: the order screen gets the product and the count
        assertTop(OrderActivity.class);
        assertEquals(2, phone.top().getIntent().getIntExtra("key_from", -1));
        assertShows("确认订单", "5斤装", "35.90", "2");
        // the specs fetched again for the address bring the coupons: 71.80 of 生鲜 less 生鲜满39减5 and the 20.00 gift card
        assertShows("2张可用", "¥46.80");
        assertTrue(sent("api/cart/push").isEmpty());
    }

    @Test
    public void theSaleReminderPageReportsItsAnswer() throws Exception {
        launchToHome();
        // a sale-reminder page (opened the way its callers open web pages: url and title)
        phone.apply("open:ui.web.WebViewActivity?key_webview_url=" + java.net.URLEncoder.encode(stub.baseUrl() + "h5/subscribe.html?merchandiseId=1542", "UTF-8")
                + "&key_webview_title=" + java.net.URLEncoder.encode("开售提醒", "UTF-8"));
        phone.waitIdle(5000);
        assertTop(WebViewActivity.class);
        WebView web = (WebView) ((android.view.ViewGroup) phone.find("webveiw_lay")).getChildAt(0);
        // the page reports the reminder through the app's link scheme, as its script does
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yhdx://pritefen#/subscribeaction?code=0");
        phone.idle();
        assertShows("订阅成功", "商品开售前我们会通过消息提醒您");
        phone.apply("tap:update_btn");
        assertNull(phone.dialog());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yhdx://pritefen#/subscribeaction?code=1&msg=" + java.net.URLEncoder.encode("已订阅过该商品", "UTF-8"));
        phone.idle();
        assertShows("订阅失败", "已订阅过该商品");
    }
}
