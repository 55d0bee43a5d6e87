package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import shopstub.ShopStub;

/**
 * Chat rooms and presentations (Easemob, legacy; reached from the stories feed's presentation
 * block): a finished presentation's room shows its history from the server, the list shows
 * every presentation, an upcoming one opens its preview page, and a running one opens its room,
 * where no messages come since the IM SDK cannot start on the JVM.
 */
public class ChatRoomsTest extends ContentJobCase {

    @Test
    public void opensFinishedUpcomingAndRunningPresentations() throws Exception {
        launchLoggedIn();
        phone.steps("open:ui.seek.SeekActivity;wait");
        closeGuides();
        stub.takeNew();

        // the finished presentation's room: its history from the server
        phone.steps("tap:group_info_layout;wait");
        assertTop("ChatActivity");
        assertScreen("高山苹果品鉴发布会", "已结束", "热度 1280", "高山红富士 5斤装",
                "大家好，今天给大家介绍今年的高山红富士。", "挑苹果看果蒂和底部的颜色，越红越甜。");
        List<ShopStub.Request> sent = stub.takeNew();
        assertEquals("6105", sent(sent, "presentation/detail").params.get("id"));
        assertEquals("6105", sent(sent, "chatroom/going").params.get("id"));
        ShopStub.Request history = sent(sent, "chatroom/chatroomhistory");
        assertEquals("6105", history.params.get("id"));
        assertEquals("1", history.params.get("p"));

        // a tap on the room's product card opens that product
        tapText("高山红富士 5斤装");
        phone.waitIdle(20000);
        assertTop("ProductDetailThirdActivity");
        assertEquals("1541", sent(stub.takeNew(), "merchandiseDetail/getBasicDetail").params.get("merchandiseId"));
        phone.steps("back;wait");
        assertTop("ChatActivity");

        // its share card: the presentation's details, its start as the feed gives it
        // (the QR code is drawn on a worker thread, which a wait does not wait for)
        phone.steps("tap:common_head_right_lay;wait;allow;wait;wait:3");
        assertTop("ConferenceShareUIActivity");
        assertScreen("阿敏带你认识今年的高山苹果", "寻味师：寻味师阿敏", "高山苹果品鉴发布会");
        assertScreen("2026-03-19 20:00发布"); // the feed's 03月19日 20:00: the phone in China time
        // its QR code: the presentation's share page, drawn to a file for the card
        java.io.File qr = new java.io.File(com.pritefen.live.AppConfig.getInstant().getShareQrImagePath(), (stub.baseUrl() + "presentation/share/6105").hashCode() + ".jpg");
        assertTrue("QR code at " + qr, qr.isFile() && qr.length() > 0);
        assertTrue("the card shows it", ((android.widget.ImageView) phone.find("qrcode_iv")).getDrawable() != null);
        phone.steps("back;wait");

        // all presentations
        phone.steps("back;wait;tap:group_all_tv;wait");
        assertTop("ConferenceActivity");
        assertScreen("苹果的三种吃法", "进行中", "215", "夏季床品怎么选", "03月26日 20:00");
        assertEquals("1", sent(stub.takeNew(), "presentation/lists").params.get("p"));

        // the upcoming one: its preview page
        tapText("夏季床品怎么选");
        phone.waitIdle(20000);
        assertTop("ConferenceDetailsActivity");
        assertScreen("夏季床品怎么选");
        android.webkit.WebView web = webView(phone.top().getWindow().getDecorView());
        assertEquals(stub.baseUrl() + "presentation/foreshow/6112", Shadows.shadowOf(web).getLastLoadedUrl());

        // the running one: the room opens, the IM login never completes, so no messages and no history
        phone.steps("back;wait");
        stub.takeNew();
        tapText("苹果的三种吃法");
        phone.waitIdle(20000);
        assertTop("ChatActivity");
        // its heat is the one the list showed
        assertScreen("苹果的三种吃法", "热度 215");
        // the room's clock runs from its time, ten minutes back: minutes and seconds only
        assertTrue(screenTexts().toString(), screenTexts().stream().anyMatch(t -> t.matches("已进行 \\d\\d:\\d\\d")));
        sent = stub.takeNew();
        assertEquals("6120", sent(sent, "chatroom/going").params.get("id"));
        assertEquals(0, count(sent, "chatroom/chatroomhistory"));
        assertFalse(screenTexts().contains("大家好，今天给大家介绍今年的高山红富士。"));
    }

    private static android.webkit.WebView webView(android.view.View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
