package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.SaveMaterialMsg;
import com.pritefen.live.engine.MaterialEngine;

import shopstub.ShopStub;

/**
 * Material detail: from "我的素材" a selector opens an approved story ("一键分享"), the
 * material screen asks for storage, shows the story's pictures selected and copies its text; "保存图片"
 * downloads them into the album. A chat room's materials are saved through the download engine.
 */
public class MaterialShareTest extends ContentJobCase {

    @Test
    public void savesAStorysPicturesToTheAlbum() throws Exception {
        launchToHome();
        logIn(SELECTOR_PHONE);
        tapText("素材管理");
        phone.steps("wait");
        assertTrue("the material's price is its product's", phone.texts().contains("¥179.00"));
        phone.steps("tap:tv_one_key_share;wait");
        assertTop("ChatMaterialActivity");
        boolean storyAsked = false;
        for (ShopStub.Request r : stub.takeNew()) storyAsked |= r.path.equals("share/getShareInfo") && "7301".equals(r.params.get("storyId"));
        assertTrue("the story's share info is asked for", storyAsked);
        // the poster of the story's product asks for the storage, then the story's pictures show
        phone.steps("allow;wait;allow;wait");
        assertScreen("选择素材", "文案已复制，分享时长按粘贴即可");
        assertEquals(2, ((android.widget.GridView) phone.find("gridview")).getCount());

        stub.takeNew();
        phone.steps("tap:share_copy_layout;wait");
        List<ShopStub.Request> sent = stub.takeNew();
        assertTrue(sent.toString(), count(sent, "img/story-7301-1.png") == 1 && count(sent, "img/story-7301-2.png") == 1);
        assertEquals("已保存2张图片至相册", toast());

        // 微信好友 hands both pictures to WeChat's chat share
        phone.steps("tap:share_wechat_layout;wait");
        List<String> weChat = phone.takeWeChat();
        assertTrue(weChat.toString(), weChat.get(weChat.size() - 1).startsWith("share to a chat: 2 picture(s)"));
        // 朋友圈 saves them and says what to do in WeChat; its button opens WeChat
        phone.steps("tap:share_circle_layout;wait");
        assertEquals(List.of("分享到朋友圈", "图片已保存到相册，文案已复制。打开微信发朋友圈，选择相册里的图片，长按粘贴文案即可发布", "取消", "打开微信"), phone.texts());
        phone.steps("tap:text:打开微信");
        assertEquals(List.of("opened"), phone.takeWeChat());
        // shared again with the storage granted: the poster's cover is saved once, ahead of the pictures
        phone.steps("back;wait;tap:tv_one_key_share;wait");
        assertTop("ChatMaterialActivity");
        assertEquals(3, ((android.widget.GridView) phone.find("gridview")).getCount());
        assertScreen("分享图");
        phone.steps("tap:share_copy_layout;wait");
        assertEquals("已保存3张图片至相册", toast());
    }

    @Test
    public void savesAChatRoomsSelectedPicturesThroughTheDownloadEngine() throws Exception {
        launchToHome();
        logIn();
        // a finished presentation's room, then its materials (the head's material button)
        phone.steps("open:ui.seek.SeekActivity;wait");
        closeGuides();
        phone.steps("tap:group_info_layout;wait");
        assertTop("ChatActivity");
        android.view.ViewGroup right = (android.view.ViewGroup) phone.find("common_head_right_lay");
        ((android.view.ViewGroup) right.getChildAt(right.getChildCount() - 1)).getChildAt(0).performClick();
        phone.waitIdle(20000);
        assertTop("ChatMaterialActivity");
        assertScreen("聊天室素材");
        assertEquals("6105", sent(stub.takeNew(), "presentation/material").params.get("presentationid"));

        // the first taps ask for writing, then reading the storage; nothing is selected yet
        phone.steps("tap:save_btn;allow;tap:save_btn;allow;tap:save_btn");
        assertEquals("请选择要保存的素材", toast());
        phone.steps("tap:select_layout#1;tap:select_layout#2");
        stub.takeNew();
        phone.steps("tap:save_btn;wait");
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals(1, count(sent, "img/chat-6105-1.png"));
        assertEquals(1, count(sent, "img/chat-6105-2.png"));
        assertEquals(0, count(sent, "video/chat-6105-3.mp4"));
        assertEquals("图片已保存到相册", toast());

        // a quick double tap on 转发 opens one share dialog
        phone.find("transmit_btn").performClick();
        phone.find("transmit_btn").performClick();
        phone.idle();
        assertEquals(1, ((androidx.fragment.app.FragmentActivity) phone.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.pritefen.live.view.TransmitDialogFragment).count());
    }

    @Test
    public void theOfficialLibrarysMaterialIsCollectedAndSaved() throws Exception {
        launchLoggedIn();
        // nothing in the app opens the library any more; it is opened as ViewUtility does
        phone.steps("open:ui.materiallibrary.MaterialLibraryActivity;wait");
        assertTop("MaterialLibraryActivity");
        assertScreen("素材库", "当季水果", "居家好物", "云南高山红富士到货啦！日照足、昼夜温差大，咬一口脆甜多汁。");
        assertEquals("12", sent(stub.takeNew(), "api/user/ofmaterial/materiallist").params.get("tid"));

        phone.steps("tap:rlFavorite#1;wait");
        assertEquals("90311", sent(stub.takeNew(), "api/user/ofmaterial/collection").params.get("mid"));

        phone.steps("tap:rlTransmit#1;wait;allow;wait;allow;wait");
        assertTop("ChatMaterialActivity");
        assertEquals(2, ((android.widget.GridView) phone.find("gridview")).getCount());
        stub.takeNew();
        phone.steps("tap:share_copy_layout;wait");
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals(1, count(sent, "img/ofm-90311-1.png"));
        assertEquals(1, count(sent, "img/ofm-90311-2.png"));
        assertEquals("已保存2张图片至相册", toast());
    }

    @Test
    public void aPictureOfAFailedSaveIsNotCountedInTheNextSave() throws Exception {
        launchLoggedIn(SELECTOR_PHONE);
        List<SaveMaterialMsg> results = new ArrayList<>();
        new EventHub.Subscriber<SaveMaterialMsg>() {
            @Override
            public void onPublish(SaveMaterialMsg msg) {
                results.add(msg);
            }
        }.subsribe();
        // the first save fails on its second picture while its first is still downloading
        MaterialEngine.getInstante().insertTask("t", phone.top(), "", "", "", "", "", Arrays.asList(stub.baseUrl() + "img/late-1.png", "no address"));
        assertEquals(SaveMaterialMsg.FAIL, results.get(0).status);
        Thread.sleep(1000);
        // the user saves again: its one picture cannot be fetched, so this save fails too
        MaterialEngine.getInstante().insertTask("t", phone.top(), "", "", "", "", "", Arrays.asList("http://127.0.0.1:1/late-2.png"));
        phone.steps("wait");
        assertEquals(2, results.size());
        assertEquals(SaveMaterialMsg.FAIL, results.get(1).status);
        EventHub.deactivate(this);
    }
}
