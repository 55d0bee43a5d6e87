package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.order.OrderDetailsActivity;
import com.pritefen.live.ui.order.OrderManagerActivity;
import com.pritefen.live.ui.order.OrderSucceedActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * Check out the cart, place the order and pay with WeChat. WeChat (its stand-in) never pays:
 * the test checks the order request, the PayReq the app hands to WeChat, and what the app shows when
 * WeChat comes back unpaid.
 */
public class PlaceOrderAndPayTest extends ShopJobCase {

    private void checkOut() throws Exception {
        startLoggedIn();
        phone.steps("tap:main_car_linear;wait;tap:btnOperateAccount;wait");
        sent(stub.takeNew(), "api/cart/check");
        assertEquals(OrderActivity.class, phone.top().getClass());
        assertShows("确认订单", "李晓梅", "优选自营仓", "小计¥151.70", "微信支付");
    }

    @Test
    public void weChatPaymentIsRequestedAndComesBackUnpaid() throws Exception {
        checkOut();
        phone.steps("tap:tvWeachtPay;wait:5");
        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request order = sent(r, "api/cart/pay-trade-order");
        assertEquals("[{\"merchTypeId\":\"4654\",\"num\":2},{\"merchTypeId\":\"4658\",\"num\":1}]", order.params.get("merchTypes"));
        assertEquals("2", order.params.get("payType"));
        assertEquals("", order.params.get("encryptPd"));

        PayReq pay = lastPay();
        assertNotNull("no PayReq handed to WeChat", pay);
        assertEquals("wx5d3e8c0b7a4f1962", pay.appId);
        assertEquals("1623049187", pay.partnerId);
        assertEquals("wx02201547061832c1e2a7d5b1a6f30000", pay.prepayId);
        assertEquals("Sign=WXPay", pay.packageValue);
        assertEquals("q7Zx3LkP9mW2rT5v", pay.nonceStr);
        assertEquals("1772453706", pay.timeStamp);
        assertEquals("9F1C7A2E64B03D58E1A7C4F2096B3D71", pay.sign);

        // WeChat came back unpaid
        assertEquals("您没有支付成功，请重新支付", toast());
        // the order waits in "to pay", with the app's reminder
        assertEquals(OrderManagerActivity.class, phone.top().getClass());
        assertEquals("1", sent(r, "payorder/list").params.get("orderType"));
        assertShows("您尚未完成支付,喜欢的商品可能被抢空哦", "继续支付", "暂不支付");
        phone.steps("back");
        assertShows("¥151.70", "去支付", "取消订单");
        assertShowsPart("待付款");
        // the order just placed waits there too: 151.70 less the 满99减10 coupon and the 20.00 gift card
        assertShows("¥121.70");
        for (android.app.Activity a : new android.app.Activity[]{phone.top()}) {
            assertFalse(a instanceof OrderSucceedActivity);
        }
    }

    @Test
    public void balancePaymentWithTooLittleBalanceSendsNoOrder() throws Exception {
        checkOut();
        // balance 0.00: the balance button is off and says what is missing (151.70 less the 满99减10 coupon and the 20.00 gift card)
        assertShows("余额不足，需支付¥121.70");
        assertFalse(phone.find("tvWalletPay").isEnabled());
        phone.steps("tap:tvWalletPay;wait:3");
        assertFalse(any(stub.takeNew(), "api/cart/pay-trade-order"));
        assertNull(lastPay());
    }

    /** A promotion product bought now (1543, 2 x 41.20) is placed at the total its page asks. */
    @Test
    public void aPromotionProductBoughtNowIsPlacedAtItsPagesPrice() throws Exception {
        startLoggedIn();
        phone.steps("open:ui.product.third.ProductDetailThirdActivity?key_productg_details_id=1543;wait;tap:tv_buy_right_now;wait:2;tap:iv_increase_select_count_view;tap:tv_single_buy_right_now;wait:3");
        List<String> t = phone.texts();
        String total = t.get(t.indexOf("合计：") + 2);
        assertEquals("41.20", t.get(t.indexOf("5斤装") + 2));
        assertShows("商品金额", "¥82.40");
        phone.steps("tap:tvWeachtPay;wait:5;back");
        assertShows("¥" + total, "海南金煌芒果");
    }

    /** The partner 王晓明 has a balance of 468.50 and a payment password; his order left unpaid is his own, to his own name. */
    @Test
    public void theBalancePaysAnUnpaidOrderWithThePaymentPassword() throws Exception {
        launchLoggedIn("13700001111");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        phone.steps(UNPAID_CART_ORDER + ";tap:btnRight#1;wait");
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        // 151.70 less the 满99减10 coupon and the 20.00 gift card
        assertShows("王晓明", "5200019", "余额抵扣¥121.70");
        phone.steps("tap:tvWalletPay");
        assertShows("¥121.70", "请输入支付密码");
        stub.takeNew();
        // a wrong password pays nothing and asks again
        phone.steps("type:editText=000000;wait");
        assertEquals("支付密码错误，请重新输入", toast());
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        phone.steps("type:editText=123456;wait");
        ShopStub.Request pay = sent(stub.takeNew(), "payorder/to-pay");
        assertEquals("5200019", pay.params.get("orderId"));
        assertEquals("1", pay.params.get("payType"));
        assertEquals(OrderSucceedActivity.class, phone.top().getClass());
        // the paid order's screen offers the shopping guide and the video-publish reward, either on top
        closeDialogs("rlClear");
        closeDialogs("iv_invite_award_close");
        closeDialogs("rlClear");
        assertShows("支付成功");
        // the order is paid, not waiting for payment: the 待付款 tab it waited in is empty; the balance is 121.70 less
        phone.steps("back;wait");
        assertEquals(OrderManagerActivity.class, phone.top().getClass());
        assertShows("您还没有相关订单", "已支付");
        phone.steps("back;wait;tap:main_my_linear;wait");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        assertEquals("346.80", ((android.widget.TextView) phone.find("tv_deposit")).getText().toString());
    }

