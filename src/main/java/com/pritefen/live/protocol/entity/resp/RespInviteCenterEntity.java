/*
 * Invite center response holding one inviteImgUrl string in an inner Entity.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespInviteCenterEntity extends BaseResp {
    public Entity data;

    public class Entity{
        public String inviteImgUrl;
    }
}
