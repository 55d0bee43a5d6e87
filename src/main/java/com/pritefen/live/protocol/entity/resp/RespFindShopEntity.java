/*
 * Response carrying a ShopBindingEntity as its single data field.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.ShopBindingEntity;

public class RespFindShopEntity extends BaseResp {
    public ShopBindingEntity data;

}
