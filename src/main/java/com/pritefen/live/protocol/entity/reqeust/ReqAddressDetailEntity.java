/*
 * Request for one address's details, identified by the address id passed in.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 地址详情
 */
public class ReqAddressDetailEntity extends BaseRequestEntity {
    public String addressId;
    public ReqAddressDetailEntity ( String addressId) {
        this.addressId=addressId;
    }

}
