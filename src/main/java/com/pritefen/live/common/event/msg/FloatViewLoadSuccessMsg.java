/*
 * UI event message delivering a loaded HomeFloatViewEntity; the constructor stores the reference
 * as passed, so it may be null.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespHomeFloatViewEntity;

public class FloatViewLoadSuccessMsg extends EventHub.UI.Msg {
    public RespHomeFloatViewEntity.HomeFloatViewEntity data;

    public FloatViewLoadSuccessMsg(RespHomeFloatViewEntity.HomeFloatViewEntity data) {
        this.data = data;
    }
}
