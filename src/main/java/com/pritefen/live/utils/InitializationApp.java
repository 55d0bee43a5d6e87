/*
 * Clears the main data cache and queues on UISerialTask a step that starts a background worker
 * thread, optionally running the queue at once. initData stores the current time under two
 * preference keys. The private constructor leaves only the static methods.
 */
package com.pritefen.live.utils;

import android.os.Looper;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.engine.MainDataCache;

public class InitializationApp {

    private InitializationApp() {
	    
	}
	
	public static void initData() {

	    SharedPreferencesUtils.setParam("locationCheckTime", System.currentTimeMillis());
	    SharedPreferencesUtils.setParam("actionTime", System.currentTimeMillis());
	}
	
	public static void initAppData(boolean startNow) {
		// 内存清理
		MainDataCache.clear();
		// Each run of the queued step starts a new Thread, so the worker never shares a thread
		// with an earlier run.
		UISerialTask.add(new Runnable() {

			@Override
			public void run() {
				// 耗时初始化放到新线程中处理
				Thread task = new Thread(mAnsycTask);
				task.start();
			}
		});
		
		// 马上启动
		if (startNow) {
			UISerialTask.execute(0L);
		}
	}
	
	private static Runnable mAnsycTask = new Runnable() {
		
		@Override
		public void run() {

			Logger.Performance.begin("----------------");
			
			// Gives the worker thread its own Looper; a second prepare on the same thread would
			// throw, which the new thread per run avoids.
			Looper.prepare();
			
			Logger.Performance.end("----------------");
		}
	};
}
