/*
 * Event message on EventHub.UI.Msg carrying one int count, num, with no range check.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ShoppingCarCountMsg extends EventHub.UI.Msg {
    public int num;
    public ShoppingCarCountMsg(int num) {
        this.num = num;
    }
}
