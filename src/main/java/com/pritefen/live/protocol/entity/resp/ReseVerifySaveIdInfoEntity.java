/*
 * Holds the result of identity verification: the real-name record id plus the ID number and name
 * that were saved.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * 身份实名认证、绑定接口
 */
public class ReseVerifySaveIdInfoEntity extends BaseResp implements Serializable {
    public Entity data;

    public class Entity  implements Serializable{
        public String realNameId;
        public String idCard;
        public String idName;
    }
}
