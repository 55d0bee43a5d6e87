/*
 * Request body naming one product (merchandiseId) together with the showcase it belongs to
 * (showcaseId).
 */
package com.pritefen.live.ui.partner.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqShowCaseEntity extends BaseRequestEntity {
    public String merchandiseId;
    public String showcaseId;

    public ReqShowCaseEntity(String merchandiseId,String showcaseId){
        this.merchandiseId = merchandiseId;
        this.showcaseId = showcaseId;
    }

}
