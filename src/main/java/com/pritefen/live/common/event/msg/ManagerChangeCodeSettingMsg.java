/*
 * Event carrying only a RespSelectionWXCardEntity.SelectionWXEntity reference, stored as passed;
 * it has no code field of its own.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;

/**
 * 二维码 不带文字
 * entity
 * code 1 下载，2 复制，3 保存 4 分享
 */
public class ManagerChangeCodeSettingMsg extends EventHub.UI.Msg {
    public RespSelectionWXCardEntity.SelectionWXEntity entity;
    public ManagerChangeCodeSettingMsg(RespSelectionWXCardEntity.SelectionWXEntity entity){
        this.entity = entity;
    }
}
