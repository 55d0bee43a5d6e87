/*
 * Event message carrying one int type; extends EventHub.Msg, not the UI variant.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class AddPartnerProductMsg extends EventHub.Msg {
    public int type;

    public AddPartnerProductMsg(int type) {
        this.type = type;
    }
}
