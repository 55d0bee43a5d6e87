/*
 * Runs queued Runnables one after another through the handler from UIHandlerUtils.get(). execute
 * waits the given delay first. Each task is then removed from the shared static list, run 50 ms
 * after the previous one, and followed by the next. Tasks added while a chain is running are still
 * picked up, and the chain stops once the list is empty.
 */
package com.pritefen.live.utils;

import java.util.ArrayList;
import java.util.List;

public class UISerialTask {
    private static List<Runnable> mSerialTask = new ArrayList<Runnable>();

    public static void add(Runnable task) {
        mSerialTask.add(task);
    }

    public static void remove(Runnable task) {
        mSerialTask.remove(task);
    }

    public static void execute(long delayMillis) {
        UIHandlerUtils.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                executeNext();
            }
        }, delayMillis);
    }

    private static void executeNext() {
        if (mSerialTask.size() > 0) {
            Runnable task = mSerialTask.remove(0);
            execute(task);
        }
    }

    private static void execute(final Runnable task) {
        UIHandlerUtils.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                task.run();
                executeNext();
            }
        }, 50);
    }
}
