/*
 * Static helpers that send the user to the unknown-sources install permission screen and hand the
 * downloaded APK to the system installer. install builds the path from external storage and
 * AppConfig's upgrade folder, does nothing if the file is missing, and opens it through a
 * FileProvider content URI with read permission granted.
 */
package com.pritefen.live.upgrade;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;

import java.io.File;

public class UpgradeUnknowUtils {
    /**
     * Needs a current activity, since the settings screen is opened for a result from it; below
     * API 26 nothing happens.
     */
    public static void startInstallPermissionSettingActivity(){
        if (Build.VERSION.SDK_INT >= 26) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            AppContext.getApp().getcurrentActivity().startActivityForResult(intent, 10087);
        }
    }
    public static void install(){
        File dir = new File(Environment.getExternalStorageDirectory(), AppConfig.getInstant().getUpgradePath());
        File apkFile = new File(dir.getPath(),"pritefen.apk");
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(AppContext.getApp(), "com.pritefen.fileprovider", apkFile),
                "application/vnd.android.package-archive");
        AppContext.getApp().startActivity(intent);
    }
}
