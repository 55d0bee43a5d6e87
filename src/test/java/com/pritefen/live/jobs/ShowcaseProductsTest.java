package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * Job 47: a partner's showcase. Profile "合伙人商品" opens the list of the partner's products; a row's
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
