/*
 * Shows CustomToast entries one at a time. enqueueToast drops any queued entry with the same tag,
 * queues the TN, and starts a worker thread if none is running. The worker shows each TN in turn,
 * waits on the shared lock for that TN's time, then hides it. cancelToast removes matching queued
 * entries and wakes the worker when the matching toast is the one on screen.
 */
package com.pritefen.live.common.toast;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class IToastManager {
    public ConcurrentLinkedQueue<CustomToast.TN> tempQueue = new ConcurrentLinkedQueue<CustomToast.TN>();
    private static IToastManager instance = null;
	public boolean isToastLive=false;
    Object object=new Object();
    private IToastManager(){
    }
    public static IToastManager getInstance(){
        if(instance==null){
            synchronized (IToastManager.class) {
                if (instance == null) {
                    instance = new IToastManager();
                }
            }
        }
        return instance;
    }
    public void enqueueToast(CustomToast.TN tv){
    	cancelToast(tv);
        tempQueue.add(tv);
        // The flag is checked and set under the lock, so only one worker starts at a time.
        synchronized (object) {
        	if(!isToastLive){
        		isToastLive=true;
        		new ToastThread().start();
        	}
        }

    }
    Object currentTag;
    public void cancelToast(CustomToast.TN tv) {
		Iterator<CustomToast.TN> itr = tempQueue.iterator();
		while(itr.hasNext()) {
			CustomToast.TN next=itr.next();
			if (next.getTag().equals(tv.getTag())) {
				itr.remove();
			}
		}
		if (currentTag != null && currentTag.equals(tv.getTag())) {
			synchronized (object) {
				object.notifyAll();
			}
		}
	}
	public class ToastThread extends Thread{
		private String TAG="ToastThread";

		@Override
		public void run() {
			synchronized (object) {
				isToastLive=true;
				while (!tempQueue.isEmpty()) {
					try {
						CustomToast.TN up=tempQueue.poll();
						currentTag = up.hashCode();
						if(up!=null){
							up.show();
							// wait releases the lock, so enqueueToast and cancelToast can take it
							// while a toast is shown; notifyAll from cancelToast ends the wait
							// early.
							object.wait(up.getTime());
							up.hide();
						}
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
				isToastLive=false;
			}
		}
	}
}
