/*
 * Checks three runtime permissions and requests only the missing ones in a single system prompt.
 * The outcome reaches the activity's permission-result callback under
 * REQUEST_CODE_RECORD_PERMISSION.
 */
package com.pritefen.live.ui.live.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播推流的工具方法
 */
public class TCUtils {

    /** 推流权限申请的请求码, 结果回到 Activity 的 onRequestPermissionsResult */
    public static final int REQUEST_CODE_RECORD_PERMISSION = 1001;

    /**
     * 检查推流要用的摄像头、麦克风和电话状态权限; 缺少的会一起申请。
     *
     * @return 全部已授予时为 true, 否则为 false (等申请结果)
     */
    public static boolean checkRecordPermission(Activity activity) {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE
        };
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all three are granted nothing is requested, and the caller can go on at once.
        if (missing.isEmpty()) {
            return true;
        }
        // The callback covers only the requested subset. For example, if the camera is already
        // granted, it lists just the microphone and phone-state permissions.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_RECORD_PERMISSION);
        return false;
    }
}
