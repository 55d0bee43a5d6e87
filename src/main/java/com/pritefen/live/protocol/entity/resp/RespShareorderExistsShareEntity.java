/*
 * Carries whether a share order exists, as a String in existsShareOrder.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespShareorderExistsShareEntity extends BaseResp {

    public Entity data;

    public class Entity {
        // 是否存在分享单
        public String existsShareOrder;
    }
}
