package com.pritefen.live.engine.hwpush.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 线程工具：在后台线程池中执行任务
 */
public enum ThreadUtil {
    INST;

    private final ExecutorService mExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ThreadUtil");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * 在后台线程执行
     */
    public void excute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
