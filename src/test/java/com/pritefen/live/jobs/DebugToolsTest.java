/*
 * Drives the app through the phone driver to open the hidden server switch and check what it saves
 * in the "pritefenFour" preferences, flips the log flag on that same switch page, and starts the
 * log upload service with taps in Settings. The upload test points the cloud bucket at a temporary
 * directory through a system property, then polls that directory for the uploaded files.
 */
package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.pritefen.live.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The hidden server switch (7 taps on the blank strip at the bottom) and the log switch;
 * the log upload service that four taps in Settings start.
 */
public class DebugToolsTest extends AppTestCase {

    @Test
    public void sevenTapsOnTheLoginScreenOpenTheServerSwitchWhichSavesTheAddress() throws Exception {
        launchToHome();
        phone.apply("tap:main_my_linear");
        // Six taps leave VerficationActivity on top; only the seventh, below, opens
        // SettingIPActivity.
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
        // From Settings, seven taps open the same switch page, where the sixth entry (ip_text#5)
        // is the log switch.
        for (int i = 0; i < 7; i++) phone.apply("tap:setting_ip_tv");
        assertTrue(phone.texts().contains("日志开关： 日志已关闭"));
        phone.steps("tap:ip_text#5;wait");
        assertEquals(1, settings().getInt("is_open_logger", 0));
        assertEquals("the server setting is kept", stub.baseUrl(), settings().getString("ips", null));
        assertNull(phone.top());
    }

    @Test
    public void fourTapsInSettingsUploadTheSdkLogsToTheCloud() throws Exception {
        Path bucketRoot = Files.createTempDirectory("cos");
        // Set before launch so the uploader writes into the temporary directory; the finally block
        // clears it so later tests don't inherit it.
        System.setProperty("cos.bucket.dir", bucketRoot.toString());
        try {
            launchLoggedIn();
            // the IM and live SDKs' logs on the phone (their native parts write none here)
            phone.steps("tap:my_setting_layout;wait;file:tencent/imsdklogs/com/pritefen/live/imsdk_20261217.log=IM log;"
                    + "file:Android/data/com.pritefen.live/files/log/tencent/liteav/LiteAV_20261217.xlog=LiteAV log");
            phone.steps("tap:setting_webview_tv;tap:setting_webview_tv;tap:setting_webview_tv;wait");
            // takeEvents drains the events, so the check after the fourth tap sees only what that
            // tap caused.
            assertTrue("three taps start nothing", phone.takeEvents().stream().noneMatch(e -> e.contains("IMLogServer")));
            phone.steps("tap:setting_webview_tv;wait");
            assertTrue(phone.takeEvents().contains("service started: com.pritefen.live.imlog.IMLogServer"));
            List<String> stored = new ArrayList<>();
            // The files show up some time after the service starts, so this polls every 100 ms, at
            // most 50 times (about 5 s), until two files exist.
            for (int i = 0; i < 50 && stored.size() < 2; i++) {
                Thread.sleep(100);
                try (Stream<Path> files = Files.walk(bucketRoot)) {
                    // The regex drops the first path segment, the bucket's folder, so
                    // "bucket/livelog/im/..." compares as "livelog/im/..."; sorting puts im before
                    // live.
                    stored = files.filter(Files::isRegularFile).map(f -> bucketRoot.relativize(f).toString().replaceFirst("^[^/]+/", "")).sorted().collect(Collectors.toList());
                }
            }
            // The key's folder uses today's date, while the file names keep their own fixed date.
            String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()); // the phone's today
            assertEquals(List.of("livelog/im/" + day + "/name:李晓梅,id:100238/imsdk_20261217.log",
                    "livelog/live/" + day + "/name:李晓梅,id:100238/LiteAV_20261217.xlog"), stored);
        } finally {
            System.clearProperty("cos.bucket.dir");
        }
    }

    private static SharedPreferences settings() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("pritefenFour", 0);
    }
}
