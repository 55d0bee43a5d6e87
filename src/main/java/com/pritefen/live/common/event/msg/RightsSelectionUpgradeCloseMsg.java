/*
 * Event message on EventHub.UI.Msg carrying one isClose flag; its false initializer is always
 * overwritten by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class RightsSelectionUpgradeCloseMsg extends EventHub.UI.Msg {
    public boolean isClose = false;

    public RightsSelectionUpgradeCloseMsg(boolean isClose) {
        this.isClose = isClose;
    }
}
