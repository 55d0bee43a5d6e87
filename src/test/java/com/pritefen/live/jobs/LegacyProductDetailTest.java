package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;
import wechatstub.WeChatStub;

/**
 * The legacy product detail (productuseless): nothing in the app opens it, so it is opened
 * with the extra its launchers used (key_productg_details_id); it loads the product and its
 * materials and shows the product's head, seller and latest review (a fan sees no material tab).
 */
public class LegacyProductDetailTest extends ContentJobCase {

    @Test
    public void showsTheProductItLoads() throws Exception {
        launchLoggedIn();
        stub.takeNew();
        phone.steps("open:ui.product.productuseless.ProductSelectDetailNewActivity?key_productg_details_id=1541;wait");
        assertTop("ProductSelectDetailNewActivity");
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals("1541", sent(sent, "merchandise/queryAppDetail").params.get("merchandiseId"));
        ShopStub.Request materials = sent(sent, "material/list-materials/page");
        assertEquals("merch", materials.params.get("type"));
        assertEquals("1541", materials.params.get("merchandiseId"));
        assertScreen("商品", "评价", "详情", "云南高山红富士苹果 5斤装 脆甜多汁", "59.90", "¥53.90", "寻味师阿敏",
                "评价（36)", "很甜，个头均匀", "配送", "查看全部");
        // the banner pages through the product's own two pictures
        assertScreen("1/2");
        String banner = String.valueOf(((com.facebook.drawee.view.SimpleDraweeView) phone.find("iv_product_img")).getController());
        assertTrue(banner, banner.contains(stub.baseUrl() + "img/p1541-1.jpg"));
        // the product block leads the page: its name and price are on the screen, above the reviews
        for (String id : new String[] {"tv_product_sub_name", "tv_product_price"}) {
            assertTrue(id + " is on the screen", phone.find(id).getGlobalVisibleRect(new android.graphics.Rect()));
        }
        // the bottom bar's share (the title bar's is the second one shown) hands the product's link to a WeChat chat
        WeChatStub weChat = phone.weChat();
        phone.steps("tap:rl_share_product;wait;tap:share_wechat_layout;wait");
        assertTop("ProductSelectDetailNewActivity");
        assertEquals("1541", sent(stub.takeNew(), "share/getMerchandiseShareItem").params.get("merchandiseId"));
        assertFalse("nothing was handed to WeChat", weChat.sent.isEmpty());
        SendMessageToWX.Req shared = (SendMessageToWX.Req) weChat.sent.get(weChat.sent.size() - 1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, shared.scene);
        assertEquals(stub.baseUrl() + "h5/#/share/merchandise?merchandiseId=1541", ((WXWebpageObject) shared.message.mediaObject).webpageUrl);
        assertTrue(shared.message.title, shared.message.title.startsWith("【云南高山红富士苹果 5斤装 脆甜多汁】"));

        // another product shows its own head, price, seller and review
        phone.steps("back;wait;open:ui.product.productuseless.ProductSelectDetailNewActivity?key_productg_details_id=1545;wait");
        assertTop("ProductSelectDetailNewActivity");
        assertEquals("1545", sent(stub.takeNew(), "merchandise/queryAppDetail").params.get("merchandiseId"));
        assertScreen("每日坚果 30袋装 混合果仁", "89.00", "¥79.90", "家居选品师老周", "评价（203)", "很新鲜，没有哈喇味");
        assertFalse(screenTexts().contains("云南高山红富士苹果 5斤装 脆甜多汁"));

        // buy now: the spec dialog lists the product's specs; none chosen is refused, the chosen count goes to the order
        phone.steps("tap:ll_buy_right_now;wait");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("选择规格", "30袋装", "89.00", "0")));
        phone.steps("tap:tvPush");
        assertEquals("请选择商品", toast());
        phone.steps("tap:rladd#1;tap:rladd#1;tap:tvPush;wait");
        assertTop("OrderActivity");
        assertScreen("确认订单", "30袋装", "79.90", "2");

        // add to cart: the counts chosen on two specs go to the cart
        phone.steps("back;wait;open:ui.product.productuseless.ProductSelectDetailNewActivity?key_productg_details_id=1542;wait;tap:ll_add_cart;wait");
        // the band tells how many pieces are still needed before any is chosen
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("1件起售", "还需1件", "10斤装", "69.00", "5斤装", "39.00")));
        stub.takeNew();
        phone.steps("tap:rladd#1;tap:rladd#1;tap:rladd#2;wait");
        assertTrue(phone.texts().toString(), phone.texts().contains("10斤装 x2 5斤装 x1"));
        phone.steps("tap:tvPush;wait");
        assertEquals("已加入购物车", toast());
        assertEquals("[{\"liveid\":\"\",\"merchtypeid\":\"4655\",\"num\":2},{\"liveid\":\"\",\"merchtypeid\":\"4662\",\"num\":1}]",
                sent(stub.takeNew(), "api/cart/push").params.get("json"));
        // the cart gained those 3 and nothing else: the buy-now count stayed in its dialog
        phone.steps("back;back;wait");
        List<String> shown = screenTexts();
        assertEquals(shown.toString(), "6", shown.get(shown.indexOf("购物车") + 1));
    }

    /** A partner reads the product's earnings inside the invite bar (1544: 4.70%). */
    @Test
    public void partnerReadsTheEarningsInTheInviteBar() throws Exception {
        launchLoggedIn("13700001111");
        phone.steps("open:ui.product.productuseless.ProductSelectDetailNewActivity?key_productg_details_id=1544;wait");
        assertScreen("邀请新用户或会员下单,享受", "4.70%", "返现");
        assertSame(phone.find("rl_product_invite"), phone.find("tv_invite_notice2").getParent());
        // the 素材 tab's own title bar stands above its list
        phone.steps("tap:text:素材;wait");
        int[] bar = new int[2], list = new int[2];
        phone.find("text:推广素材").getLocationInWindow(bar);
        phone.find("lv_product_material").getLocationInWindow(list);
        assertTrue(bar[1] < list[1]);
    }

    /** A VIP sees none of the invite bar: it is hidden with its words. */
    @Test
    public void vipSeesNoInviteBar() throws Exception {
        launchToHome();
        phone.steps("tap:main_my_linear;type:verifytelephone=13700007788;tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:login_btn;wait");
        phone.steps("open:ui.product.productuseless.ProductSelectDetailNewActivity?key_productg_details_id=1545;wait");
        assertScreen("每日坚果 30袋装 混合果仁", "79.90");
        assertFalse(screenTexts().toString(), screenTexts().contains("开通vip会员，下单享"));
    }

    /** The spec dialog's + stops at the spec's quantity (1542's 5斤装: 80), as the cart's does. */
    @Test
    public void specDialogPlusStopsAtTheSpecsQuantity() throws Exception {
        launchLoggedIn();
        phone.steps("open:ui.product.productuseless.ProductSelectDetailNewActivity?key_productg_details_id=1542;wait;tap:ll_add_cart;wait");
        for (int i = 0; i < 81; i++) phone.steps("tap:rladd#2");
        assertTrue(phone.texts().toString(), phone.texts().contains("5斤装 x80"));
        stub.takeNew();
        phone.steps("tap:tvPush;wait");
        assertEquals("[{\"liveid\":\"\",\"merchtypeid\":\"4662\",\"num\":80}]", sent(stub.takeNew(), "api/cart/push").params.get("json"));
    }
}
