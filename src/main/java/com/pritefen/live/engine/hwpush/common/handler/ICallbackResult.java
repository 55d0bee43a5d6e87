package com.pritefen.live.engine.hwpush.common.handler;

/**
 * 媒体接入sdk Android 华为推送
 */
public interface ICallbackResult<R> {
	/**
	 * Delivers a return code together with a payload of type R.
	 */
	void onResult(int rtnCode, R data);
}
