/*
 * Requests material info for one live presentation, identified by presentationid.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 获取直播素材信息
 */
public class ReqChatMaterialInfoEntity extends BaseRequestEntity {
    public String presentationid;
    public ReqChatMaterialInfoEntity ( String presentationid) {
        this.presentationid = presentationid;
    }
}
