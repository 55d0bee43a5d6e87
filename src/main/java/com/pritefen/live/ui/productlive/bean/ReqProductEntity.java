/*
 * Request body holding one merchandise id, set from the single constructor argument.
 */
package com.pritefen.live.ui.productlive.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqProductEntity extends BaseRequestEntity {

	public String merchandiseId;

    public ReqProductEntity(String id){
        merchandiseId = id;
    }
}
