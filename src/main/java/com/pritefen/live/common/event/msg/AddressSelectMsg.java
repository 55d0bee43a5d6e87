/*
 * UI event message reporting a selected address together with a from string.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;

public class AddressSelectMsg extends EventHub.UI.Msg {
    public AddressSelectMsg(String from, RespAddressListEntity.AddressEntity entity) {
        this.from = from;
        this.entity = entity;
    }

    /**
     * Same as the two-argument form but forwards token to the EventHub.UI.Msg constructor; the
     * other form uses that class's no-argument constructor.
     */
    public AddressSelectMsg(Object token, String from, RespAddressListEntity.AddressEntity entity) {
        super(token);
        this.from = from;
        this.entity = entity;
    }

    public String from;
    public RespAddressListEntity.AddressEntity entity;
}
