/*
 * Wraps one merchandise id for a detail query; the only constructor sets it.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 商品详情
 */
public class ReqMerchdetailEntity extends BaseRequestEntity {
    public ReqMerchdetailEntity(String merchandiseid) {
        this.merchandiseid = merchandiseid;
    }

    public String merchandiseid;//商品id
}
