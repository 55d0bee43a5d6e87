/*
 * Product detail request carrying only the merchandise id passed in.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 获取商品详情
 */
public class ReqAppdetailEntity extends BaseRequestEntity {
    public String merchandiseId;
    public ReqAppdetailEntity ( String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }
}
