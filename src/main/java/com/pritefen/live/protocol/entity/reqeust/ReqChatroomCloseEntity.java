/*
 * Request to close a live room, carrying only the room id.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 关闭直播间
 */
public class ReqChatroomCloseEntity extends BaseRequestEntity {

    public String id;

    public ReqChatroomCloseEntity(String id) {

        this.id = id;
    }
}
