/*
 * Disables one user or everyone in a room; id and type are both strings.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 禁用用户或全体
 */
public class ReqChatroomDisableEntity extends BaseRequestEntity {
    public String id;
    public String type;

    public ReqChatroomDisableEntity(String id,String type) {
        this.id = id;
        this.type = type;
    }
}
