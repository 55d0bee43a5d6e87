/*
 * Event carrying one boolean status passed to the constructor and exposed as a public field.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 完善邀请码
 */

public class InviteCodeBindSuccess extends EventHub.UI.Msg {

    public boolean status;

    public InviteCodeBindSuccess(boolean status){
        this.status = status;
    }
}
