package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.pritefen.live.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 49: the hidden server switch (7 taps on the blank strip at the bottom) and the log switch. */
public class DebugToolsTest extends AppTestCase {

    @Test
    public void sevenTapsOnTheLoginScreenOpenTheServerSwitchWhichSavesTheAddress() throws Exception {
        launchToHome();
        phone.apply("tap:main_my_linear");
        for (int i = 0; i < 6; i++) phone.apply("tap:setting_ip_tv");
        assertTrue("six taps are not enough", phone.top().getClass().getName().endsWith("VerficationActivity"));
        phone.apply("tap:setting_ip_tv");
        assertTrue(phone.top().getClass().getName().endsWith("SettingIPActivity"));
        assertTrue(phone.texts().toString(), phone.texts().contains("自定义环境：" + stub.baseUrl()));

        phone.steps("type:edit=https://dev2.shop.example/;tap:setting_btn;wait");
        SharedPreferences prefs = settings();
        assertEquals("https://dev2.shop.example/", prefs.getString("ips", null));
        assertEquals(4, prefs.getInt("ip_index", 0));
        assertNull("the app closes to start again on the new server", phone.top());
    }

    @Test
    public void theLogSwitchFromSettingsFlipsTheSavedFlag() throws Exception {
        launchLoggedIn();
        phone.steps("tap:my_setting_layout;wait");
        for (int i = 0; i < 7; i++) phone.apply("tap:setting_ip_tv");
        assertTrue(phone.texts().contains("日志开关： 日志已关闭"));
        phone.steps("tap:ip_text#5;wait");
        assertEquals(1, settings().getInt("is_open_logger", 0));
        assertEquals("the server setting is kept", stub.baseUrl(), settings().getString("ips", null));
        assertNull(phone.top());
    }

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pritefenFour", 0);
    }
}
