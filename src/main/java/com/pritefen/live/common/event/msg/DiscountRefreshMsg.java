/*
 * UI event message carrying one reload flag, stored as given by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class DiscountRefreshMsg extends EventHub.UI.Msg {

    public boolean reload;

    public DiscountRefreshMsg(boolean reload) {
        this.reload = reload;
    }
}
