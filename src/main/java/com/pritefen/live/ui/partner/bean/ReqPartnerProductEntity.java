/*
 * Request body asking for the products of the showcase user merchandiseShowcaseUserId, one page at
 * a time through p and size.
 */
package com.pritefen.live.ui.partner.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqPartnerProductEntity extends BaseRequestEntity {
    public String merchandiseShowcaseUserId;
    public int p;
    public int size;

    public ReqPartnerProductEntity(String merchandiseShowcaseUserId,int p,int size){
        this.merchandiseShowcaseUserId = merchandiseShowcaseUserId;
        this.p = p;
        this.size = size;
    }

}
