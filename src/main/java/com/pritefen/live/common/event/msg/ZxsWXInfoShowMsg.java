/*
 * Event message holding an isShow flag and a RespSelectionWXCardEntity.SelectionWXEntity; both are
 * public fields assigned by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;

public class ZxsWXInfoShowMsg extends EventHub.UI.Msg {
    public boolean isShow;
    public RespSelectionWXCardEntity.SelectionWXEntity entity;
    public ZxsWXInfoShowMsg(boolean isShow, RespSelectionWXCardEntity.SelectionWXEntity entity)
    {
        this.isShow = isShow;
        this.entity = entity;
    }
}
