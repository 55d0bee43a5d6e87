/*
 * Event message derived from EventHub.UI.Msg that carries a single boolean status to its
 * subscribers.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ProductDetailShareDialogMsg extends EventHub.UI.Msg {
    public boolean status;

    public ProductDetailShareDialogMsg(boolean status) {
        this.status = status;
    }
}
