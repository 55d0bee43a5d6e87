/*
 * Request to enter a live room, identified by its id.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 进入直播间
 */
public class ReqChatroomGoingEntity extends BaseRequestEntity {
    public String id;
    public ReqChatroomGoingEntity(String id) {
        this.id = id;
    }
}
