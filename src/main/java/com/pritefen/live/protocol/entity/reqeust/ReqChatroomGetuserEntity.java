/*
 * Fetches a user's profile in the chat room by a string user id.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 获取用户资料
 */
public class ReqChatroomGetuserEntity extends BaseRequestEntity {
    public String userid;

    public ReqChatroomGetuserEntity(String userid) {
        this.userid = userid;
    }
}
