/*
 * Shopping-cart order request carrying only the merchandise id given to the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 购物车支付下单
 */
public class ReqAddressShoppingEntity extends BaseRequestEntity {
    public String merchandiseId;

    public ReqAddressShoppingEntity (String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }
}
