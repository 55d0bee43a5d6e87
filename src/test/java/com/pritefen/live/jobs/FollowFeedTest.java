package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import shopstub.ShopStub;

/** The second tab lists the followed users; each shows its live, products and videos. */
public class FollowFeedTest extends LiveJobCase {

    @Test
    public void followTabShowsFollowedUsersTheirLiveAndShowcase() throws Exception {
        launchLoggedIn();
        stub.takeNew();
        phone.steps("tap:main_rights_linear;wait");
        List<ShopStub.Request> sent = stub.takeNew();
        assertTrue(any(sent, "subscribed/subscriberUsers"));
        assertEquals("200017", sent(sent, "live-broadcast/followUserLive").params.get("videoUserId"));
        // the first followed user is selected: on air, the showcase products, one video
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList(
                "小美优选店", "正在直播，点击进入直播间", "视频 1", "阿克苏冰糖心苹果", "每日坚果30袋")));
        assertTrue("a product tab for a shop", phone.texts().stream().anyMatch(t -> t.startsWith("商品 ")));

        // the feed reloads the same user: its video tab is labelled and listed again
        phone.steps("tap:main_my_linear;wait;tap:main_rights_linear;wait");
        assertEquals("200017", sent(stub.takeNew(), "video/myVideos").params.get("userId"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("视频 1", "一分钟挑到好芒果")));

        // another followed user: not on air, his own showcase
        phone.steps("tap:fragment_attention_tab_sdv#2;wait");
        sent = stub.takeNew();
        assertEquals("200031", sent(sent, "live-broadcast/followUserLive").params.get("videoUserId"));
        assertEquals("200031", sent(sent, "merchandise-showcase/list-showcase-merchandise").params.get("merchandiseShowcaseUserId"));
        assertEquals("果园老陈", text("fragment_attention_title"));
        assertFalse(phone.texts().contains("正在直播，点击进入直播间"));
        assertTrue(phone.texts().toString(), phone.texts().contains("海南金煌芒果"));

        // back to the first one, whose live opens from the bar
        phone.steps("tap:fragment_attention_tab_sdv#1;wait;tap:attention_live_living;wait");
        expectTop("LivePlayerActivity");
        assertEquals("387", sent(stub.takeNew(), "live-broadcast/liveInfo").params.get("roomId"));
    }

    @Test
    public void aFanFollowedBackJoinsTheFollowTab() throws Exception {
        launchLoggedIn();
        phone.steps("tap:ll_fans_item;wait;tap:btnStatus#2;wait;back;wait");
        assertEquals("300115", sent(stub.takeNew(), "subscribed/subscribe").params.get("subscriberId"));
        phone.steps("tap:main_rights_linear;wait;tap:fragment_attention_tab_sdv#3;wait");
        assertEquals("300115", sent(stub.takeNew(), "live-broadcast/followUserLive").params.get("videoUserId"));
        assertEquals("爱吃水果的王阿姨", text("fragment_attention_title"));
    }

    /** 林小溪 follows only 果园老陈: once she unfollows him, the tab says so and leads home. */
    @Test
    public void withNobodyFollowedTheTabLeadsHome() throws Exception {
        launchLoggedIn(APPLICANT_PHONE);
        phone.steps("tap:main_rights_linear;wait;tap:fragment_attention_tab_iv_more;wait;tap:btnStatus#1;wait;back;wait;tap:main_my_linear;wait;tap:main_rights_linear;wait");
        assertTrue(phone.texts().toString(), phone.texts().contains("还没有关注的人"));
        phone.steps("tap:fragment_attention_empty_go_home;wait");
        assertFalse(phone.texts().contains("去首页逛逛"));
        assertTrue(phone.texts().toString(), phone.texts().contains("休闲零食"));
    }
}
