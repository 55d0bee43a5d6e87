package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * A partner's showcase. Profile "合伙人商品" opens the list of the partner's products; a row's
 * swipe menu pins it to the top slot or removes it.
 */
public class ShowcaseProductsTest extends WalletInviteCase {

    private void openShowcase() throws Exception {
        launchLoggedInAs(PARTNER);
        stub.takeNew();
        scrollAndTap("my_partner_product_layout");
        phone.waitIdle(5000);
        assertTop("ui.partner.PartnerProductManager");
        ShopStub.Request list = sent(stub.takeNew(), "merchandise-showcase/list-showcase-merchandise");
        assertEquals("1", list.params.get("p"));
        assertEquals("20", list.params.get("size"));
    }

    @Test
    public void pinningAndRemovingShowcaseProducts() throws Exception {
        openShowcase();
        // the first own product holds the top slot
        assertEquals(List.of("阿克苏冰糖心苹果", "每日坚果30袋", "五常稻花香大米 5kg"), names());
        assertShows("商品橱窗3", "已置顶");

        phone.steps("tap:right_menu_1#3;wait");
        ShopStub.Request pin = sent(stub.takeNew(), "merchandise-showcase/stickie");
        assertEquals("1551", pin.params.get("merchandiseId"));
        assertEquals("8803", pin.params.get("showcaseId"));
        // the pinned product takes the top slot, the others move down one
        assertEquals(List.of("五常稻花香大米 5kg", "阿克苏冰糖心苹果", "每日坚果30袋"), names());
        assertEquals("已置顶", text("right_menu_1#1"));
        assertEquals("置顶", text("right_menu_1#2"));

        // the pinned row's own button sends nothing
        phone.steps("tap:right_menu_1#1;wait");
        assertTrue(all(stub.takeNew(), "merchandise-showcase/stickie").isEmpty());

        phone.steps("tap:right_menu_2#2;wait");
        ShopStub.Request delete = sent(stub.takeNew(), "merchandise-showcase/delete");
        assertEquals("1542", delete.params.get("merchandiseId"));
        assertEquals("8801", delete.params.get("showcaseId"));
        assertEquals(List.of("五常稻花香大米 5kg", "每日坚果30袋"), names());
        assertShows("商品橱窗2");

        // a row's share builds that product's poster; the title bar's share hands WeChat the showcase
        phone.apply("tap:tv_go_shopping_car_shopping_subject#1");
        while (phone.askedPermissions() != null) phone.steps("allow;tap:tv_go_shopping_car_shopping_subject#1");
        phone.steps("wait:3");
        assertEquals("1551", sent(stub.takeNew(), "share/getShareInfo").params.get("merchandiseId"));
        assertShows("¥79.00", "王晓明");
        assertShowsNot("全棉四件套 1.8m床 简约条纹");
        phone.steps("back;tap:fl_right;wait:5");
        assertEquals("9", sent(stub.takeNew(), "share/getShareInfo").params.get("type"));
        SendMessageToWX.Req card = (SendMessageToWX.Req) phone.weChat().sent.get(phone.weChat().sent.size() - 1);
        assertEquals("pages/showcase/index?shopkeeperId=100239&shareUserId=100239", ((WXMiniProgramObject) card.message.mediaObject).path);

        // the removed product's page offers adding it back (its own page: already added); added, it is listed last
        phone.apply("open:ui.product.third.ProductDetailThirdActivity?key_productg_details_id=1542");
        phone.waitIdle(20000);
        stub.takeNew();
        phone.steps("tap:iv_add_partner_product;wait");
        assertEquals("1542", sent(stub.takeNew(), "merchandise-showcase/add-merchandise-showcase").params.get("merchandiseId"));
        assertEquals("添加成功", toast());
        phone.steps("tap:iv_add_partner_product;wait");
        assertTrue(all(stub.takeNew(), "merchandise-showcase/add-merchandise-showcase").isEmpty());
        phone.steps("back;wait;back;wait");
        scrollAndTap("my_partner_product_layout");
        phone.waitIdle(5000);
        assertEquals(List.of("五常稻花香大米 5kg", "每日坚果30袋", "阿克苏冰糖心苹果"), names());
        assertShows("商品橱窗3");
    }

    private List<String> names() {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 1; ; i++) {
            try {
                out.add(text("tv_prodpuct_name_single_shopping_subject#" + i));
            } catch (IllegalArgumentException end) {
                return out;
            }
        }
    }

    private String text(String id) {
        return ((android.widget.TextView) phone.find(id)).getText().toString();
    }
}
