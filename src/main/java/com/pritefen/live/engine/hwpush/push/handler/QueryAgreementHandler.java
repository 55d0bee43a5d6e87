package com.pritefen.live.engine.hwpush.push.handler;

import com.pritefen.live.engine.hwpush.common.handler.ICallbackCode;

/**
 * 媒体接入sdk Android 华为推送
 */
public interface QueryAgreementHandler extends ICallbackCode {

}
