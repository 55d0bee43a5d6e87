/*
 * Event wrapping a RespPopUpWindowCheckEntity.PopUpWindowCheckEntity; the constructor keeps the
 * caller's reference and accepts null.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespPopUpWindowCheckEntity;

/**
 * 支付成功弹窗
 */

public class PopUpWindowMsg extends EventHub.UI.Msg{

    public RespPopUpWindowCheckEntity.PopUpWindowCheckEntity data;

    public PopUpWindowMsg(RespPopUpWindowCheckEntity.PopUpWindowCheckEntity data){
        this.data = data;
    }

}
