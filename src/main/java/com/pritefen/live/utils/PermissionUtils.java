/*
 * Checks whether this app's notifications are enabled and opens the matching system settings
 * screen.
 */
package com.pritefen.live.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.pritefen.live.AppContext;

/**
 * 通知权限
 */
public class PermissionUtils {

    /**
     * 应用通知是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页（8.0 以下为应用详情页）
     */
    public static void gotoPermission() {
        Context context = AppContext.getApp();
        String packageName = context.getPackageName();
        Intent intent;
        // Android 8.0 and later has a per-app notification screen keyed by a package extra; older
        // versions open the app details screen through a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packageName, null));
        }
        // NEW_TASK is needed because the application context starts the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            details.setData(Uri.fromParts("package", packageName, null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(details);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
