/*
 * Event carrying a single closeDialog flag, set by the constructor and read as a public field.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class GrowUpDialogMsg extends EventHub.UI.Msg {
    public boolean  closeDialog;

    public GrowUpDialogMsg(boolean closeDialog){
        this.closeDialog = closeDialog;
    }
}
