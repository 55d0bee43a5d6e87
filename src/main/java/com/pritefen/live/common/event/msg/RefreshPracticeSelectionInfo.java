/*
 * Event message carrying one int code; it extends EventHub.Msg rather than EventHub.UI.Msg.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class RefreshPracticeSelectionInfo extends EventHub.Msg {
    public int code;

    public RefreshPracticeSelectionInfo(int code) {
        this.code = code;
    }
}
