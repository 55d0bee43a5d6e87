/*
 * UI event message carrying one int code; the class defines no constants for it.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class FloatViewLiveMsg extends EventHub.UI.Msg{

    public int code;

    public FloatViewLiveMsg(int code) {
        this.code = code;
    }
}
