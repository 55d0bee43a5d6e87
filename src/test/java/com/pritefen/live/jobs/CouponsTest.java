package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;

import com.pritefen.live.ui.discount.DiscountManagerActivity;
import com.pritefen.live.ui.order.OrderActivity;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * Coupons. The Profile tab's coupon entry lists unused, used and expired coupons; checking
 * out the cart picks the best usable coupon, and the order bar opens the picker to choose another.
 * The cart (151.70) meets 满99减10 and the 3-yuan coupon; its apples (71.80, of the 生鲜 tag the
 * coupon's product list names) meet 生鲜满39减5, which goods of no such tag do not.
 */
public class CouponsTest extends ShopJobCase {

    @Test
    public void profileListsUnusedUsedAndExpiredCoupons() throws Exception {
        startLoggedIn();
        phone.steps("tap:ll_coupon;wait");
        assertEquals(DiscountManagerActivity.class, phone.top().getClass());
        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request unused = first(r, "coupon/myCoupons");
        assertEquals("1", unused.params.get("expire"));
        assertEquals("1", unused.params.get("category"));
        assertEquals("0", unused.params.get("isOrder"));
        // the value is the big figure, the threshold the "满..元可用" line
        assertShows("我的优惠券", "未使用", "已使用", "已过期", "10", "满99元可用", "满99减10", "3元无门槛券", "限生鲜水果", "2026.01.01 至 2026.12.31");
        phone.steps("tap:tv_tab_title#3;wait:3");
        r.addAll(stub.takeNew());
        boolean used = false, expired = false;
        for (ShopStub.Request q : r) {
            if (!q.path.equals("coupon/myCoupons")) continue;
            used |= "88".equals(q.params.get("expire"));
            expired |= "99".equals(q.params.get("expire"));
        }
        assertEquals("used and expired tabs loaded", true, used && expired);
        assertShows("新人满29减8", "2025.10.01 至 2025.12.31");
    }

    @Test
    public void checkoutPicksTheBestCouponAndAnotherCanBeChosen() throws Exception {
        startLoggedIn();
        phone.steps("tap:main_car_linear;wait;tap:btnOperateAccount;wait");
        assertEquals(OrderActivity.class, phone.top().getClass());
        // 满99减10 beats the 3-yuan coupon; the 20.00 gift card balance goes on the rest
        assertShows("3张可用", "-¥10.00", "1张可用", "-¥20.00", "¥121.70", "余额不足，需支付¥121.70");

        phone.steps("tap:rlDiscount;wait");
        assertEquals(DiscountManagerActivity.class, phone.top().getClass());
        assertEquals("1", sent(stub.takeNew(), "coupon/myCoupons").params.get("isOrder"));
        assertShows("选择优惠券", "可用优惠券", "(3)", "不可用优惠券", "(0)");
        phone.steps("tap:text:生鲜满39减5;wait");
        // the 生鲜 coupon, then the 20.00 gift card balance on the rest: 151.70 - 5 - 20
        assertEquals(OrderActivity.class, phone.top().getClass());
        assertShows("-¥5.00", "1张可用", "-¥20.00", "¥126.70", "余额不足，需支付¥126.70");

        phone.steps("tap:tvWeachtPay;wait:5");
        ShopStub.Request order = sent(stub.takeNew(), "api/cart/pay-trade-order");
        assertEquals("90002", order.params.get("couponId"));
        assertEquals("70001", order.params.get("giftCardIds"));
        assertEquals("20.00", order.params.get("giftCardMoney"));
        assertEquals("2", order.params.get("payType"));
        assertEquals("wx02201547061832c1e2a7d5b1a6f30000", lastPay().prepayId);
    }

    @Test
    public void theFreshCouponServesAFreshProductBoughtNow() throws Exception {
        startLoggedIn();
        // the mango (2 x 41.20, of the 生鲜 tag) meets 生鲜满39减5 and the 3-yuan coupon, not 满99减10
        phone.steps("open:ui.product.third.ProductDetailThirdActivity?key_productg_details_id=1543;wait;tap:tv_buy_right_now;wait:2;"
                + "tap:iv_increase_select_count_view;tap:tv_single_buy_right_now;wait:3;tap:rlDiscount;wait");
        assertShows("可用优惠券", "(2)", "不可用优惠券", "(1)");
        phone.steps("tap:text:生鲜满39减5;wait");
        assertEquals(OrderActivity.class, phone.top().getClass());
        assertShows("-¥5", "¥82.40");
        // the unpaid order takes the coupon (Profile counts 2), and cancelling it gives the coupon back
        phone.steps("tap:tvWeachtPay;wait:5;tap:text:暂不支付;back;wait;back;wait;tap:main_my_linear;wait");
        assertEquals("2", ((android.widget.TextView) phone.find("tv_coupons_num")).getText().toString());
        phone.steps("tap:my_allOrderTv;wait;tap:text:取消订单#1;wait;tap:text:确定;wait;back;wait");
        assertEquals("3", ((android.widget.TextView) phone.find("tv_coupons_num")).getText().toString());
    }

    @Test
    public void anH5LinkClaimsTheCouponItsKeyNamesOnce() throws Exception {
        startLoggedIn();
        String link = "link:https://h5.shop.example/#/share/receiveCoupon?key=";
        phone.steps("tap:my_custom_service_layout;wait;" + link + "CP2612;wait");
        assertEquals("领取成功", toast());
        phone.steps(link + "CP2612;wait");
        assertEquals("您已领取过该优惠券", toast());
        phone.steps(link + "CP9999;wait");
        assertEquals("优惠券不存在或已失效", toast());
        // the one coupon claimed: Profile counts 4, 未使用 lists it
        phone.steps("back;wait");
        assertEquals("4", ((android.widget.TextView) phone.find("tv_coupons_num")).getText().toString());
        phone.steps("tap:ll_coupon;wait");
        assertShows("双12满129减12", "满129元可用", "2026.12.01 至 2026.12.31");
    }

    @Test
    public void theFreshCouponIsRefusedForAnOrderWithoutItsGoods() throws Exception {
        startLoggedIn();
        // the apples unselected: the nuts alone (79.90) meet only the 3-yuan coupon
        phone.steps("tap:main_car_linear;wait;tap:rlSelectStatus#1;wait:3;tap:btnOperateAccount;wait;tap:rlDiscount;wait");
        assertShows("可用优惠券", "(1)", "不可用优惠券", "(2)");
        phone.steps("tap:tv_tab_title#2;wait;tap:text:生鲜满39减5;wait");
        assertEquals(DiscountManagerActivity.class, phone.top().getClass());
    }
}
