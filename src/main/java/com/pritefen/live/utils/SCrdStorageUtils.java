/*
 * Checks the external storage write and read permissions and, when one is missing, requests it
 * with its own request code.
 */
package com.pritefen.live.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * 存储卡读写权限
 */
public class SCrdStorageUtils {

    /** 申请写权限的请求码 */
    public static final int REQUEST_WRITE_STORAGE = 225;
    /** 申请读权限的请求码 */
    public static final int REQUEST_READ_STORAGE = 226;

    /**
     * 已有读写权限返回 true；否则先申请写、再申请读（每次只申请一项）并返回 false，授权后需再次操作。
     * 与 ShareManager / ShareProductDetailDialog 的 checkScrdStorage 规则相同。
     */
    public static boolean checkScrdStorage(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0 以下安装时即授予
            return true;
        }
        // Write is checked first; while it is missing, read is not requested in the same call, so
        // the caller must call again once the result arrives.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The result comes back to the activity's onRequestPermissionsResult with this request
            // code.
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
            return false;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
            return false;
        }
        return true;
    }
}
