/*
 * Requests the details of an ongoing live room by its id.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 直播间详情
 */
public class ReqChatroomGoingDetailEntity extends BaseRequestEntity {
    public String id;

    public ReqChatroomGoingDetailEntity(String id) {
        this.id = id;

    }
}
