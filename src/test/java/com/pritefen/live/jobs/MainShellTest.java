/*
 * Checks the main screen's shell: a logged-out user is sent to the login screen from every tab
 * except Home, and the float image and the after-login pop-up open their topic. It also covers the
 * push prompt that holds back the upgrade check, and the double back press that closes the app.
 * count() drains the stub's new requests, so each call sees only traffic since the previous drain.
 */
package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.pritefen.live.AppTestCase;
import com.pritefen.live.engine.PopUpWindowEngine;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import shopstub.ShopStub;

/** The main screen's tabs, float image, server pop-up, push prompt and double-back exit. */
public class MainShellTest extends AppTestCase {

    @Test
    public void tabsOtherThanHomeAskForALoginAndTheFloatImageOpensItsTopic() throws Exception {
        launchToHome();
        for (String tab : new String[]{"main_rights_linear", "main_car_linear", "main_my_linear"}) {
            // The tab is tapped while logged out, so each of the three tabs must open the login
            // screen, and closing it must land on the main screen again.
            phone.apply("tap:" + tab);
            assertTrue(tab, phone.top().getClass().getName().endsWith("VerficationActivity"));
            phone.steps("tap:rlClose;wait");
            assertTrue(phone.top().getClass().getName().endsWith(".ui.MainActivity"));
        }
        assertTrue("Home is still shown", phone.texts().contains("休闲零食"));
        phone.steps("tap:home_iv_float;wait");
        assertTrue(phone.top().getClass().getName().endsWith("ShoppingSubjectActivity"));
        // The same topic id 303 is expected from the float image here and from the server pop-up
        // in the next test.
        assertEquals("303", phone.top().getIntent().getStringExtra("specialTopicId"));
    }

    @Test
    public void theServerPopUpAfterLoginOpensItsTopic() throws Exception {
        // Without this reset, a pop-up already shown by an earlier test in the same process would
        // keep this one from appearing.
        PopUpWindowEngine.getInstance().isShow = false; // shown at most once per process
        launchToHome();
        phone.steps("tap:main_my_linear;type:verifytelephone=13700007788;tap:getverifycode;wait;type:verifycode=" + SMS_CODE + ";tap:login_btn;wait");
        assertTrue("a user with a pop-up gets it over the main screen", phone.top().getClass().getName().endsWith("HomePopUpActivity"));
        phone.steps("tap:iv_pop_img;wait");
        assertTrue(phone.top().getClass().getName().endsWith("ShoppingSubjectActivity"));
        assertEquals("303", phone.top().getIntent().getStringExtra("specialTopicId"));
    }

    @Test
    public void withNotificationsOffThePushPromptComesBeforeTheUpgradeCheck() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are switched off through the Robolectric shadow before launch, so the app
        // finds them disabled at startup.
        shadowOf(nm).setNotificationsEnabled(false);
        launchToHome();
        phone.waitIdle(2000);
        assertTrue(phone.texts().toString(), phone.texts().contains("开启消息通知"));
        // This drain consumes everything so far, so the check after closing the prompt counts only
        // requests made once it is closed.
        assertEquals("no upgrade check while the prompt is up", 0, count("message/checkversion"));
        phone.steps("tap:cancel_tv;wait");
        assertFalse(phone.texts().contains("开启消息通知"));
        assertTrue("closing it starts the upgrade check", count("message/checkversion") > 0);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        launchToHome();
        Activity main = phone.top();
        phone.apply("back");
        // The first back press only shows the exit toast and leaves the main activity running.
        assertEquals("再按一次退出友市", toast());
        assertFalse(main.isFinishing());
        phone.apply("back");
        // Either state is accepted, because the activity may have gone past finishing to destroyed
        // by the time this is checked.
        assertTrue(main.isFinishing() || main.isDestroyed());
    }

    private static int count(String path) {
        int n = 0;
        for (ShopStub.Request r : stub.takeNew()) if (r.path.equals(path)) n++;
        return n;
    }
}
