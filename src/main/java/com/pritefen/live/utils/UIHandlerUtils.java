/*
 * A singleton that wraps a Handler on the main looper and is used to run tasks on the UI thread,
 * either now or later.
 */
package com.pritefen.live.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class UIHandlerUtils {

    private static final UIHandlerUtils INSTANCE = new UIHandlerUtils();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UIHandlerUtils() {
    }

    public static UIHandlerUtils get() {
        return INSTANCE;
    }

    /**
     * 投递到主线程执行
     */
    public static void post(Runnable task) {
        INSTANCE.mHandler.post(task);
    }

    /**
     * 已在主线程时直接执行，否则投递到主线程
     */
    public static void execute(Runnable task) {
        // On the main thread the task runs synchronously before execute returns, so it can run
        // ahead of tasks already queued by post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            INSTANCE.mHandler.post(task);
        }
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        // Returns false if the main looper is quitting.
        return mHandler.postDelayed(task, delayMillis);
    }
}
