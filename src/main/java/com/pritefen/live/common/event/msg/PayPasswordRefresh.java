/*
 * Event carrying one isRefresh flag, stored as passed to the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class PayPasswordRefresh extends EventHub.UI.Msg {
    public boolean isRefresh;
    public PayPasswordRefresh(boolean isRefresh){
        this.isRefresh = isRefresh;
    }
}
