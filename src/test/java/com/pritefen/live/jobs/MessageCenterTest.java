package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.view.View;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * Message centre and notifications: the Profile tab's message icon opens the centre with one
 * tab per category; a tapped message opens the screen it is about (MessageCenterUtils). A JPush
 * message shows a notification; tapping it reports the message read and opens its screen, or the
 * login when nobody is logged in.
 */
public class MessageCenterTest extends ContentJobCase {

    @Test
    public void opensTheCentreAndATappedMessagesScreen() throws Exception {
        launchLoggedIn();
        stub.takeNew();
        // an order message and a coupon message are not read yet: the dot on the message icon
        assertEquals(View.VISIBLE, unreadDot());
        phone.steps("tap:my_message_layout;wait");
        assertTop("MessageCenterActivity");
        assertScreen("消息", "订单", "商品", "优惠券", "钱包", "提醒", "订单已发货", "您购买的东北五常稻花香大米已发出，运单号 YT7731026459812。", "订单待付款");
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals("2", sent(sent, "message/list").params.get("type"));
        assertEquals("2", sent(sent, "message/ack").params.get("type"));

        // the shipping message opens the order it names: its own rice, shipped, not the unpaid order's goods
        phone.steps("tap:tv_desc#1;wait");
        assertTop("OrderDetailsActivity");
        assertEquals("5200009", sent(stub.takeNew(), "payorder/detail").params.get("orderId"));
        assertScreen("待收货", "东北五常稻花香大米 5kg", "¥59.00", "5200009");
        assertFalse(screenTexts().contains("每日坚果 30袋装 混合果仁"));

        // the orders read, the coupon's message is left: the dot stays until its category is read too
        phone.steps("back;wait;back;wait");
        assertTop("MainActivity");
        assertEquals(View.VISIBLE, unreadDot());
        phone.steps("tap:my_message_layout;wait");
        tapText("优惠券");
        phone.waitIdle(10000);
        assertEquals("1", sent(stub.takeNew(), "message/ack").params.get("type"));
        phone.steps("back;wait");
        assertTop("MainActivity");
        assertEquals(View.GONE, unreadDot());

        // a product message opens its product
        phone.steps("tap:my_message_layout;wait");
        tapText("商品");
        phone.waitIdle(10000);
        assertEquals("5", sent(stub.takeNew(), "message/list").params.get("type"));
        tapText("春季家纺上新，全棉四件套限时特惠");
        phone.waitIdle(20000);
        assertTop("ProductDetailThirdActivity");
        assertEquals("1547", phone.top().getIntent().getStringExtra("key_productg_details_id"));
    }

    /** The order messages are about 李晓梅's orders: the partner's 订单 tab has none of them. */
    @Test
    public void anotherUsersOrderMessagesAreNotThePartners() throws Exception {
        launchLoggedIn("13700001111");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        phone.steps("tap:my_message_layout;wait");
        assertScreen("订单", "暂无消息");
        assertFalse(screenTexts().contains("订单待付款"));
    }

    /** The unread dot of the Profile's message icon. */
    private int unreadDot() {
        View profile = phone.top().getWindow().getDecorView();
        return profile.findViewById(profile.getResources().getIdentifier("common_head_right_dot", "id", profile.getContext().getPackageName())).getVisibility();
    }

    @Test
    public void aPushShowsANotificationThatOpensItsOrder() throws Exception {
        launchLoggedIn();
        stub.takeNew();
        String order = "{\"contentType\":2,\"messageId\":\"m-9021\",\"title\":\"订单已发货\",\"content\":\"您的苹果已发货，请留意物流\","
                + "\"platformData\":{\"orderId\":\"5200018\"}}";
        phone.steps("push:message=" + order + ";wait");
        assertEquals(1, phone.notifications().size());
        Notification n = phone.notifications().get(0);
        assertEquals("订单已发货", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的苹果已发货，请留意物流", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertTrue("the unread count is asked for", count(stub.takeNew(), "message/has/unread") > 0);

        // the SDK's registration: a logged-in user's push id goes to the server
        phone.steps("push:registration;wait");
        assertEquals(1, count(stub.takeNew(), "indexRecommend/updateUserFiled"));

        phone.steps("notification;wait");
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals("m-9021", sent(sent, "message/ack").params.get("id"));
        assertTop("OrderDetailsActivity");
        assertEquals("5200018", sent(sent, "payorder/detail").params.get("orderId"));

        // a wallet push naming a ledger row nobody has: refused, so its error page shows with that message
        phone.steps("back;wait;push:message={\"contentType\":4,\"messageId\":\"m-9023\",\"title\":\"钱包消息\","
                + "\"platformData\":{\"changeType\":4,\"accountLogId\":\"99999\"}};wait;notification;wait");
        assertTop("WalletWithdrawActivity");
        assertEquals("流水不存在", toast());
        assertTrue(phone.texts().toString(), phone.texts().contains("页面加载失败，请检查网络"));
    }

    @Test
    public void aTappedPushWithoutALoginOpensTheLogin() throws Exception {
        launchToHome();
        stub.takeNew();
        // the push service's own notification; whatever its arrival opened is closed before the tap
        phone.steps("push:notification={\"contentType\":2,\"messageId\":\"m-9022\",\"title\":\"订单已发货\",\"platformData\":{\"orderId\":\"5200018\"}};wait;back;wait");
        assertTop("MainActivity");
        phone.steps("notification;wait");
        assertTop("VerficationActivity");
        assertEquals("nothing is reported read for nobody", 0, count(stub.takeNew(), "message/ack"));
        phone.steps("push:registration;wait");
        assertEquals("no push id is sent for nobody", 0, count(stub.takeNew(), "indexRecommend/updateUserFiled"));
    }
}
