/*
 * Request body that carries a single order id, supplied when the request is constructed.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqShareOrderEvaluateSettingEntity extends BaseRequestEntity {
    public String orderId;

    public ReqShareOrderEvaluateSettingEntity(String orderId){
        this.orderId = orderId;
    }
}
