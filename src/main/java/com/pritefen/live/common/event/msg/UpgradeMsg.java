/*
 * Event message on EventHub.UI.Msg carrying one int status, with no range check.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class UpgradeMsg extends EventHub.UI.Msg {
    public int status;

    public UpgradeMsg(int status) {
        this.status = status;
    }
}
