/*
 * Request to open a live room, carrying just its id.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 打开直播间
 */
public class ReqChatroomStartupEntity extends BaseRequestEntity {

    public String id;

    public ReqChatroomStartupEntity(String id) {
        this.id = id;
    }
}
