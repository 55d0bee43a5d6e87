package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.ui.evaluate.CreateEvaluateActivity;
import com.pritefen.live.ui.order.OrderAffirmActivity;
import com.pritefen.live.ui.order.OrderDetailsActivity;
import com.pritefen.live.ui.order.OrderManagerActivity;
import com.pritefen.live.ui.order.OrderReceiptActivity;
import com.pritefen.live.ui.web.WebViewActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * The order list (all orders), an order's detail, cancelling or paying an unpaid order,
 * confirming receipt, logistics and the receipt. The list opens from the Profile tab's "all orders"
 * row (status 0).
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
        // the item rows name their product, as the headers above them do
        assertEquals(2, java.util.Collections.frequency(phone.texts(), "每日坚果 30袋装 混合果仁"));

        // cancel: the dialog's "cancel" keeps the order, "OK" revokes it
        phone.steps("tap:tvCancelOrder;tap:tvLeft");
        assertFalse(any(stub.takeNew(), "api/salesupport"));
        phone.steps("tap:tvCancelOrder;tap:tvRight;wait:5");
        ShopStub.Request revoke = sent(stub.takeNew(), "api/salesupport");
        assertEquals("5200018", revoke.params.get("orderid"));
        assertEquals("1", revoke.params.get("servicetype"));
        assertEquals("100238", revoke.params.get("userid"));
        assertFalse(phone.top() instanceof OrderDetailsActivity);
        // the list shows the order closed, with nothing left to pay
        assertEquals(OrderManagerActivity.class, phone.top().getClass());
        assertShows("已取消", "¥151.70");
        assertFalse(phone.texts().contains("去支付"));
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
        // the receipt page asks for the order's item pictures and offers the detail and the review
        assertEquals(OrderAffirmActivity.class, phone.top().getClass());
        assertEquals("5200011", sent(r, "payorder/orderMerchImg").params.get("orderId"));
        assertShows("确认收货", "查看详情", "晒单分享");
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) phone.find("rvList")).getAdapter().getItemCount());
        phone.steps("tap:tvEvaluate;wait:3");
        android.content.Intent review = phone.top().getIntent();
        assertEquals(CreateEvaluateActivity.class, phone.top().getClass());
        assertEquals("5200011", review.getStringExtra("orderId"));
        assertEquals("1560", review.getStringExtra("merchandiseId"));
        assertEquals("SF1402877361520", review.getStringExtra("expressId"));
        assertEquals("秦岭土蜂蜜", review.getStringExtra("abbreviation"));
        phone.steps("back;tap:tvDetails;wait");
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("5200011", sent(stub.takeNew(), "payorder/detail").params.get("orderId"));
        // received: the detail waits for the review, the list offers the receipt no more
        assertShows("待评价", "秦岭土蜂蜜 500g 玻璃瓶");
        phone.steps("back;back;wait");
        assertEquals(OrderManagerActivity.class, phone.top().getClass());
        assertShows("已完成", "¥68.00");
        assertFalse(phone.texts().contains("确认收货领6金币"));
    }

    @Test
    public void payingAnUnpaidOrderFromItsDetailComesBackUnpaid() throws Exception {
        openOrders();
        phone.steps("tap:btnRight#1;wait");
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        stub.takeNew();
        phone.steps("tap:tvWeachtPay;wait:5");
        ShopStub.Request toPay = sent(stub.takeNew(), "payorder/to-pay");
        assertEquals("5200018", toPay.params.get("orderId"));
        assertEquals("2", toPay.params.get("payType"));
        PayReq pay = lastPay();
        assertEquals("wx02203311907245c8d1e6f3a29b4c0000", pay.prepayId);
        assertEquals("Hc4Vn8RkT2pW6yQa", pay.nonceStr);
        assertEquals("3B7D0E95A1C64F28B9E0D3A71C5F8E24", pay.sign);

        // WeChat came back not paid: the page offers to pay again, and stays on the unpaid order
        assertShows("您尚未完成支付,喜欢的商品可能被抢空哦", "暂不支付", "继续支付");
        phone.steps("tap:negativeButton;wait:5");
        assertEquals("5200018", sent(stub.takeNew(), "payorder/to-pay").params.get("orderId"));
        assertEquals(2, phone.weChat().sent.size());
        phone.steps("tap:positiveButton;wait:3");
        assertEquals(OrderManagerActivity.class, phone.top().getClass());
        for (ShopStub.Request q : stub.all()) assertFalse(q.toString(), q.answer.contains("paid answer refused"));
    }

    @Test
    public void logisticsOfAShippedOrder() throws Exception {
        openOrders();
        phone.steps("tap:btnLeft#2;wait");
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("5200011", sent(stub.takeNew(), "express/get-express-package").params.get("orderId"));
        assertShows("待收货", "包裹1", "【杭州市】快件已到达 西湖文三路营业点，派件员正在派件");
        // the recipient: name, number and the address's tag word
        assertShows("李晓梅", "138****8000", "家");
        // the item's quantity shows beside its 申请售后 button, not under it
        android.view.View num = phone.find("tvNum");
        android.graphics.Rect n = new android.graphics.Rect(), button = new android.graphics.Rect();
        assertEquals("x1", ((android.widget.TextView) num).getText().toString());
        assertTrue(num.getGlobalVisibleRect(n) && ((android.view.View) num.getParent()).findViewById(com.pritefen.live.R.id.btnStatus).getGlobalVisibleRect(button));
        assertFalse(n + " under " + button, android.graphics.Rect.intersects(n, button));
        // the package card opens the carrier's tracking page
        phone.steps("tap:packages;wait:3");
        assertEquals(WebViewActivity.class, phone.top().getClass());
        assertEquals("物流信息", phone.top().getIntent().getStringExtra("key_webview_title"));
        String url = phone.top().getIntent().getStringExtra("key_webview_url");
        assertTrue(url, url.startsWith(stub.baseUrl() + "h5/logistics?orderId=5200011&token="));
        assertTrue(url, url.endsWith("&utm_source=android&order=0&id=SF1402877361520"));

        // the app's own tracking screen (its order-detail entry is always hidden): opened with the express id its callers pass
        phone.steps("back;open:ui.logistics.LogisticsActivity?expressId=SF1402877361520&userId=;wait");
        assertEquals("SF1402877361520", sent(stub.takeNew(), "express/queryexpress").params.get("expressId"));
        assertShows("物流详情", "确认收货", "顺丰速运", "SF1402877361520", "【西安市】顺丰速运 已收取快件", "2026-02-21 18:26:51");
    }

    /** The data files' orders are 李晓梅's: the partner's Profile counts and list hold none of them, and her order is not his to open. */
    @Test
    public void anotherUsersOrdersAreNotThePartners() throws Exception {
        launchLoggedIn("13700001111");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        List<String> t = phone.texts();
        assertEquals("待发货", t.get(t.indexOf("待付款") + 1));
        phone.steps("tap:my_allOrderTv;wait");
        assertShows("您还没有相关订单");
        assertFalse(phone.texts().contains("¥151.70"));
        phone.steps("open:ui.order.OrderDetailsActivity?key_order_id=5200018;wait");
        assertEquals("订单不存在", toast());
        assertFalse(phone.texts().contains("李晓梅"));
    }

    @Test
    public void receiptOfAnOrderSharedByLink() throws Exception {
        startLoggedIn();
        // the H5 order link ("#/share/orderDetail?orderId=...") opens the detail in receipt mode: address masked
        phone.steps("open:ui.order.OrderDetailsActivity?key_order_id=5200009&key_from=receipt&key_id=66001;wait");
        assertShows("********", "138*******00");
        // the order asked, as the lists give it: its rice, sum and time
        assertEquals("5200009", sent(stub.takeNew(), "payorder/detail").params.get("orderId"));
        assertShows("东北五常稻花香大米 5kg", "¥59.00", "2026-02-12 10:22:31");
        assertFalse(phone.texts().contains("云南高山红富士苹果 5斤装 脆甜多汁"));
        phone.steps("tap:receipt;wait");
        assertEquals(OrderReceiptActivity.class, phone.top().getClass());
        assertEquals("5200009", sent(stub.takeNew(), "payorder/receipt").params.get("orderId"));
        assertShows("订单编号：5200009", "订单时间：2026-02-12 10:22:31", "李晓梅   138****8000", "五常稻花香大米", "59.00", "0.00");
        // the spec line is the product's spec, not its name again
        assertEquals("5kg", phone.texts().get(phone.texts().indexOf("五常稻花香大米") + 1));
        assertFalse(phone.texts().contains("秦岭土蜂蜜"));
        // an order that does not exist is refused, and the error prompt's 刷新 is white on its black button
        phone.steps("back;wait;open:ui.order.OrderDetailsActivity?key_order_id=9999999;wait");
        assertEquals("订单不存在", toast());
        android.widget.TextView refresh = (android.widget.TextView) phone.find("generic_iconEmpty_bt");
        assertEquals("刷新", refresh.getText().toString());
        assertEquals(android.graphics.Color.WHITE, refresh.getCurrentTextColor());
    }
}