    @Test
    public void theBalancePaysTheCartLessItsCoupon() throws Exception {
        launchLoggedIn("13700001111");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        phone.steps("tap:main_car_linear;wait;tap:btnOperateAccount;wait");
        assertShows("小计¥151.70", "余额抵扣¥121.70");
        // a wrong password is refused on the order page, and the password can be typed again
        phone.steps("tap:tvWalletPay;type:editText=000000;wait");
        assertShows("支付密码错误，请重新输入");
        assertEquals(OrderActivity.class, phone.top().getClass());
        phone.steps("tap:text:知道了");
        assertShows("请输入支付密码", "¥121.70");
        stub.takeNew();
        phone.steps("type:editText=123456;wait");
        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request order = sent(r, "api/cart/pay-trade-order");
        assertEquals("1", order.params.get("payType"));
        assertEquals("90001", order.params.get("couponId"));
        assertEquals("20.00", order.params.get("giftCardMoney"));
        assertEquals("支付成功", toast());
        assertEquals(OrderManagerActivity.class, phone.top().getClass());
        // the order just paid waits for shipping
        assertTrue(r.toString(), r.stream().anyMatch(q -> q.path.equals("payorder/list") && "2".equals(q.params.get("orderType"))));
        assertShows("¥121.70", "已支付", "共2件商品");
        // 151.70 less the 满99减10 coupon and the 20.00 gift card left the balance; the ordered pieces left the cart
        phone.steps("back;wait;tap:main_my_linear;wait");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        assertEquals("346.80", ((android.widget.TextView) phone.find("tv_deposit")).getText().toString());
        List<String> t = phone.texts();
        assertEquals("the cart badge goes with the cart", "我的", t.get(t.indexOf("购物车") + 1));
        // the order took the card's 20.00, its whole balance: the next order has no card to offer
        phone.steps("open:ui.product.third.ProductDetailThirdActivity?key_productg_details_id=1541;wait;tap:tv_add_cart;wait:2;tap:text:立即购买;wait");
        assertShows("无可用礼品卡");
    }

    /** One product bought now (2 x 35.90 less its coupon and gift card) is paid from the balance as the cart's order is. */
    @Test
    public void theBalancePaysAProductBoughtNow() throws Exception {
        launchLoggedIn("13700001111");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        phone.steps("open:ui.product.third.ProductDetailThirdActivity?key_productg_details_id=1541;wait;tap:tv_add_cart;wait:2;tap:iv_increase_select_count_view;tap:text:立即购买;wait");
        List<String> t = phone.texts();
        String total = t.get(t.indexOf("合计：") + 2);
        assertShows("商品金额", "¥71.80", "余额抵扣¥" + total);
        // the partner's line reads the price the sum counts (35.90 x 2), not the list price 39.90
        assertEquals("35.90", t.get(t.indexOf("5斤装") + 2));
        // the partner's 120 coins are offered, and the upper coin row takes nothing off
        assertShows("共120金币", "可用120金币，当前共120金币");
        assertFalse(phone.texts().contains("-¥120"));
        phone.steps("tap:tvWalletPay;type:editText=123456;wait:5");
        ShopStub.Request order = sent(stub.takeNew(), "payorder/pay-trade-order");
        assertEquals("1", order.params.get("payType"));
        assertEquals("支付成功", toast());
        assertEquals(OrderManagerActivity.class, phone.top().getClass());
        assertShows("¥" + total, "已支付", "高山红富士苹果");
        // 立即购买 again on the same page offers what the order left: the other coupon, no card
        phone.steps("back;wait;tap:tv_add_cart;wait:2;tap:text:立即购买;wait");
        t = phone.texts();
        assertEquals("1张可用", t.get(t.indexOf("优惠券") + 1));
        assertShows("无可用礼品卡");
        phone.steps("back;wait;back;wait;back;wait;tap:main_my_linear;wait");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        assertEquals(new java.math.BigDecimal("468.50").subtract(new java.math.BigDecimal(total)).toPlainString(),
                ((android.widget.TextView) phone.find("tv_deposit")).getText().toString());
        // the paid order is the partner's one order of the product (1541 had none)
        phone.steps("open:ui.product.third.ProductDetailThirdActivity?key_productg_details_id=1541;wait;scroll:tv_order_num;tap:tv_order_num;wait");
        assertShows("订单数", "1", "王**", "待发货", "5斤装", "x2");
        // a promotion spec's line reads the price its sum counts too (1542 10斤装: 62.00, not 86.00)
        phone.steps("open:ui.product.third.ProductDetailThirdActivity?key_productg_details_id=1542;wait;tap:tv_add_cart;wait:2;tap:text:立即购买;wait:3");
        t = phone.texts();
        assertEquals("62.00", t.get(t.indexOf("10斤装") + 2));
        assertShows("商品金额", "¥62.00");
    }
}
