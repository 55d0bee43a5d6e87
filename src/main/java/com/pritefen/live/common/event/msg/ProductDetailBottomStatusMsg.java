/*
 * Event carrying one merchTypeId string, stored unchanged and read from the public field.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ProductDetailBottomStatusMsg extends EventHub.UI.Msg{

    public String merchTypeId;

    public ProductDetailBottomStatusMsg(String merchTypeId){
        this.merchTypeId = merchTypeId;
    }
}
