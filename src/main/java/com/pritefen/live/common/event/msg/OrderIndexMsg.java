/*
 * Event carrying one integer status, stored unchanged by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class OrderIndexMsg extends EventHub.UI.Msg{
    public int status;
    public OrderIndexMsg(int status){
        this.status = status;
    }
}
