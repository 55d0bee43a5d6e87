/*
 * Event message on EventHub.UI.Msg carrying an action string and a status string.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class TipsActionMsg extends EventHub.UI.Msg {
    public String action;
    public String status;

    /**
     * The one-argument form sets status to the string "0", not null.
     */
    public TipsActionMsg(String action) {
        this.action = action;
        status = "0";
    }

    public TipsActionMsg(String action, String status) {
        this.action = action;
        this.status = status;
    }
}
