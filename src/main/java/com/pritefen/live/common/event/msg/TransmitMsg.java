/*
 * Event message on EventHub.UI.Msg carrying a status flag and a SellerStoryEntity kept by
 * reference, so handlers see the sender's object itself.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryEntity;

public class TransmitMsg extends EventHub.UI.Msg {
    public boolean status;
    public RespSellerStoryEntity.SellerStoryEntity entity;

    public TransmitMsg(boolean status, RespSellerStoryEntity.SellerStoryEntity entity) {
        this.status = status;
        this.entity = entity;
    }
}
