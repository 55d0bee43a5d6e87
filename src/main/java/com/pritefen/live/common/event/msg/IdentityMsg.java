/*
 * Event carrying one integer code, stored unchanged for subscribers to read.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class IdentityMsg extends EventHub.UI.Msg {
    public int code;

    public IdentityMsg(int code){
        this.code = code;
    }
}
