package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.ui.live.dialog.FollowLIvePartnerDialog;
import com.pritefen.live.ui.productlive.LiveRelatedProductDialog;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import shopstub.ShopStub;

/**
 * In a live room the viewer sees the anchor, the pinned product and the room's products,
 * follows the anchor and claims the room's coupons; a trailer takes a reminder. No video frames or
 * IM messages flow on the JVM: the room shows what the server sends around them.
 */
public class WatchLiveTest extends LiveJobCase {

    @Test
    public void watchLiveRoomFollowAnchorSeeProductsClaimCoupon() throws Exception {
        launchLoggedIn(APPLICANT_PHONE); // follows 果园老陈 only, not the room's 小美优选店
        openLiveTab();
        phone.steps("tap:discover_live_item_two_column_view#1;wait");
        expectTop("LivePlayerActivity");
        // anchor card, audience, products count, the first product pinned with its member price
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("小美优选店", "1268人观看", "关注", "¥62.00", "我想问主播…")));
        // the share asks for storage: refused, it says so; granted, the next tap shows the room's poster
        phone.steps("allow;tap:live_recording_right_bottom_share;deny;wait");
        assertEquals("存储卡读写权限已被禁止", toast());
        phone.steps("tap:live_recording_right_bottom_share;allow;wait;tap:live_recording_right_bottom_share;wait");
        assertTrue(phone.texts().contains("产地直播：阿克苏苹果开箱"));
        phone.steps("back");
        stub.takeNew();

        phone.steps("tap:live_left_top_tv_focus;wait");
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals("200017", sent(sent, "subscribed/subscribe").params.get("subscriberId"));
        assertEquals("7", sent(sent, "live-broadcast/sendIMForShareOrAttention").params.get("type"));
        assertTrue(phone.dialog() instanceof FollowLIvePartnerDialog);
        phone.steps("back");
        assertFalse("the follow button goes once followed", phone.texts().contains("关注"));

        phone.steps("tap:live_recording_right_bottom_cart;wait");
        assertTrue(phone.dialog() instanceof LiveRelatedProductDialog);
        assertEquals("387", sent(stub.takeNew(), "live-broadcast/merchandiseListLive").params.get("roomId"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("共2件商品", "阿克苏冰糖心苹果", "¥62.00", "高山红富士苹果", "¥35.90")));
        phone.steps("tap:rlClose");

        phone.steps("tap:live_play_coupon_iv_float;wait");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("直播间专享券", "满99元可用", "水果品类券")));
        phone.steps("tap:live_coupon_item_get#1;wait");
        assertEquals("73001", sent(stub.takeNew(), "live-broadcast/receive-coupon").params.get("couponId"));
        assertEquals("领取成功", toast());
        assertEquals("已领取", phone.texts().get(phone.texts().indexOf("直播间专享券") + 1));

        // a product of the room opens its detail page, tied to the room (the float-window notice
        // shows once per app run, before the first one)
        phone.steps("back;tap:live_recording_right_bottom_cart;wait;tap:tv_title#3;wait");
        if (phone.texts().contains("去开启")) {
            phone.steps("tap:dialog_float_view_tv_cancel;wait;tap:live_recording_right_bottom_cart;wait;tap:tv_title#3;wait");
        }
        expectTop("ProductDetailThirdActivity");
        ShopStub.Request spec = sent(stub.takeNew(), "merchandiseDetail/cacheMerchTypeList");
        assertEquals("1542", spec.params.get("merchandiseId"));
        assertEquals("387", spec.params.get("roomId"));
    }

    @Test
    public void claimedCouponsReminderAndCommentsFollowTheirRules() throws Exception {
        launchLoggedIn();
        openLiveTab();
        // a trailer's reminder is set once; a tap on a set reminder sends nothing (the fan follows
        // its anchor: no follow button, the reminder is the first button)
        phone.steps("tap:discover_live_item_two_column_view#2;wait;tap:rllayout#1;wait");
        assertEquals("388", sent(stub.takeNew(), "live-broadcast/startReminder").params.get("roomId"));
        assertEquals("提醒设置成功", toast());
        assertTrue(phone.texts().contains("已设置"));
        phone.steps("tap:rllayout#1;wait");
        assertFalse(any(stub.takeNew(), "live-broadcast/startReminder"));
        // reopened, the trailer shows the reminder kept
        phone.steps("back;wait;tap:discover_live_item_two_column_view#2;wait");
        expectTop("LiveForeshowActivity");
        assertTrue(phone.texts().toString(), phone.texts().contains("已设置") && !phone.texts().contains("提醒我"));

        phone.steps("back;wait;tap:discover_live_item_two_column_view#1;wait");
        assertFalse("the fan follows the room's anchor: no 关注 offered", phone.texts().contains("关注"));
        phone.steps("tap:live_play_coupon_iv_float;wait");
        stub.takeNew();
        // a one-time coupon, once claimed, sends nothing more
        phone.steps("tap:live_coupon_item_get#1;wait;tap:live_coupon_item_get#1;wait");
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals(1, sent.stream().filter(r -> r.path.equals("live-broadcast/receive-coupon")).count());
        // the server refusing a repeatable coupon: its message shows and the coupon stays claimable
        phone.steps("tap:live_coupon_item_get#2;wait");
        assertEquals("73002", sent(stub.takeNew(), "live-broadcast/receive-coupon").params.get("couponId"));
        assertEquals("本场优惠券已领完", toast());
        assertEquals("领取", phone.texts().get(phone.texts().indexOf("水果品类券") + 1));

        // a comment shows in the room only once IM has sent it; IM can't start here, so it does not
        phone.steps("back;tap:live_play_tv_comment;wait:1;type:et_input_message=苹果甜吗;tap:confrim_btn;wait:2");
        assertEquals(null, phone.dialog());
        assertFalse(phone.texts().toString().contains("苹果甜吗"));
    }
}
