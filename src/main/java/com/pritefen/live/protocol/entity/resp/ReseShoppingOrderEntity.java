/*
 * Holds the submit-order response, whose data payload is a ShoppingCartOrderEntity alongside the
 * status fields inherited from BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;

import java.io.Serializable;

/**
 * Description：购物车-结算提交订单
 */
public class ReseShoppingOrderEntity extends BaseResp implements Serializable {

    public ShoppingCartOrderEntity data;
}
