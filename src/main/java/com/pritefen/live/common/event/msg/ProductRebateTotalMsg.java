/*
 * Event message on EventHub.UI.Msg that carries a rebate total as a String, stored as given with
 * no parsing.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ProductRebateTotalMsg extends EventHub.UI.Msg {
    public String totalRebate;

    public ProductRebateTotalMsg(String totalRebate) {
        this.totalRebate = totalRebate;
    }
}
