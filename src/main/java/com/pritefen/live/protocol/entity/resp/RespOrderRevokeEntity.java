/*
 * Order revoke response, Serializable at the outer level, holding a service id, a result message
 * and a result type string.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class RespOrderRevokeEntity extends BaseResp implements Serializable {
    public Entity data;

    public class Entity {
        public String orderServiceId;//订单编辑ID
        public String resultMsg;//最后的结果
        public String resultType;// 订阅字段 0 未匹配上 1.mq消息 2.未返回,
    }
}
