/*
 * Event message on EventHub.UI.Msg carrying a single isNew flag.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class PushMsg extends EventHub.UI.Msg {
    public boolean isNew;

    public PushMsg(boolean isNew) {
        this.isNew = isNew;
    }
}
