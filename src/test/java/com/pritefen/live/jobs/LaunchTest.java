/*
 * Robolectric checks of the splash screen, driven through the phone helper's step strings: one
 * test denies the location prompt, the other grants it and then presses back before the delayed
 * handoff runs.
 */
package com.pritefen.live.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritefen.live.AppTestCase;

import org.junit.Test;

/** The splash asks for the location and opens the main screen after its wait, even if refused. */
public class LaunchTest extends AppTestCase {

    @Test
    public void aRefusedLocationStillLeadsToTheMainScreenAfterTheWait() throws Exception {
        phone.launch();
        Activity splash = phone.top();
        assertTrue(splash.getClass().getName().endsWith(".SplashScreenActivity"));
        assertArrayEquals(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
                phone.askedPermissions());

        phone.apply("deny");
        assertEquals("获取位置权限失败，请手动开启", toast());
        // Checked before the "wait" step, because the main screen only appears once the delay has
        // run.
        assertSame("the main screen waits for the splash's 2 s", splash, phone.top());
        phone.apply("wait");
        assertTrue(phone.top().getClass().getName().endsWith(".ui.MainActivity"));
        assertTrue("the splash leaves the back stack", splash.isFinishing() || splash.isDestroyed());
    }

    @Test
    public void backDuringTheSplashWaitLeavesTheAppClosed() throws Exception {
        phone.launch();
        // Back comes after granting but inside the delay, so by the time the wait ends nothing
        // should be left on top.
        phone.steps("allow;back;wait");
        assertNull("the main screen opens after the user left", phone.top());
    }
}
