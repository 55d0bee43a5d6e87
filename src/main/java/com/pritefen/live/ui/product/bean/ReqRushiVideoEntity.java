/*
 * Request body for rushi videos, holding only the merchandise id on top of the base request
 * fields.
 */
package com.pritefen.live.ui.product.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqRushiVideoEntity extends BaseRequestEntity {
    public String merchandiseId;

    public ReqRushiVideoEntity(String merchandiseId) {

        this.merchandiseId = merchandiseId;
    }
}
