package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import shopstub.ShopStub;

/** The Home tab's "live" page lists the rooms and opens each by its status. */
public class LiveListTest extends LiveJobCase {

    @Test
    public void liveTabListsRoomsAndOpensThemByStatus() throws Exception {
        launchLoggedIn();
        openLiveTab();
        // the home page builds its live page along with it
        List<ShopStub.Request> sent = stub.all();
        assertEquals("1", sent(sent, "live-broadcast/homeLives").params.get("p"));
        assertTrue(any(sent, "resource/live-banner"));
        // the top room card and the two-column grid: live with its audience, trailer with its start
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList(
                "产地直播：阿克苏苹果开箱", "1268人观看", "明晚上新：家居好物专场", "明天 19:30")));

        // the banner opens the room it names
        stub.takeNew();
        phone.steps("tap:discover_live_header_banner;wait");
        expectTop("LivePlayerActivity");
        assertEquals("387", sent(stub.takeNew(), "live-broadcast/liveInfo").params.get("roomId"));
        phone.steps("tap:live_recording_iv_right_close;wait");

        // a trailer (status 100) opens the trailer page with its products
        phone.steps("tap:discover_live_item_two_column_view#2;wait");
        expectTop("LiveForeshowActivity");
        assertEquals("388", sent(stub.takeNew(), "live-broadcast/merchandiseListLive").params.get("roomId"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("直播预告", "明天 19:30开播", "全棉四件套")));

        // a room on air (status 200) opens the player
        phone.steps("back;wait;tap:discover_live_item_two_column_view#1;wait");
        expectTop("LivePlayerActivity");
        assertEquals("387", sent(stub.takeNew(), "live-broadcast/liveInfo").params.get("roomId"));

        // an ended room with a recording (status 400) opens the replay
        phone.steps("tap:live_recording_iv_right_close;wait");
        phone.steps("scroll:text:坚果礼盒开箱回放;tap:discover_live_item_two_column_view#3;wait");
        expectTop("LivePlayBackActivity");
        assertTrue(phone.texts().toString(), phone.texts().contains("每日坚果30袋"));
    }
}
