/*
 * Records a chosen discount: the user's coupon id together with the selected
 * RespDiscountInfoEntity.DiscountInfoEntity details.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;

public class DiscountSelectEntity {
    public String userCouponId;
    public RespDiscountInfoEntity.DiscountInfoEntity currentDiscountEntity;
}
