/*
 * Event carrying one refresh flag, stored as passed to the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class LoginStatusUpdate extends EventHub.UI.Msg {
    public boolean refresh;
    public LoginStatusUpdate(boolean refresh){
        this.refresh = refresh;
    }
}
