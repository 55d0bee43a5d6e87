package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pritefen.live.ui.giftcard.GiftCardManagerActivity;
import com.pritefen.live.ui.giftcard.GiftCardTradeHistoryActivity;
import com.pritefen.live.ui.gold.GoldInfoActivity;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.order.OrderAffirmActivity;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * Gift cards (from the order bar: the card list, binding a card code, a card's trade
 * history) and gold coins (from the dialog an order whose goods were all returned shows after its
 * receipt is confirmed).
 */
public class GiftCardsAndGoldTest extends ShopJobCase {

    @Test
    public void giftCardsFromTheOrderBarBindACodeAndShowHistory() throws Exception {
        startLoggedIn();
        phone.steps("tap:main_car_linear;wait;tap:btnOperateAccount;wait");
        // the order bar applies the user's card at once
        assertShows("1张可用", "-¥20.00");
        phone.steps("tap:rlGiftCard;wait");
        assertEquals(GiftCardManagerActivity.class, phone.top().getClass());
        List<ShopStub.Request> r = stub.takeNew();
        sent(r, "coupon/myCouponNum");
        assertEquals("3", sent(r, "coupon/myCoupons").params.get("category"));
        assertShows("我的礼品卡", "可使用(1)", "已失效(1)", "¥100", "优选礼品卡", "有效期至2026-12-31", "20.00");

        // a made-up code: the server's refusal is shown and nothing reloads
        phone.steps("type:edCode=ZZ99999999;tap:btnBiding;wait:5");
        assertEquals("兑换码无效或已被使用", toast());
        r = stub.takeNew();
        assertEquals("ZZ99999999", sent(r, "coupon/exchangeCoupon").params.get("couponCode"));
        assertShows("可使用(1)");
        assertFalse(any(r, "coupon/myCouponNum"));
        // a good one: bound, the counts and the card list reload, the box clears
        phone.steps("type:edCode=YX52013140;tap:btnBiding;wait:5");
        r = stub.takeNew();
        assertEquals("YX52013140", sent(r, "coupon/exchangeCoupon").params.get("couponCode"));
        sent(r, "coupon/myCouponNum");
        assertEquals("", ((android.widget.TextView) phone.find("edCode")).getText().toString());
        assertShows("可使用(2)", "¥50", "有效期至2027-02-28", "50.00");
        // a code binds once
        phone.steps("type:edCode=YX52013140;tap:btnBiding;wait:5");
        assertEquals("兑换码无效或已被使用", toast());
        assertShows("可使用(2)");

        phone.steps("tap:tvHistory;wait");
        assertEquals(GiftCardTradeHistoryActivity.class, phone.top().getClass());
        assertEquals("70001", sent(stub.takeNew(), "coupon/giftCardTarde").params.get("usercouponId"));
        assertShows("-48.00", "订单 5200011 抵扣", "100.00", "绑定礼品卡");
        // the card just bound has its own history: bound today
        phone.steps("back;tap:tvHistory#2;wait");
        assertShows("绑定礼品卡", "50.00");
        assertFalse(phone.texts().contains("-48.00"));

        // the new card chosen beside the applied one and applied with 确定: the order takes their 20.00 + 50.00 off
        phone.steps("back;tap:rl_giftcard_item#2;tap:text:确定;wait");
        assertEquals(OrderActivity.class, phone.top().getClass());
        assertShows("-¥70.00", "¥71.70");
        // a new checkout offers both cards at once
        phone.steps("back;wait;tap:btnOperateAccount;wait");
        assertShows("2张可用", "-¥70.00");
        // the order placed with them uses both up: no card left in use, the order in the card's history
        phone.steps("tap:tvWeachtPay;wait:5;open:ui.giftcard.GiftCardManagerActivity;wait");
        assertShows("可使用(0)", "已失效(3)");
        phone.steps("tap:text:已失效(3);wait;tap:tvHistory#2;wait");
        assertShows("订单 5200019 抵扣", "-20.00", "-48.00");
        // cancelled unpaid, the order gives the cards their money back; an order they cover in full is paid without WeChat
        phone.steps("back;back;tap:text:暂不支付;tap:btnLeft#1;tap:tvRight;wait:5;open:ui.giftcard.GiftCardManagerActivity;wait");
        assertShows("可使用(2)", "已失效(1)", "20.00", "50.00");
        // (the mango in the cart and its checkout open, the mango bought now from a push about it)
        phone.steps("open:ui.product.third.ProductDetailThirdActivity?key_productg_details_id=1543;wait;tap:tv_add_cart;wait:2;tap:text:加入购物车;wait;"
                + "open:ui.MainActivity;wait;tap:main_car_linear;wait;tap:btnOperateAccount;wait;" + PUSH_1543
                + "tap:tv_buy_right_now;wait:2;tap:tv_single_buy_right_now;wait:3;tap:tvWeachtPay;wait:5");
        assertEquals("支付成功", toast());
        // the checkout left open below names the coupon that order took: refused
        phone.steps("back;wait;back;wait;tap:tvWeachtPay;wait:5");
        assertShows("优惠券已使用");
    }

