package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.AppConfig;
import com.pritefen.live.dialog.ProductDetailPosterDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.Test;

import java.io.File;

import wechatstub.WeChatStub;

/**
 * Sharing a product and the shop's mini-program. The tests read what the app hands to WeChat
 * (its stand-in on the phone records it) and the poster images it saves.
 */
public class ShareTest extends BrowseCase {

    /** Taps the share button; while the app asks for a storage permission instead, grants it and taps again. */
    private void tapGrantingStorage(String id) throws Exception {
        phone.apply("tap:" + id);
        for (int i = 0; i < 2 && phone.askedPermissions() != null; i++) {
            assertTrue(phone.askedPermissions()[0].endsWith("_EXTERNAL_STORAGE"));
            phone.steps("allow;tap:" + id);
        }
    }

    private static SendMessageToWX.Req lastSent(WeChatStub weChat) {
        assertTrue("nothing was handed to WeChat", !weChat.sent.isEmpty());
        BaseReq r = weChat.sent.get(weChat.sent.size() - 1);
        return (SendMessageToWX.Req) r;
    }

    @Test
    public void productPosterIsSavedAndSharedToMomentsAndAsAMiniProgramCard() throws Exception {
        launchToHome();
        logIn();
        phone.steps("tap:main_homepage_ll;wait");
        scrollList("recyclerView", 8);
        tapText("阿克苏冰糖心苹果");
        phone.waitIdle(20000);
        WeChatStub weChat = phone.weChat();

        phone.steps("tap:iv_share_product;wait:3");
        assertTrue(phone.dialog() instanceof ProductDetailPosterDialog);
        assertEquals("1542", last("share/getShareInfo").params.get("merchandiseId"));
        assertEquals("4655", last("share/getShareInfo").params.get("merchTypeId"));
        assertShows("新疆阿克苏冰糖心苹果 10斤 产地直发", "¥62.00", "¥86.00", "李晓梅", "长按识别二维码，查看商品详情");

        // saving the poster: the app first asks for the storage permissions (one tap per grant)
        tapGrantingStorage("iv_share_save_img");
        phone.waitIdle(2000);
        assertEquals("保存成功", toast());
        assertNull(phone.dialog());
        File poster = new File(AppConfig.getInstant().getShareImagePath(), (stub.baseUrl() + "img/p1542-sq.jpg").hashCode() + ".jpg");
        assertTrue("poster saved at " + poster, poster.isFile() && poster.length() > 0);

        // moments: the saved poster goes to WeChat's timeline as an image
        phone.steps("tap:iv_share_product;wait:3;tap:iv_share_circle;wait:2");
        SendMessageToWX.Req moments = lastSent(weChat);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals(poster.getPath(), ((WXImageObject) moments.message.mediaObject).imagePath);

        // a friend: the mini-program card (drawn from the product, then sent with the page path)
        phone.steps("tap:iv_share_product;wait:3;tap:iv_share_wechat;wait:5");
        SendMessageToWX.Req card = lastSent(weChat);
        assertEquals(SendMessageToWX.Req.WXSceneSession, card.scene);
        WXMiniProgramObject mini = (WXMiniProgramObject) card.message.mediaObject;
        assertEquals("pages/goods/detail?id=1542&shareUserId=100238", mini.path);
        assertEquals("¥62.00 阿克苏冰糖心苹果，糖心饱满，产地直发", card.message.title);
        assertTrue("the card carries a thumbnail", card.message.thumbData != null && card.message.thumbData.length > 0);
    }

    @Test
    public void partnerSharesTheShopMiniProgramFromTheProfile() throws Exception {
        launchToHome();
        // the "share the shop's mini-program" row is a partner's
        logInAs(PARTNER_PHONE);
        WeChatStub weChat = phone.weChat();
        // the card is drawn to a file first: the app asks for the storage permissions
        tapGrantingStorage("my_custom_share_layout");
        phone.waitIdle(5000);
        assertEquals("13", last("share/getShareInfo").params.get("type"));
        SendMessageToWX.Req card = lastSent(weChat);
        WXMiniProgramObject mini = (WXMiniProgramObject) card.message.mediaObject;
        assertEquals("the partner shares as themself", "pages/index/index?shareUserId=100301", mini.path);
        assertEquals("友市小程序：产地好货，直播优选", card.message.title);
        assertTrue("the card carries the drawn thumbnail", card.message.thumbData != null && card.message.thumbData.length > 0);

        // an intern product of the selector's task list: its own share poster
        phone.steps("open:ui.practice.PracticeTaskActivity;wait;tap:text:分享#2;wait:3");
        assertEquals("3303", last("share/getMerchandiseShareItem").params.get("merchandiseId"));
        assertEquals("ProductDetailsPosterActivity", phone.top().getClass().getSimpleName());
        // in no promotion: the normal slogan
        assertShows("陈佳", "¥71.00", "五常稻花香大米 5kg", "长按识别二维码，查看商品详情");
        // the poster shows whole above its worded buttons; a tap on 朋友圈 sends it to Moments
        for (String id : new String[] {"tv_product_title", "tv_normal_price", "tv_product_intro", "iv_mini_code", "ll_share_circle"}) {
            android.graphics.Rect r = new android.graphics.Rect();
            assertTrue(id + " is whole on the screen", phone.find(id).getGlobalVisibleRect(r) && r.height() == phone.find(id).getHeight());
        }
        phone.steps("tap:text:朋友圈;wait");
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, lastSent(weChat).scene);
        // 微信好友 on the other product's poster: the card drawn from it goes to a chat
        phone.steps("tap:text:分享#1;wait:3;tap:text:微信好友;wait:3");
        assertEquals(SendMessageToWX.Req.WXSceneSession, lastSent(weChat).scene);
        assertEquals("pages/goods/detail?id=3301", ((WXMiniProgramObject) lastSent(weChat).message.mediaObject).path);
    }
}
