/*
 * Event carrying an integer network state, stored unchanged for subscribers.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class NetStateChangeMsg extends EventHub.UI.Msg {
    public int netState;

    public NetStateChangeMsg(int netState) {
        this.netState = netState;
    }

}
