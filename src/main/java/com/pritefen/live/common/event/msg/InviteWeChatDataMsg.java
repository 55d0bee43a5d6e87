/*
 * Event wrapping a RespinvteShareJsAppEntity.Data share payload; the constructor keeps the
 * caller's object reference rather than a copy.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespinvteShareJsAppEntity;

/**
 * 新的h5分享数据
 */

public class InviteWeChatDataMsg extends EventHub.UI.Msg {
    public RespinvteShareJsAppEntity.Data shareData;

    public InviteWeChatDataMsg(RespinvteShareJsAppEntity.Data shareData){
        this.shareData = shareData;
    }
}
