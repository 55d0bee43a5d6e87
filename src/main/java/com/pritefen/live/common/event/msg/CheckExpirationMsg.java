/*
 * UI event message carrying a CheckExpiration response object and an int from, both stored as
 * passed.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespCheckExpirationEntity;

public class CheckExpirationMsg extends EventHub.UI.Msg {
    public RespCheckExpirationEntity.CheckExpiration data;
    public int from;

    public CheckExpirationMsg(RespCheckExpirationEntity.CheckExpiration data, int from) {
        this.data = data;
        this.from = from;
    }
}
