/*
 * Event carrying one refresh flag, stored as passed to the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ProductDetailRefresh  extends EventHub.UI.Msg {
    public boolean refresh;
    public ProductDetailRefresh(boolean refresh){
        this.refresh = refresh;
    }
}
