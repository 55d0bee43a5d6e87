package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pritefen.live.ui.MainActivity;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/** The shopping cart tab (view, edit quantities, select, promotions, delete). */
public class ShoppingCartTest extends ShopJobCase {

    private void openCart() throws Exception {
        startLoggedIn();
        phone.steps("tap:main_car_linear;wait");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("remove_invalid=0 sent", "0", sent(stub.takeNew(), "api/cart/show").params.get("remove_invalid"));
    }

    /** From the cart to the fruit category, a product added there, back to the cart. */
    private void addFromFruits(String name) throws Exception {
        phone.steps("tap:main_homepage_ll;wait;tap:text:生鲜水果;wait;tap:text:" + name
                + ";wait;tap:tv_add_cart;wait:2;tap:tv_single_add_cart;wait:2;back;wait;back;wait;tap:main_car_linear;wait");
    }

    @Test
    public void cartShowsRowsAndTheProductsOfThePromotionReachIt() throws Exception {
        openCart();
        assertShows("高山红富士苹果", "5斤装 单果75-80mm", "35.90", "2", "每日坚果30袋", "79.90",
                "西湖区文三路 90 号 3 幢 502 室", "李晓梅", "151.70", "结算(3)");
        // the apples are in no promotion: the promotion list (801) names 1542 and 1543 only
        assertFalse(phone.texts().toString().contains("满100元减10元"));
        // a mango (41.20) is 58.80 short of 满100减10
        addFromFruits("海南金煌芒果");
        assertEquals("[{\"liveid\":\"\",\"merchtypeid\":\"4656\",\"num\":1}]", sent(stub.takeNew(), "api/cart/push").params.get("json"));
        assertShows("海南金煌芒果", "41.20", "再买59元，可享满100元减10元", "192.90", "结算(4)");
        // 再逛逛 lists the promotion's products; the apple of it (62.00) makes 103.20: 254.90 less 10.00
        phone.steps("tap:tvGoto;wait");
        assertEquals("801", sent(stub.takeNew(), "list-merchandise/list-merchandise-for-promotion").params.get("promoteId"));
        assertShows("满减凑单", "阿克苏冰糖心苹果", "海南金煌芒果");
        phone.steps("tap:text:阿克苏冰糖心苹果;wait");
        assertEquals("1542", sent(stub.takeNew(), "merchandiseDetail/getBasicDetail").params.get("merchandiseId"));
        phone.steps("tap:tv_add_cart;wait:2;tap:tv_single_add_cart;wait:2;back;wait;back;wait:3");
        sent(stub.takeNew(), "api/cart/push");
        assertShows("阿克苏冰糖心苹果", "62.00", "已满足满100元减10元", "244.90", "¥10.00", "结算(5)");

        phone.apply("tap:rladd#1");
        phone.waitIdle(5000);
        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request update = sent(r, "api/cart/update");
        assertEquals("4654", update.params.get("merchtypeid"));
        assertEquals("3", update.params.get("num"));
        // the apples ask for no promotion: 3 x 35.90 + 79.90 + 41.20 + 62.00 = 290.80, less the promotion's 10.00
        assertFalse(any(r, "api/cart/promote"));
        assertShows("3", "已满足满100元减10元", "280.80", "¥10.00", "结算(6)");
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
        // the reloaded rows are out of manage mode, and so are the header and the bar
        assertShows("管理", "结算(2)");
    }

    @Test
    public void onlySelectedPiecesReachThePromotionAndTheCartKeepsWhatChanged() throws Exception {
        openCart();
        addFromFruits("海南金煌芒果");
        stub.takeNew();
        // two mangoes (82.40) are 17.60 short of 满100减10; three reach it
        phone.apply("tap:rladd#3");
        phone.waitIdle(5000);
        assertEquals("2", sent(stub.takeNew(), "api/cart/update").params.get("num"));
        assertShows("再买18元，可享满100元减10元", "234.10", "结算(5)");
        phone.steps("tap:rladd#3;wait:5");
        assertShows("已满足满100元减10元", "265.30");
        // but not once they are unselected
        phone.steps("tap:rlSelectStatus#3;wait:5");
        assertEquals("0", sent(stub.takeNew(), "api/cart/select").params.get("status"));
        assertShows("满100元减10元", "151.70", "结算(3)");
        assertFalse(phone.texts().contains("已满足满100元减10元"));

        // selected again, the cart answers the three pieces on the next visit and at the checkout
        phone.steps("tap:rlSelectStatus#3;wait:5;tap:main_my_linear;wait;tap:main_car_linear;wait");
        assertShows("3", "已满足满100元减10元", "265.30", "¥10.00", "结算(6)");
        phone.steps("tap:btnOperateAccount;wait");
        sent(stub.takeNew(), "api/cart/check");
        assertShows("确认订单", "x6", "小计¥275.30", "满减优惠", "-¥10.00");
    }
}
