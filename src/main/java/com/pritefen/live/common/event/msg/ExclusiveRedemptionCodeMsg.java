/*
 * Event message on the base EventHub.Msg carrying one isRefresh flag, stored as given.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ExclusiveRedemptionCodeMsg extends EventHub.Msg {

    public boolean isRefresh;

    public ExclusiveRedemptionCodeMsg(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
