/*
 * Event carrying a caller tag and a list of Product entries, holding the caller's list reference
 * rather than a copy.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.Product;

import java.util.List;

public class MerchandiseStatusMsg extends EventHub.UI.Msg{


    public String tag;
    public List<Product> list;

    public MerchandiseStatusMsg(String tag, List<Product> list){
        this.tag = tag;
        this.list = list;
    }
}
