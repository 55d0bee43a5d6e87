package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pritefen.live.ui.MainActivity;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/** Job 12: the shopping cart tab (view, edit quantities, select, promotions, delete). */
public class ShoppingCartTest extends ShopJobCase {

    private void openCart() throws Exception {
        startLoggedIn();
        phone.steps("tap:main_car_linear;wait");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("remove_invalid=0 sent", "0", sent(stub.takeNew(), "api/cart/show").params.get("remove_invalid"));
    }

    @Test
    public void cartShowsRowsAndAProductOfThePromotionReachesIt() throws Exception {
        openCart();
        assertShows("高山红富士苹果", "5斤装 单果75-80mm", "35.90", "2", "每日坚果30袋", "79.90",
                "西湖区文三路 90 号 3 幢 502 室", "李晓梅", "151.70", "结算(3)");
        // the fruit promotion (满100减10): 71.80 of fruit selected, 28.20 more needed
        assertShows("再买28元，可享满100元减10元");
        // 再逛逛 lists the promotion's products; a tap on one opens it
        phone.steps("tap:tvGoto;wait");
        assertEquals("801", sent(stub.takeNew(), "list-merchandise/list-merchandise-for-promotion").params.get("promoteId"));
        assertShows("满减凑单", "阿克苏冰糖心苹果", "海南金煌芒果");
        phone.steps("tap:text:海南金煌芒果;wait");
        assertEquals("1543", sent(stub.takeNew(), "merchandiseDetail/getBasicDetail").params.get("merchandiseId"));
        // added to the cart, its 41.20 counts with the 71.80 of apples: 192.90 less the promotion's 10.00
        phone.steps("tap:tv_add_cart;wait:2;tap:tv_single_add_cart;wait:2;back;wait;back;wait:3");
        sent(stub.takeNew(), "api/cart/push");
        assertShows("海南金煌芒果", "41.20", "已满足满100元减10元", "182.90", "¥10.00", "结算(4)");

        phone.apply("tap:rladd#1");
        phone.waitIdle(5000);
        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request update = sent(r, "api/cart/update");
        assertEquals("4654", update.params.get("merchtypeid"));
        assertEquals("3", update.params.get("num"));
        assertEquals("4654", sent(r, "api/cart/promote").params.get("merchtypeid"));
        // 3 x 35.90 + 79.90 + 41.20 = 228.80, less the promotion's 10.00
        assertShows("3", "已满足满100元减10元", "218.80", "¥10.00", "结算(5)");
    }

    @Test
    public void deselectingAndDeletingARow() throws Exception {
        openCart();
        phone.apply("tap:rlSelectStatus#2");
        phone.waitIdle(5000);
        ShopStub.Request select = sent(stub.takeNew(), "api/cart/select");
        assertEquals("4658", select.params.get("merchtypeid"));
        assertEquals("0", select.params.get("status"));
        assertShows("71.80", "结算(2)");

        // manage mode: the bar turns into delete; delete the nuts row
        phone.steps("tap:common_head_right_btn");
        assertShows("完成", "删除");
        phone.steps("tap:btnOperate");
        assertEquals("请选择删除的商品规格", toast());
        assertFalse(any(stub.takeNew(), "api/cart/remove"));
        phone.steps("tap:rlSelectStatus#2;tap:btnOperate;wait:5");
        List<ShopStub.Request> r = stub.takeNew();
        assertEquals("4658", sent(r, "api/cart/remove").params.get("merchtypeid"));
        sent(r, "api/cart/show");
    }

    @Test
    public void onlySelectedPiecesReachThePromotionAndTheCartKeepsWhatChanged() throws Exception {
        openCart();
        // one fruit piece (35.90) is 64.10 short of 满100减10
        phone.apply("tap:rlsubtraction#1");
        phone.waitIdle(5000);
        assertEquals("1", sent(stub.takeNew(), "api/cart/update").params.get("num"));
        assertShows("再买64元，可享满100元减10元", "115.80", "结算(2)");
        // three pieces reach it, but not once they are unselected
        phone.steps("tap:rladd#1;wait:5;tap:rladd#1;wait:5");
        assertShows("已满足满100元减10元", "177.60");
        phone.steps("tap:rlSelectStatus#1;wait:5");
        assertEquals("0", sent(stub.takeNew(), "api/cart/select").params.get("status"));
        assertShows("满100元减10元", "79.90", "结算(1)");
        assertFalse(phone.texts().contains("已满足满100元减10元"));

        // selected again, the cart answers the three pieces on the next visit and at the checkout
        phone.steps("tap:rlSelectStatus#1;wait:5;tap:main_my_linear;wait;tap:main_car_linear;wait");
        assertShows("3", "已满足满100元减10元", "177.60", "¥10.00", "结算(4)");
        phone.steps("tap:btnOperateAccount;wait");
        sent(stub.takeNew(), "api/cart/check");
        assertShows("确认订单", "x4", "小计¥187.60", "余额不足，需支付¥147.60");
    }
}
