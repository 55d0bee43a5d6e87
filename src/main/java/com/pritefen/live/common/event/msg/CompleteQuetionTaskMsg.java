/*
 * Payload-free event message extending the base EventHub.Msg, not the UI variant.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 完善我的信息
 */
public class CompleteQuetionTaskMsg extends EventHub.Msg {

    public CompleteQuetionTaskMsg() {
        super();
    }
}
