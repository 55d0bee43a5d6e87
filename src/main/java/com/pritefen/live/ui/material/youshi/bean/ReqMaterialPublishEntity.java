/*
 * Request entity holding only an orderId, which is package-private, unlike sibling request fields.
 */
package com.pritefen.live.ui.material.youshi.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqMaterialPublishEntity extends BaseRequestEntity {
    String orderId;

    public ReqMaterialPublishEntity(String orderId){
        this.orderId = orderId;
    }
}
