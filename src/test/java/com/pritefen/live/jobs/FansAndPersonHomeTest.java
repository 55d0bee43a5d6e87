package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import shopstub.ShopStub;

/** The user's fans and follows from Profile, and another user's home page. */
public class FansAndPersonHomeTest extends LiveJobCase {

    @Test
    public void fansListFollowBackAndOpenAFansHomePage() throws Exception {
        launchLoggedIn();
        phone.steps("tap:ll_fans_item;wait");
        expectTop("FansManagerActivity");
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals("1", sent(sent, "subscribed/listFans").params.get("p"));
        assertTrue(any(sent, "subscribed/listSubscribers"));
        // tab counts from the server; a long nickname is cut to 13 characters
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList(
                "关注 2", "粉丝 3", "果园老陈", "爱吃水果的王阿姨", "杭州滨江区宝妈团购群小助手...")));

        // following a fan back: the request names the fan, the follow count grows
        phone.steps("tap:btnStatus#2;wait");
        assertEquals("300115", sent(stub.takeNew(), "subscribed/subscribe").params.get("subscriberId"));
        assertEquals("已关注", text("btnStatus#2"));
        assertTrue(phone.texts().contains("关注 3"));

        // a fan's avatar opens their home page: header, follow state, showcase
        phone.steps("tap:iv_avatar#1;wait");
        expectTop("PersonHomeActivity");
        assertEquals("200031", sent(stub.takeNew(), "user/shopkeeperInfo").params.get("shopkeeperId"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList(
                "果园老陈", "粉丝 86  |  关注 3", "已关注", "商品 1", "海南金煌芒果")));
        // its 分享 (storage granted first) hands WeChat this user's showcase card
        phone.steps("tap:person_home_iv_share;allow;tap:person_home_iv_share;allow;tap:person_home_iv_share;wait:3");
        assertEquals("果园老陈的商品橱窗，好物都在这里", ((SendMessageToWX.Req) phone.weChat().sent.get(phone.weChat().sent.size() - 1)).message.title);
        // unfollowing there counts the fan out at once
        phone.steps("tap:person_home_tv_focus;wait");
        assertEquals("200031", sent(stub.takeNew(), "subscribed/cancelSubscribe").params.get("subscriberId"));
        assertEquals("关注", text("person_home_tv_focus"));
        assertTrue(phone.texts().contains("粉丝 85  |  关注 3"));
        assertFalse(phone.texts().contains("已关注"));

        // a fan who has no shop: her own name and follows, no one else's products
        phone.steps("back;wait;tap:iv_avatar#2;wait");
        assertEquals("300115", sent(stub.takeNew(), "user/shopkeeperInfo").params.get("shopkeeperId"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(Arrays.asList("爱吃水果的王阿姨", "粉丝 1  |  关注 1", "已关注", "商品 0")));
    }

    @Test
    public void aHomePagesProductsStayListedWhenTheUserComesBack() throws Exception {
        launchLoggedIn();
        phone.steps("tap:ll_fans_item;wait;tap:iv_avatar#1;wait");
        expectTop("PersonHomeActivity");
        assertTrue(phone.texts().contains("海南金煌芒果"));
        // back from the product's detail the page reloads its header and its products
        phone.steps("tap:text:海南金煌芒果;wait;back;wait");
        expectTop("PersonHomeActivity");
        assertTrue(phone.texts().toString(), phone.texts().contains("海南金煌芒果"));
    }

    @Test
    public void followButtonsFollowTheListsMeaningAndRefuseRapidTaps() throws Exception {
        launchLoggedIn();
        phone.steps("tap:ll_fans_item;wait");
        stub.takeNew();
        // in the follow list the shop leader has no button; another followed user unfollows by his id
        selectTab("stl_stick", 0);
        java.util.List<String> texts = phone.texts();
        assertEquals("果园老陈", texts.get(texts.indexOf("小美优选店") + 1));
        phone.steps("tap:btnStatus#4;wait");
        assertEquals("200031", sent(stub.takeNew(), "subscribed/cancelSubscribe").params.get("subscriberId"));
        assertEquals("关注", text("btnStatus#4"));
        assertTrue("one follow fewer", phone.texts().contains("关注 1"));

        // in the fans list only a mutual follow (2) reads as followed: he no longer is; a tap follows him back
        selectTab("stl_stick", 1);
        assertEquals("关注", text("btnStatus#1"));
        phone.steps("tap:btnStatus#1;wait");
        assertEquals("200031", sent(stub.takeNew(), "subscribed/subscribe").params.get("subscriberId"));
        assertEquals("已关注", text("btnStatus#1"));
        // a second tap on the same row within a second is refused
        phone.steps("tap:btnStatus#1");
        assertEquals("请勿频繁操作", toast());
        assertFalse(any(stub.takeNew(), "subscribed/cancelSubscribe"));
    }
}
