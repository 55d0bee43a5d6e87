/*
 * Fetches the default address by the address id passed to the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 根据地址id获取默认地址
 */
public class ReqDefaultAddressEntity extends BaseRequestEntity {
    public String addressId;
    public ReqDefaultAddressEntity ( String addressId) {
        this.addressId = addressId;

    }

}
