/*
 * Scroll callbacks: bottom reached, scroll started, and finger lifted off the screen.
 */
package com.pritefen.live.im.callback;

public interface IMTouchListener {
    /**到达底部*/
    public void onBootomEdge();

    /**滑动开始状态*/
    public void onStartScrollStatus();

    /**松开手指且手指离开屏幕时状态*/
    public void onStopScrollStatus();
}
