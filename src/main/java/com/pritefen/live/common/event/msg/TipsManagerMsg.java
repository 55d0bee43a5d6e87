/*
 * Event message on EventHub.UI.Msg carrying one lastKey string, stored as given.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class TipsManagerMsg extends EventHub.UI.Msg {

    public String lastKey;

    public TipsManagerMsg(String lastKey) {
        this.lastKey = lastKey;
    }

}
