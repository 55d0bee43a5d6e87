package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pritefen.live.ui.order.OrderAffirmActivity;
import com.pritefen.live.ui.order.OrderDetailsActivity;
import com.pritefen.live.ui.order.OrderManagerActivity;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * Job 14: the order list (all orders), an order's detail, cancelling an unpaid order and confirming
 * receipt. The list opens from the Profile tab's "all orders" row (status 0).
 */
public class OrderListAndDetailTest extends ShopJobCase {

    private void openOrders() throws Exception {
        startLoggedIn();
        phone.steps("tap:my_allOrderTv;wait");
        assertEquals(OrderManagerActivity.class, phone.top().getClass());
        assertEquals("0", sent(stub.takeNew(), "payorder/list").params.get("orderType"));
        assertShows("全部", "待付款", "待发货", "待收货", "¥151.70", "去支付", "取消订单", "¥68.00", "确认收货领6金币", "查看物流");
    }

    @Test
    public void detailOfAnUnpaidOrderAndCancellingIt() throws Exception {
        openOrders();
        phone.steps("tap:ivMerchandise#1;wait");
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("5200018", sent(stub.takeNew(), "payorder/detail").params.get("orderId"));
        assertShows("待付款", "云南高山红富士苹果 5斤装 脆甜多汁", "x2", "¥71.80", "每日坚果 30袋装 混合果仁", "¥151.70", "微信支付");

        // cancel: the dialog's "cancel" keeps the order, "OK" revokes it
        phone.steps("tap:tvCancelOrder;tap:tvLeft");
        assertFalse(any(stub.takeNew(), "api/salesupport"));
        phone.steps("tap:tvCancelOrder;tap:tvRight;wait:5");
        ShopStub.Request revoke = sent(stub.takeNew(), "api/salesupport");
        assertEquals("5200018", revoke.params.get("orderid"));
        assertEquals("1", revoke.params.get("servicetype"));
        assertEquals("100238", revoke.params.get("userid"));
        assertFalse(phone.top() instanceof OrderDetailsActivity);
    }

    @Test
    public void confirmingReceiptFromTheList() throws Exception {
        openOrders();
        phone.steps("tap:btnRight#2");
        assertShows("请确认已收到商品后再确认收货");
        phone.steps("tap:negativeButton;wait:5");
        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request done = sent(r, "api/user/order/updatestatus");
        assertEquals("5200011", done.params.get("orderid"));
        assertEquals("done", done.params.get("status"));
        assertEquals(OrderAffirmActivity.class, phone.top().getClass());
    }
}
