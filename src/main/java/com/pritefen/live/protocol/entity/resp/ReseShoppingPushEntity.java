/*
 * Holds the add-to-cart response, whose data carries just the cart's total item count as an int.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * Description：购物车-商品放入购物车
 */
public class ReseShoppingPushEntity extends BaseResp implements Serializable {

    public Entity data;

    public class Entity{
        public int count;//购物车商品总数量
    }
}
