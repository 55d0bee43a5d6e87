/*
 * Defers product-status events by tag. put holds a message in a shared static map, replacing any
 * earlier one for that tag, and publish(tag) later sends it.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.MerchandiseStatus;

import java.util.HashMap;
import java.util.Map;

public class OnProductUpdateMsg extends EventHub.UI.Msg{

    private static Map<String, OnProductUpdateMsg> mMapping = new HashMap<String, OnProductUpdateMsg>();

    public MerchandiseStatus status;

    public static void put(String tag, MerchandiseStatus status){
        mMapping.put(tag, new OnProductUpdateMsg(status));
    }

    public static void publish(String tag){
        // Removing first means a second publish with the same tag, or one without a prior put,
        // finds null and sends nothing.
        OnProductUpdateMsg msg = mMapping.remove(tag);
        if(msg != null) msg.publish();
    }

    public OnProductUpdateMsg(MerchandiseStatus status){
        this.status = status;
    }
}
