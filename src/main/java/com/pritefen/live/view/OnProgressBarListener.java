/*
 * Callback that receives a progress value together with its maximum.
 */
package com.pritefen.live.view;

public interface OnProgressBarListener {
	public void onProgressChange(int current, int max);
}
