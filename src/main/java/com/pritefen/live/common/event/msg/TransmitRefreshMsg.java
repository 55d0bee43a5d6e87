/*
 * Event message on EventHub.UI.Msg carrying one applySuccess flag, set only by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class TransmitRefreshMsg  extends EventHub.UI.Msg {
    public boolean applySuccess;
    public TransmitRefreshMsg(boolean applySuccess) {
        this.applySuccess =applySuccess;
    }
}
