package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import shopstub.ShopStub;

/**
 * An anchor's trial broadcast opens the push screen. On the JVM the LiteAV SDK's own licence
 * check refuses to push (it stays in force): the app shows its "start failed" notice; behind it the
 * anchor pins the room's products and ends the trial, which shows the trial's own summary.
 */
public class StartLiveTest extends LiveJobCase {

    @Test
    public void trialBroadcastOpensThePushScreenWhichNeedsCameraAndAPushLicence() throws Exception {
        launchLoggedIn(ANCHOR_PHONE);
        tapText("直播管理");
        createTrial();
        // without camera and microphone the push screen gives up at once
        assertNotNull("camera and microphone are asked for", phone.askedPermissions());
        phone.steps("deny;wait");
        assertEquals("直播所需权限未授予，请重试并授予权限", toast());
        expectTop("LiveManagerActivity");
        assertFalse(any(stub.takeNew(), "live-broadcast/liveInfo"));

        createTrial();
        phone.steps("allow;wait");
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals("393", sent(sent, "live-broadcast/liveInfo").params.get("roomId"));
        assertTrue(phone.texts().toString(), phone.texts().contains("开播失败，请检查网络后重新进入直播间"));
        // the room's product sheet, under that notice: the trial's two products; the second pinned heads it
        phone.steps("tap:live_recording_right_bottom_cart;wait;tap:tv_top_action#2;wait");
        assertEquals("1542", sent(stub.takeNew(), "live-broadcast/merchSticky").params.get("spuId"));
        List<String> t = phone.texts();
        assertEquals("共2件商品", t.get(0));
        List<String> head = t.subList(0, t.indexOf("置顶商品"));
        assertTrue(t.toString(), head.contains("阿克苏冰糖心苹果") && !head.contains("高山红富士苹果") && !head.contains("已下架"));
        assertEquals("已置顶", t.get(t.size() - 1));
        assertEquals("2", text("live_recording_right_bottom_cart_num"));

        // the trial's end: its own summary, its products, no order placed in it, its length
        phone.steps("tap:rlClose;tap:live_recording_iv_right_close;wait");
        assertEquals(Arrays.asList("确定要结束试播吗？", "取消", "确定"), phone.texts());
        phone.steps("tap:text:确定;wait");
        sent = stub.takeNew();
        assertEquals("1", sent(sent, "live-broadcast/clodsLive").params.get("trialBroadcastFlag"));
        assertEquals("393", sent(sent, "live-broadcast/closedLiveInfo").params.get("roomId"));
        expectTop("LiveFinishRecordingActivity");
        assertEquals("0", text("tvOrder"));
        assertEquals("0.00", text("tvMarket"));
        assertTrue(text("tvLiveDuration"), text("tvLiveDuration").matches("00:0\\d:\\d\\d"));
        t = phone.texts();
        assertTrue(t.toString(), t.containsAll(Arrays.asList("高山红富士苹果", "阿克苏冰糖心苹果")) && !t.contains("海南金煌芒果"));
    }

    /** The head's "试播": no trial on air, so the create screen opens in trial mode and creates one. */
    private void createTrial() throws Exception {
        tapText("试播");
        assertTrue(any(stub.takeNew(), "live-broadcast/get-trial-broadcast-existence"));
        expectTop("CreateLiveActivity");
        assertFalse("a trial has no start time", phone.top().findViewById(com.pritefen.live.R.id.rlDate).isShown());
        phone.steps("tap:llVideo;wait");
        pickPicture();
        phone.steps("type:edtext=试播一下;tap:rlCommodity;wait;tap:ivSelectStatus#1;tap:ivSelectStatus#2;tap:rlOperate;wait;tap:tvSubmit;wait");
        ShopStub.Request create = sent(stub.takeNew(), "live-broadcast/create-live-broadcast-room");
        assertEquals("1", create.params.get("trialBroadcastFlag"));
        expectTop("LiveRecordingActivity");
    }
}
