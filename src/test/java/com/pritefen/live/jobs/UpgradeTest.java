package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.pritefen.live.AppTestCase;
import com.pritefen.live.upgrade.UpdateAPKService;
import com.pritefen.live.utils.YHDXUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import shopstub.ShopStub;

/**
 * Job 52: the upgrade check. The stand-in offers 3.4.0 to an installed 3.2.0 (and forces it on 3.1.0);
 * the app shows the dialog, gets the storage and install permissions, and its service downloads the APK.
 */
public class UpgradeTest extends AppTestCase {

    @After
    public void backToTheBuiltVersion() {
        installedVersion("3.3.0");
    }

    @Test
    public void anUpdateAtStartIsDownloadedByTheService() throws Exception {
        installedVersion("3.2.0");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        launchToHome();
        assertEquals("3.2.0", request("message/checkversion").params.get("ver"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("发现新版本", "最新版本：3.4.0 安装包大小：28.6M", "以后再说")));

        // storage permissions first (asked one at a time), then the phone's "install unknown apps"
        phone.apply("tap:update_btn");
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", phone.askedPermissions()[0]);
        assertEquals("请打开存储卡读写权限后再更新", toast());
        phone.steps("allow;tap:update_btn");
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", phone.askedPermissions()[0]);
        phone.steps("allow;tap:update_btn");
        assertEquals("安装应用需要打开未知来源权限，请去设置中开启权限", toast());
        assertTrue("the dialog waits for the phone's setting", phone.texts().contains("发现新版本"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        phone.apply("tap:update_btn");
        assertFalse("a plain update lets the dialog go", phone.texts().contains("发现新版本"));

        Intent start;
        do start = shadowOf(app).getNextStartedService();
        while (start != null && !UpdateAPKService.class.getName().equals(start.getComponent().getClassName()));
        assertNotNull("the download service is started", start);
        Robolectric.buildService(UpdateAPKService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 100 && find("apk/youshi-3.4.0.apk") == null; i++) Thread.sleep(50);
        phone.waitIdle(10000);
        assertNotNull("the APK is fetched from the offered url", find("apk/youshi-3.4.0.apk"));
        assertEquals("下载完成", toast());
        File apk = new File(new File(Environment.getExternalStorageDirectory(), com.pritefen.live.AppConfig.getInstant().getUpgradePath()), "youshi.apk");
        assertTrue(apk.getPath(), apk.isFile() && Files.size(apk.toPath()) > 0);
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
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
        installedVersion("3.2.0");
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
