/*
 * Response reusing RespAddressListEntity.AddressEntity as its single data field.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespGetAddressShoppingEntity extends BaseResp{
    public RespAddressListEntity.AddressEntity data;
}
