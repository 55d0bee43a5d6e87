/*
 * Event message on EventHub.UI.Msg with no fields; the empty constructor makes its type the whole
 * signal.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class SeekStarMsg extends EventHub.UI.Msg {

    public SeekStarMsg() {
    }
}
