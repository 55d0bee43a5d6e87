/*
 * Opens the system location settings screen and falls back to the general settings screen.
 */
package com.pritefen.live.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 定位设置
 */
public class LocationUtils {

    /**
     * 打开系统定位（GPS）设置页，不可用时打开系统设置
     */
    public static void openGPSSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK allows the screen to be started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If neither screen exists, the failure is swallowed and nothing opens.
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(settings);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
