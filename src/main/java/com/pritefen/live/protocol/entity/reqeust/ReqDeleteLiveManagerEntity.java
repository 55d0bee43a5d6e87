/*
 * Removes a live room manager, carrying only roomId.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 删除直播管理员
 */
public class ReqDeleteLiveManagerEntity extends BaseRequestEntity {

    public String roomId;

    public ReqDeleteLiveManagerEntity( String roomId) {
        this.roomId=roomId;
    }
}
