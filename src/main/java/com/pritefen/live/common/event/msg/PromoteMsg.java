/*
 * Event message on EventHub.UI.Msg that carries one RespCarPromoteEntity.Promote by reference, so
 * handlers see the sender's object itself.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespCarPromoteEntity;

public class PromoteMsg extends EventHub.UI.Msg {
    public RespCarPromoteEntity.Promote data;

    public PromoteMsg(RespCarPromoteEntity.Promote data) {
        this.data = data;
    }
}
