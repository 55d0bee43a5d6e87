package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import shopstub.ShopStub;

/** A short product video plays full screen with its product; the viewer likes it (its author, followed already, is not offered a follow). */
public class ShortVideoTest extends LiveJobCase {

    @Test
    public void videoFromFollowFeedShowsItsProductTakesLikeAndFollow() throws Exception {
        launchLoggedIn();
        phone.steps("tap:main_rights_linear;wait");
        selectTab("attention_video_tab", 1);
        stub.takeNew();
        phone.steps("tap:item_discover_video_recycler_rl;wait");
        expectTop("VideoPlayerActivity");
        assertEquals("8801", sent(stub.takeNew(), "video/details").params.get("videoId"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("一分钟挑到好芒果", "海南金煌芒果 5斤", "¥45.80", "128", "16")));

        // a like counts by the server's answer; a second tap takes it back
        phone.steps("tap:item_video_player_iv_vote;wait");
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals("1", sent(sent, "video/praise").params.get("operateType"));
        assertEquals("129", text("item_video_player_tv_vote_count"));
        phone.steps("tap:item_video_player_iv_vote;wait");
        assertEquals("2", sent(stub.takeNew(), "video/praise").params.get("operateType"));
        assertEquals("128", text("item_video_player_tv_vote_count"));

        // the feed shows the videos of those the viewer follows: no follow mark is offered again
        assertFalse(phone.top().findViewById(R.id.item_video_player_rl_author_iv_focus).isShown());

        // another of the product's videos (its 如市说 list) counts its own likes
        phone.steps("tap:text:海南金煌芒果 5斤;wait;scroll:text:如市说;tap:text:如市说;wait;tap:text:如市说;wait");
        expectTop("VideoListActivity");
        phone.steps("tap:text:金煌芒果开箱，一个一斤重;wait");
        assertEquals("87", text("item_video_player_tv_vote_count"));
        phone.steps("tap:item_video_player_iv_vote;wait");
        assertEquals("8804", sent(stub.takeNew(), "video/praise").params.get("videoId"));
        assertEquals("88", text("item_video_player_tv_vote_count"));
        // opened on the list's last video, the player's swipe brings the product's others: 8801 next
        phone.steps("back;wait;tap:text:芒果怎么切不粘手;wait;scroll");
        assertTrue(phone.texts().toString(), phone.texts().contains("一分钟挑到好芒果"));
        phone.steps("wait;back;wait;back;wait;back;wait");
        expectTop("VideoPlayerActivity");

        // leaving the video (its stop reports the play with the video's special) returns to the feed
        phone.steps("back;wait");
        expectTop("MainActivity");
        assertTrue(phone.texts().toString(), phone.texts().contains("一分钟挑到好芒果"));

        // another product's videos (its 如市说 list): the shop's one names the shop she follows, so no follow mark
        selectTab("attention_video_tab", 0);
        phone.steps("tap:text:阿克苏冰糖心苹果;wait;scroll:text:如市说;tap:text:如市说;wait");
        expectTop("VideoListActivity");
        phone.steps("tap:text:开箱试吃：产地直发到底有多新鲜;wait");
        expectTop("VideoPlayerActivity");
        assertEquals("v9101-1542", sent(stub.takeNew(), "video/details").params.get("videoId"));
        assertFalse(phone.top().findViewById(R.id.item_video_player_rl_author_iv_focus).isShown());
    }
}
