package com.pritefen.live.engine.hwpush.common.handler;

/**
 * 媒体接入sdk Android 华为推送
 */
public interface ICallbackCode {
    /**
     * Base callback for a single return code; the handler interfaces that declare no methods
     * extend it.
     */
    void onResult(int rtnCode);
}
