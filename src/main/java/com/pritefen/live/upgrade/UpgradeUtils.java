/*
 * Starts an APK download after posting a "downloading" notification, then reports progress and the
 * final outcome. Progress goes to the given Handler as UpdateAPKService.DOWNLOAD_PROESS messages
 * carrying a percent string. When the download ends, handle publishes UpgradeMsg(1) on success or
 * UpgradeMsg(0) on error. downloadFile returns 0 right after queuing the request, before the
 * download finishes.
 */
package com.pritefen.live.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pritefen.live.AppContext;
import com.pritefen.live.common.event.msg.UpgradeMsg;
import com.pritefen.live.protocol.RequestHandler;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 更新时，初始化 Notification 并下载安装包
 */
public class UpgradeUtils {

    public static int downloadFile(Context context, String realURL, String pathName, String fileName, Notification.Builder mBuilder, NotificationManager mNotifyManager, final Handler handler) throws Exception {
        Intent updateIntent = new Intent();
        PendingIntent updatePendingIntent = PendingIntent.getActivity(AppContext.getApp(), 0, updateIntent, 0);
        mBuilder.setContentText("友市正在下载中...");
        mBuilder.setContentIntent(updatePendingIntent); // 设置内容
        // Notification id 0, so each call replaces the same notification.
        mNotifyManager.notify(0, mBuilder.build());
        // 得到这次下载需要传到的文件
        RequestHandler.donwloadFile(realURL, new FileCallBack(pathName, fileName) {
            private float downloadCount;
            private long donwloadingTotalSize = 0L;
            @Override
            public void inProgress(float progress, long total, int id) {
                try {
                    // Without a handler, progress is not reported, but the end result is still
                    // published.
                    if (handler == null) {
                        return;
                    }
                    // Example: progress 0.35 gives 35, a multiple of 5, so "35%" is sent. A
                    // percent of 0 is skipped, and the same percent is sent again if the callback
                    // repeats it.
                    int percent = (int) (progress * 100);
                    if (percent != 0 && percent % 5 == 0) {
                        Log.d("donwload apk %% - shua", String.valueOf(percent));
                        downloadCount += 5;
                        String percentText = percent + "%";
                        Message msg = Message.obtain();
                        msg.what = UpdateAPKService.DOWNLOAD_PROESS;
                        msg.obj = percentText;
                        handler.sendMessage(msg);
                    }
                    Log.d("donwload apk", String.valueOf(progress));
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(Call call, Exception e, int i) {
                handle(false);
            }

            @Override
            public void onResponse(File response, int id) {
                handle(true);
            }
        });

        return 0;
    }

    public static void handle(boolean flag) {
        if (flag) {
            new UpgradeMsg(1).publish();
        } else {
            new UpgradeMsg(0).publish();
        }
    }
}
