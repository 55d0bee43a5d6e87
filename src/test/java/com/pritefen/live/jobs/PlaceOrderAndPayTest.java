package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.order.OrderManagerActivity;
import com.pritefen.live.ui.order.OrderSucceedActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * Job 13: check out the cart, place the order and pay with WeChat. WeChat (its stand-in) never pays:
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
        for (android.app.Activity a : new android.app.Activity[]{phone.top()}) {
            assertFalse(a instanceof OrderSucceedActivity);
        }
    }

    @Test
    public void balancePaymentWithTooLittleBalanceSendsNoOrder() throws Exception {
        checkOut();
        // balance 0.00: the balance button is off and says what is missing (151.70 less the 满99减10 coupon)
        assertShows("余额不足，需支付¥141.70");
        assertFalse(phone.find("tvWalletPay").isEnabled());
        phone.steps("tap:tvWalletPay;wait:3");
        assertFalse(any(stub.takeNew(), "api/cart/pay-trade-order"));
        assertNull(lastPay());
    }
}
