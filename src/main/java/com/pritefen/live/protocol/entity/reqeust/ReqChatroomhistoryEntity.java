/*
 * Live room history request by room id, paged by p.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 直播间历史记录
 */
public class ReqChatroomhistoryEntity extends BaseRequestEntity {

    public String id;
    public int p;

    public ReqChatroomhistoryEntity(String id,int p) {
        this.id = id;
        this.p = p;
    }
}
