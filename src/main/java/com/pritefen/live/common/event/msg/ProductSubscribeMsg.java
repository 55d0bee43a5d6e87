/*
 * Event message on EventHub.UI.Msg carrying a merchtypeid string and an int traget, both stored
 * exactly as passed.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ProductSubscribeMsg extends EventHub.UI.Msg {

    public String merchtypeid;
    public int traget;

    public ProductSubscribeMsg(String merchtypeid, int traget) {
        this.merchtypeid = merchtypeid;
        this.traget = traget;
    }
}
