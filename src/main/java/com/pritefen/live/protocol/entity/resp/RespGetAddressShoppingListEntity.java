/*
 * Wraps a list of RespAddressListEntity.AddressEntity items inside an inner Entity class.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespGetAddressShoppingListEntity extends BaseResp{
    public class Entity{
        public List<RespAddressListEntity.AddressEntity> addressList;
    }
    public Entity data;
}
