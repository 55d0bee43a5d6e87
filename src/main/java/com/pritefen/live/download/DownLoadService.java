package com.pritefen.live.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.pritefen.live.common.logger.Logger;

/**
 * 下载服务：持有全局的 DownLoadManager，下载进行时保持进程运行
 */
public class DownLoadService extends Service {

    private static final String TAG = DownLoadService.class.getSimpleName();

    private static DownLoadManager mDownLoadManager;
    private static volatile boolean mRunning = false;

    /**
     * The manager is made on first use, so it can be used before the service has started.
     */
    public static synchronized DownLoadManager getDownLoadManager() {
        if (mDownLoadManager == null) {
            mDownLoadManager = new DownLoadManager();
        }
        return mDownLoadManager;
    }

    /**
     * 服务未运行时启动服务
     */
    public static void checkServer(Context context) {
        if (mRunning) {
            return;
        }
        try {
            context.startService(new Intent(context, DownLoadService.class));
        } catch (RuntimeException e) {
            // e.g. IllegalStateException when the app is in the background; the manager still works.
            Logger.e(TAG, "start DownLoadService failed: " + e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRunning = true;
        getDownLoadManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        mRunning = false;
        super.onDestroy();
    }
}
