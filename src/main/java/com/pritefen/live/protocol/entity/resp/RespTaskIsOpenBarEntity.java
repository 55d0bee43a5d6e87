/*
 * Carries isOpen as an int flag under data.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespTaskIsOpenBarEntity extends BaseResp{

    public Entity data;

    public class Entity {
        public int isOpen;
    }
}
