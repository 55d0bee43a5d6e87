/*
 * Event carrying one integer closeMsg code, stored unchanged by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class LiveCloseMsg extends EventHub.UI.Msg {

    public int closeMsg;

    public LiveCloseMsg(int closeMsg){
        this.closeMsg = closeMsg;
    }
}
