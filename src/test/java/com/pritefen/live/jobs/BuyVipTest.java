package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pritefen.live.engine.CheckExpirationEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.ui.invite.DialogAgreementActivity;
import com.pritefen.live.ui.order.BuySucceedActivity;
import com.pritefen.live.ui.order.BuyVIPActivity;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.vip.SupreVIPBuyActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * Buy a paid membership. It never completes here: WeChat comes back unpaid and the
 * membership result stays "not bought", so the app must show the unpaid / pending state and grant
 * nothing. BuyVIPActivity is opened as the bind-phone step opens it for a user who is not a member
 * yet (the stand-in's user is a fan, whom that step sends home instead).
 */
public class BuyVipTest extends ShopJobCase {

    private String groupBefore;

    private void openBuyVip() throws Exception {
        startLoggedIn();
        groupBefore = LoginEngine.getUser().usergroupid;
        BuyVIPActivity.gotoActivity(phone.top(), true);
        phone.waitIdle(10000);
        assertEquals(BuyVIPActivity.class, phone.top().getClass());
        sent(stub.takeNew(), "merchandise/vip-merchandise");
        assertShows("会员年卡礼包（含精选好物一份）", "399.00", "立即开通");
    }

    private void assertNothingGranted() {
        assertEquals("the user's group is unchanged", groupBefore, LoginEngine.getUser().usergroupid);
        String left = CheckExpirationEngine.getInstante().getCheckExpiration().leftTime;
        assertTrue("no membership time: " + left, left == null || left.isEmpty() || "0".equals(left));
        for (ShopStub.Request r : stub.all()) {
            assertFalse(r.toString(), r.answer.contains("paid answer refused"));
        }
    }

    @Test
    public void buyingNeedsTheAgreementAndComesBackUnpaid() throws Exception {
        openBuyVip();
        // without consent the buy button shows the terms; agreeing goes on to the order
        phone.steps("tap:ll_buy;wait");
        assertEquals(DialogAgreementActivity.class, phone.top().getClass());
        assertShowsPart("会员购买须知");
        phone.steps("tap:btnrenew;wait");
        assertEquals(OrderActivity.class, phone.top().getClass());
        assertEquals("1001", sent(stub.takeNew(), "address/get-shopping-address").params.get("merchandiseId"));
        assertShows("李晓梅", "会员年卡礼包（含精选好物一份）", "399.00");

        phone.steps("tap:tvPay;wait:5");
        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request order = sent(r, "payorder/pay-trade-order");
        assertEquals("1001", order.params.get("merchandiseId"));
        assertEquals("66001", order.params.get("addressId"));
        assertEquals("[{\"grouponId\":\"\",\"grouponRuleId\":\"\",\"merchTypeId\":\"3001\",\"quantity\":\"1\"}]", order.params.get("suborderListStr"));
        PayReq pay = lastPay();
        assertEquals("wx02201102554017ab93c4e06d2f8b0000", pay.prepayId);

        // WeChat came back unpaid
        assertEquals("您没有支付成功，请重新支付", toast());
        // still on the order, the pay button usable again; no result page, no result polling
        assertEquals(OrderActivity.class, phone.top().getClass());
        assertTrue(phone.find("tvPay").isEnabled());
        assertFalse(any(r, "payorder/get-vip-buy-result"));
        assertFalse(any(stub.takeNew(), "payorder/get-vip-buy-result"));
        assertNothingGranted();
    }

    /** The super-VIP screen, opened as the invite views and the VIP tips dialog open it: its offer, paid by WeChat, comes back unpaid. */
    @Test
    public void superVipOpensWithItsOfferAndComesBackUnpaid() throws Exception {
        startLoggedIn();
        groupBefore = LoginEngine.getUser().usergroupid;
        SupreVIPBuyActivity.gotoActivity(phone.top(), SupreVIPBuyActivity.SUPER_VIP);
        phone.waitIdle(10000);
        assertEquals(SupreVIPBuyActivity.class, phone.top().getClass());
        sent(stub.takeNew(), "merchandise/privilegeInformation");
        assertShows("开通尊享会员", "李晓梅", "尊享会员年卡（有效期365天）", "¥199.00");
        phone.steps("tap:tvPay;wait:5");
        ShopStub.Request order = sent(stub.takeNew(), "payorder/pay-trade-order");
        assertEquals("1", order.params.get("isSuperMemberMerchandise"));
        assertEquals("1002", order.params.get("merchandiseId"));
        assertEquals("您没有支付成功，请重新支付", toast());
        assertEquals(SupreVIPBuyActivity.class, phone.top().getClass());
        assertTrue(phone.find("tvPay").isEnabled());
        assertNothingGranted();
    }

    /** The result page (opened as the order opens it after WeChat's "paid") keeps waiting: the server says not bought. */
    @Test
    public void resultPageStaysPendingWhileTheServerSaysNotBought() throws Exception {
        openBuyVip();
        BuySucceedActivity.gotoActivity(phone.top(), 0);
        phone.waitIdle(5000);
        assertEquals(BuySucceedActivity.class, phone.top().getClass());
        assertTrue(any(stub.takeNew(), "payorder/get-vip-buy-result"));
        assertShows("支付结果", "正在确认支付结果…");
        assertFalse(phone.texts().contains("恭喜您成为友市VIP会员"));
        assertNotEquals(View.VISIBLE, phone.top().findViewById(com.pritefen.live.R.id.tvBack).getVisibility());
        assertNothingGranted();
        phone.steps("back");
    }
}
