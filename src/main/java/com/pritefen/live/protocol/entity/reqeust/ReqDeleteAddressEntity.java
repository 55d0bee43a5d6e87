/*
 * Deletes the address whose id is passed to the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 删除地址信息
 */
public class ReqDeleteAddressEntity extends BaseRequestEntity {

    public String addressId;

    public ReqDeleteAddressEntity( String addressId) {
        this.addressId=addressId;
    }
}
