/*
 * Event pairing a Product.IntgMerchTypeList with an action string, ADD_EDIT "1" or REDUCE_EDIT
 * "2". The constructor stores any string unchecked, so compare the action with equals.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.Product;

public class MerchandiseEditMsg extends EventHub.UI.Msg {

    public Product.IntgMerchTypeList intgmerchtypelist;
    public String action;

    public final static String ADD_EDIT = "1";
    public final static String REDUCE_EDIT = "2";

    public MerchandiseEditMsg(Product.IntgMerchTypeList list, String action){
        this.intgmerchtypelist = list;
        this.action = action;
    }
}
