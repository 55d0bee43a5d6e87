/*
 * Holds the set-address response, whose data type declares no fields, so the inherited status
 * fields carry its result.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * Description：购物车-设置地址
 */
public class ReseShoppingSetaddressEntity extends BaseResp implements Serializable {

    public Entity data;

    public class Entity{
    }
}
