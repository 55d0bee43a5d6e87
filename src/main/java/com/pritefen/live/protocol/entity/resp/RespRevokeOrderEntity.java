/*
 * Returns a list of entries, each pairing a serviceReason String with a title String.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespRevokeOrderEntity extends BaseResp implements Serializable {


    public List<Entity> data;

    public class Entity{
        /**
         * serviceReason : 地方
         */
        public String serviceReason;
        /**
         * 2019年标准版
         */
        public String title;
    }
}
