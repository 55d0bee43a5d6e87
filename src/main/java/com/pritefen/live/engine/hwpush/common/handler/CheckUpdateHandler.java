package com.pritefen.live.engine.hwpush.common.handler;

/**
 * 媒体接入sdk Android 华为推送
 */
public interface CheckUpdateHandler extends ICallbackCode {

}
