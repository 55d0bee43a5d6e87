package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import shopstub.ShopStub;

/** An approved anchor's workbench: the lives list and scheduling a new live. */
public class AnchorWorkbenchTest extends LiveJobCase {

    @Test
    public void anchorSchedulesALiveWithCoverTitleTimeAndProducts() throws Exception {
        launchLoggedIn(ANCHOR_PHONE);
        tapText("直播管理");
        expectTop("LiveManagerActivity");
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals("100320", sent(sent, "live-broadcast/get-anchor-info").params.get("userid"));
        assertTrue(any(sent, "live-broadcast/redManLives"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("试播", "周末早市：时令蔬果直播", "已结束", "862观看", "创建直播")));

        // no live in progress: the create screen opens
        phone.steps("tap:tvOK;wait");
        assertTrue(any(stub.takeNew(), "live-broadcast/startLiveOperate"));
        expectTop("CreateLiveActivity");

        // each part is asked for in turn: cover, title, time, products
        phone.steps("tap:tvSubmit;wait");
        assertEquals("请上传直播封面", toast());
        phone.steps("tap:llVideo;wait");
        pickPicture();
        phone.steps("type:edtext=周末水果专场;tap:tvSubmit;wait");
        assertEquals("请填写直播时间", toast());
        phone.steps("tap:rlDate;wait;tap:tv_finish;wait");
        assertFalse(text("tvSelectDate").isEmpty());
        phone.steps("tap:tvSubmit;wait");
        assertEquals("请选择直播商品", toast());
        assertFalse(any(stub.takeNew(), "live-broadcast/create-live-broadcast-room"));

        phone.steps("tap:rlCommodity;wait");
        expectTop("LiveProductSelectActivity");
        phone.steps("tap:ivSelectStatus#1;tap:ivSelectStatus#3");
        assertTrue(phone.texts().contains("已选2件"));
        phone.steps("tap:rlOperate;wait");
        assertEquals("2件", text("tvCommodity"));

        phone.steps("tap:tvSubmit;wait");
        ShopStub.Request create = sent(stub.takeNew(), "live-broadcast/create-live-broadcast-room");
        assertEquals("周末水果专场", create.params.get("videoTitle"));
        assertEquals("[\"1541\",\"1543\"]", create.params.get("spuIdList"));
        assertEquals("0", create.params.get("trialBroadcastFlag"));
        assertTrue(create.params.get("videoMainImg"), create.params.get("videoMainImg").contains("/100320/"));
        assertTrue(Long.parseLong(create.params.get("beginTime")) > 0);
        expectTop("LiveCreateSucceedActivity");
        assertTrue(phone.texts().contains("直播创建成功"));

        // 微信好友 before storage is granted asks for it (and throws nothing)
        phone.steps("tap:text:微信好友;wait;allow");
        // its share is its own: the card handed to WeChat opens the new room, with its title
        // (storage granted: the share draws its card to a file)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        phone.steps("tap:text:微信好友;wait:5");
        assertEquals("one tap, one card", 1, phone.weChat().sent.size());
        assertEquals("392", sent(stub.takeNew(), "share/getShareInfo").params.get("roomId"));
        SendMessageToWX.Req card = (SendMessageToWX.Req) phone.weChat().sent.get(phone.weChat().sent.size() - 1);
        assertTrue(((WXMiniProgramObject) card.message.mediaObject).path.startsWith("pages/live/room?roomId=392&"));
        assertEquals("周末水果专场", card.message.title);

        // back on the workbench the new live is listed first, as a preview at its time
        phone.steps("back;wait");
        expectTop("LiveManagerActivity");
        List<String> t = phone.texts();
        assertEquals(t.toString(), "周末水果专场", t.get(2));
        assertEquals("预告", t.get(3));
        assertTrue(t.get(4), t.get(4).endsWith("开播"));

        // the preview opens its own trailer: the anchor's title, time and products
        phone.steps("tap:text:周末水果专场;wait");
        expectTop("LiveForeshowActivity");
        assertEquals("392", sent(stub.takeNew(), "live-broadcast/liveInfo").params.get("roomId"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("即将开播", "周末水果专场", t.get(4), "周雨晴", "高山红富士苹果", "海南金煌芒果")));
        // deleted, it leaves the list
        phone.steps("back;wait;hold:text:周末水果专场;wait;tap:text:确定;wait");
        assertEquals("300", sent(stub.takeNew(), "live-broadcast/clodsLive").params.get("operatingType"));
        expectTop("LiveManagerActivity");
        assertFalse(phone.texts().toString(), phone.texts().contains("周末水果专场"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("周末早市：时令蔬果直播", "创建直播")));
    }

    @Test
    public void productsPickedBeforeStaySelectedWhenTheListReloads() throws Exception {
        launchLoggedIn(ANCHOR_PHONE);
        tapText("直播管理");
        phone.steps("tap:tvOK;wait;tap:rlCommodity;wait;tap:ivSelectStatus#1;tap:ivSelectStatus#3;tap:rlOperate;wait");
        assertEquals("2件", text("tvCommodity"));

        // reopened with the two picked, the showcase list picked again from the title menu keeps them
        phone.steps("tap:rlCommodity;wait");
        expectTop("LiveProductSelectActivity");
        assertTrue(phone.texts().contains("已选2件"));
        phone.steps("tap:top_view_bar;tap:tv_select_partner;wait");
        assertTrue(phone.texts().toString(), phone.texts().contains("已选2件"));
        phone.steps("tap:rlOperate;wait");
        assertEquals("2件", text("tvCommodity"));
    }
}
