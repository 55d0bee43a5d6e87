/*
 * Event carrying a single from string, stored as passed to the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class InviteCodeMessage extends EventHub.UI.Msg {

    public String from;

    public InviteCodeMessage(String from){
        this.from = from;
    }

}
