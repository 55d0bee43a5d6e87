/*
 * Request body of three integers, type, p and size, copied unchanged from the constructor;
 * LiveProductPresenter.loadSelectedProductList builds one per call.
 */
package com.pritefen.live.ui.productlive.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqSelectedProductEntity extends BaseRequestEntity {

    public int type;
    public int p;
    public int size;

    public ReqSelectedProductEntity(int type, int p, int size){
        this.type = type;
        this.p = p;
        this.size = size;
    }
}