    private static final String PUSH_1543 = "push:notification={\"contentType\":5,\"messageId\":\"m-9031\",\"title\":\"降价提醒\","
            + "\"platformData\":{\"merchandiseId\":\"1543\"}};wait;notification;wait;";

    /** The partner pays with his 120 coins for a product a push opened over his checkout, then on that checkout. */
    @Test
    public void coinsSpentAreNotSpentAgain() throws Exception {
        startLoggedIn("13700001111");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        String coinsOnly = "tap:rlDiscount;wait;tap:text:不使用优惠券;wait;tap:rlGiftCard;wait;tap:rl_giftcard_item#1;tap:text:确定;wait;"
                + "tap:checkBoxGold;wait;tap:tvWalletPay;type:editText=123456;wait:5";
        phone.steps("tap:main_car_linear;wait;tap:btnOperateAccount;wait;" + PUSH_1543 + "tap:tv_add_cart;wait:2;tap:text:立即购买;wait:3;" + coinsOnly);
        assertEquals("支付成功", toast());
        // the checkout left open below still offers the 120 coins: the order is refused
        phone.steps("back;wait;back;wait;" + coinsOnly);
        assertShows("金币不足");
        phone.steps("back;back;open:ui.product.third.ProductDetailThirdActivity?key_productg_details_id=1542;wait;tap:tv_add_cart;wait:2;tap:text:立即购买;wait:3");
        assertShows("共0金币");
    }

    @Test
    public void goldAfterConfirmingAFullyRefundedOrder() throws Exception {
        startLoggedIn();
        phone.steps("tap:my_unReceive;wait;tap:btnRight#2;tap:negativeButton;wait");
        assertEquals("5200009", sent(stub.takeNew(), "api/user/order/updatestatus").params.get("orderid"));
        assertEquals(OrderAffirmActivity.class, phone.top().getClass());
        // every item was returned: the 5 coins the receipt earned are announced, with a way to the coins
        assertShows("确认收货成功，获得5金币", "我的金币");
        phone.steps("tap:dialog_full_refund_gold_tv_gold;wait");
        assertEquals(GoldInfoActivity.class, phone.top().getClass());
        List<ShopStub.Request> r = stub.takeNew();
        sent(r, "gold");
        assertEquals("1", sent(r, "gold/trade").params.get("p"));
        // the receipt's 5 coins are the user's: in the balance and the ledger's latest row
        assertShows("我的金币", "125", "+5", "+6", "确认收货获得", "-30", "订单抵扣", "+144");
        List<String> t = phone.texts();
        assertEquals("+5", t.get(t.indexOf("确认收货获得") + 2));

        // checkout offers those 125 coins; without the coupon and the card they take ¥1.25 off the order
        phone.steps("back;wait;back;wait;back;wait;back;wait;tap:main_car_linear;wait;tap:btnOperateAccount;wait");
        assertShows("共125金币", "可用125金币，当前共125金币");
        phone.steps("tap:rlDiscount;wait;tap:text:不使用优惠券;wait;tap:rlGiftCard;wait;tap:rl_giftcard_item#1;tap:text:确定;wait;tap:checkBoxGold;wait");
        assertShows("-¥1.25", "¥150.45");
        stub.takeNew();
        phone.steps("tap:tvWeachtPay;wait:5");
        assertEquals("125", sent(stub.takeNew(), "api/cart/pay-trade-order").params.get("gold"));
        // the order took them: none left, the order's row in the ledger
        phone.steps("open:ui.gold.GoldInfoActivity;wait");
        t = phone.texts();
        assertEquals("0", t.get(t.indexOf("金币余额") + 1));
        assertEquals("-125", t.get(t.indexOf("订单抵扣") + 2));
        // and the next order page offers none of them
        phone.steps("open:ui.product.third.ProductDetailThirdActivity?key_productg_details_id=1542;wait;tap:tv_buy_right_now;wait:2;tap:tv_single_buy_right_now;wait:3");
        assertShows("共0金币", "可用0金币，当前共0金币");
        // the order cancelled unpaid gives them back
        phone.steps("back;wait;back;wait;back;tap:text:暂不支付;tap:btnLeft#1;tap:tvRight;wait:5;open:ui.gold.GoldInfoActivity;wait");
        assertShows("125", "订单取消退回", "+125");
    }
}
