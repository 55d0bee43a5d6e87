/*
 * Event message on EventHub.UI.Msg carrying one int state, with no range check.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class VideoPlayDoneMsg extends EventHub.UI.Msg {

    public int state;
    public VideoPlayDoneMsg(int state) {

        this.state = state;
    }
}
