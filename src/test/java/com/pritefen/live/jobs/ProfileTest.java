/*
 * UI tests that log in as three different users and check what the Profile tab shows and where its
 * cells lead. Each test reads screen text through phone.texts() and single views through the text
 * helper. It checks navigation by the class name and intent extras of the top activity.
 * assertFigures compares the four figure cells in one fixed order, and isShown treats a failed
 * lookup as absence.
 */
package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.AppTestCase;

import org.junit.Test;

import java.util.List;

/** The Profile tab of a member, a shopkeeper and a VIP. */
public class ProfileTest extends AppTestCase {

    @Test
    public void aMembersProfileShowsCountsAndOpensOrdersByState() throws Exception {
        launchLoggedIn();
        List<String> t = phone.texts();
        // containsAll passes whatever order the texts appear in. The message prints every text on
        // screen, so a failure shows what was there instead.
        assertTrue(t.toString(), t.containsAll(List.of("李晓梅", "ID：100238", "我的订单", "收货地址", "售后服务", "关于我们")));
        assertEquals("1", text("tv_unpay_red"));
        assertEquals("her one received order not yet reviewed", "1", text("tv_unEvaluation_reds"));
        assertFalse("a member has no shopkeeper block", t.contains("邀请会员"));
        // her videos: as many as 我的视频 lists
        assertEquals("0", text("tv_video_num"));
        // The video count of 0 is then matched against the heading of the list the cell opens.
        phone.steps("tap:ll_video_item;wait");
        assertTrue(phone.texts().toString(), phone.texts().contains("作品 0"));
        phone.steps("back;wait");
        phone.steps("tap:my_unReceive;wait");
        // The check matches the class name by its suffix, so the activity class does not have to
        // be imported.
        assertTrue(phone.top().getClass().getName().endsWith("OrderManagerActivity"));
        // A default of -1 keeps a missing extra from passing as state 0.
        assertEquals("待收货 is the orders' state 3", 3, phone.top().getIntent().getIntExtra("status", -1));
    }

    @Test
    public void aShopkeepersFiguresFollowThePeriodTabs() throws Exception {
        launchLoggedIn("13700006688");
        closeDialogs("dialog_fragment_zxs_write_iv_close");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("陈佳", "邀请码：CJ3016", "我的会员(4)", "2人待升级")));
        // These are the figures before any tab is tapped. Later checks treat this as the 累计
        // period.
        assertFigures("6", "58", "12860.50", "1032.40");
        phone.apply("tap:tv_today");
        assertFigures("0", "2", "268.00", "21.50");
        phone.apply("tap:tv_mm");
        // tv_mm stays the selected tab, and the order link below depends on that: its range is
        // month.
        assertFigures("3", "31", "6620.00", "528.90");
        // the order cell opens the month's order page with the user's token added
        phone.steps("tap:ll_total_order;wait");
        // The expected link is the stub's base URL plus the page path, the period, the user's
        // token and the platform.
        assertEquals(stub.baseUrl() + "h5/partner/orders?range=month&token=stub-token-100301&platform=Android",
                phone.top().getIntent().getStringExtra("key_webview_url"));
        // back on Profile (累计 again), the profit cell opens the total's profit page
        phone.steps("back;wait;tap:ll_profit;wait");
        assertEquals(stub.baseUrl() + "h5/partner/rebate?range=total&token=stub-token-100301&platform=Android",
                phone.top().getIntent().getStringExtra("key_webview_url"));
    }

    @Test
    public void aVipSeesTheShopkeeperAndTheReviewTag() throws Exception {
        launchLoggedIn("13700005566");
        // This user's pop-up closes through a different view id than the shopkeeper's.
        closeDialogs("dialog_zxs_wx_info_iv_close");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("王悦", "我的店主：", "小美优选店")));
        assertEquals("a valid review tag replaces the count", "晒单赢金币", text("tv_unEvaluation_red"));
        assertFalse("and the count (1) is hidden", isShown("tv_unEvaluation_reds"));
    }

    @Test
    public void aVipSeesHerOwnProfileWithTheCountsOfHerLists() throws Exception {
        launchToHome();
        phone.steps("tap:main_my_linear;type:verifytelephone=13700007788;tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:login_btn;wait");
        // The test only presses back when the pop-up is the top activity, because the pop-up does
        // not appear on every run.
        if (phone.top().getClass().getName().endsWith("HomePopUpActivity")) phone.steps("back;wait"); // her pop-up, once per process
        phone.steps("tap:main_my_linear;wait");
        closeDialogs("dialog_zxs_wx_info_iv_close");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("刘芳", "ID：100303", "我的店主：", "小美优选店")));
        assertEquals("0.00", text("tv_deposit"));
        assertEquals("3", text("tv_coupons_num"));
        assertEquals("2", text("tv_follow_num"));
        phone.steps("tap:ll_follow_item;wait");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("刘芳", "关注 2", "粉丝 3")));
    }

    /**
     * The arguments follow the order of the ids below: VIP orders, orders, sales, profit.
     */
    private void assertFigures(String vipOrders, String orders, String sales, String profit) {
        assertEquals(vipOrders, text("tv_total_vip_order"));
        assertEquals(orders, text("tv_total_order"));
        assertEquals(sales, text("tv_total_income"));
        assertEquals(profit, text("tv_profit"));
    }

    private String text(String id) {
        // If the id names a view that is not a TextView, the cast throws ClassCastException.
        return ((android.widget.TextView) phone.find(id)).getText().toString();
    }

    /**
     * This only tests whether phone.find can locate the id. Only IllegalArgumentException counts
     * as absent, and any other exception propagates to the test.
     */
    private boolean isShown(String id) {
        try {
            phone.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
