/*
 * Event message on EventHub.UI.Msg carrying a status flag, with a constructor for each way of
 * setting it.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ShareDialogMsg extends EventHub.UI.Msg {
    public boolean status;

    public ShareDialogMsg(boolean status) {
        this.status = status;
    }

    /**
     * The no-argument form defaults status to true.
     */
    public ShareDialogMsg() {
        this.status = true;
    }
}
