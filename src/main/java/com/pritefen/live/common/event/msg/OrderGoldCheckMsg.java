/*
 * Event carrying one isGoldCheck flag passed to the constructor and exposed as a public field.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class OrderGoldCheckMsg extends EventHub.UI.Msg{
    public boolean isGoldCheck;
    public OrderGoldCheckMsg(boolean isGoldCheck){
        this.isGoldCheck = isGoldCheck;
    }
}
