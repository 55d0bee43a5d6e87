package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;

/**
 * 二维码 带文字
 * msg
 * code 1 下载，2 复制，3 保存
 *
 * 二维码 不带文字
 * entity
 * code 1 下载，2 复制，3 保存 4 分享
 */
public class ManagerChangeCodeMsg extends EventHub.UI.Msg {
    public String msg;
    public int code;
    public RespSelectionWXCardEntity.SelectionWXEntity entity;
    /**
     * Text form, which leaves entity null.
     */
    public ManagerChangeCodeMsg(String msg, int code){
        this.msg = msg;
        this.code = code;
    }

    /**
     * Image form, which leaves msg null. Check which one is set to tell the forms apart.
     */
    public ManagerChangeCodeMsg(RespSelectionWXCardEntity.SelectionWXEntity entity, int code){

        this.code = code;
        this.entity = entity;
    }
}
