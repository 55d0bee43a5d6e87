/*
 * UI event message wrapping one organization entity from the attention tab response, held by
 * reference as passed.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespAttentionTabEntity;

public class AttentionTabIconMsg extends EventHub.UI.Msg {
    public RespAttentionTabEntity.OrganizationEntity entity;

    public AttentionTabIconMsg(RespAttentionTabEntity.OrganizationEntity entity) {
        this.entity = entity;
    }
}
