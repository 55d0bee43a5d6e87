package com.pritefen.live.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.provider.Settings;

import com.pritefen.live.AppTestCase;
import com.pritefen.live.utils.YHDXUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import shopstub.ShopStub;

/**
 * The upgrade check. The shop's latest version is the stand-in's setting (shopstub.latestVersion,
 * as the start takes it); it offers that version to an older app (and forces it on 3.1.0); the app shows
 * the dialog, gets the storage and install permissions, and its service downloads the APK.
 */
public class UpgradeTest extends AppTestCase {

    @After
    public void backToTheBuiltVersion() {
        installedVersion("3.3.0");
        System.clearProperty(ShopStub.LATEST_VERSION_PROPERTY);
    }

    @Test
    public void anUpdateAtStartIsDownloadedByTheService() throws Exception {
        System.setProperty(ShopStub.LATEST_VERSION_PROPERTY, "3.4.0");
        launchToHome();
        assertEquals("3.3.0", request("message/checkversion").params.get("ver"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("发现新版本", "最新版本：3.4.0 安装包大小：28.6M", "以后再说")));

        // storage permissions first (asked one at a time), then the phone's "install unknown apps"
        phone.apply("tap:update_btn");
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", phone.askedPermissions()[0]);
        assertEquals("请打开存储卡读写权限后再更新", toast());
        phone.steps("allow;tap:update_btn");
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", phone.askedPermissions()[0]);
        phone.steps("allow;tap:update_btn");
        assertEquals("安装应用需要打开未知来源权限，请去设置中开启权限", toast());
        assertEquals("the phone's setting is opened", Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, phone.openSetting());
        phone.apply("allow");
        assertTrue("the dialog waits for the user", phone.texts().contains("发现新版本"));
        phone.steps("tap:update_btn;wait");
        assertFalse("a plain update lets the dialog go", phone.texts().contains("发现新版本"));

        // the download service runs: the stand-in's installer package lands on the phone's storage
        for (int i = 0; i < 100 && find("apk/youshi.apk") == null; i++) Thread.sleep(50);
        phone.waitIdle(10000);
        assertNotNull("the APK is fetched from the offered url", find("apk/youshi.apk"));
        assertEquals("下载完成", toast());
        File apk = new File(new File(Environment.getExternalStorageDirectory(), com.pritefen.live.AppConfig.getInstant().getUpgradePath()), "youshi.apk");
        assertArrayEquals(Files.readAllBytes(new File(ShopStub.DEFAULT_DATA, "apk/youshi.apk").toPath()), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
        System.setProperty(ShopStub.LATEST_VERSION_PROPERTY, "3.4.0");
        installedVersion("3.1.0");
        launchToHome();
        assertTrue(phone.texts().contains("发现新版本"));
        assertFalse("no 'later' button", phone.texts().contains("以后再说"));
        phone.apply("back");
        assertTrue("back closes the app rather than the dialog", phone.top() == null || phone.top().isFinishing());
    }

    @Test
    public void settingsOffersTheUpdateInItsRow() throws Exception {
        launchLoggedIn();
        phone.steps("tap:my_setting_layout;wait");
        assertTrue(phone.texts().contains("已是最新版本"));
        phone.steps("back;wait");
        System.setProperty(ShopStub.LATEST_VERSION_PROPERTY, "3.4.0");
        phone.steps("tap:my_setting_layout;wait");
        assertTrue(phone.texts().toString(), phone.texts().contains("检查更新") && !phone.texts().contains("已是最新版本"));
    }

    /** The version the phone has installed (the app also keeps it in YHDXUtils from its start). */
    private static void installedVersion(String v) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = v;
        YHDXUtils.app_version_info = v;
    }

    private static ShopStub.Request find(String path) {
        for (ShopStub.Request r : stub.all()) if (r.path.equals(path)) return r;
        return null;
    }

    private static ShopStub.Request request(String path) {
        ShopStub.Request r = null;
        for (ShopStub.Request q : stub.all()) if (q.path.equals(path)) r = q;
        if (r == null) throw new AssertionError("no request to " + path);
        return r;
    }
}
