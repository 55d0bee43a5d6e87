/*
 * Event message carrying one Product; unlike most messages here it extends EventHub.Msg rather
 * than EventHub.UI.Msg.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.Product;

public class ProductSelectMsg extends EventHub.Msg {

    public Product product;

    public ProductSelectMsg(Product product) {
        this.product = product;
    }
}
