/*
 * Requests identity verification history for the address whose id is passed to the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 身份认证历史记录
 */
public class ReqAddressListHistoryIdCardEntity extends BaseRequestEntity {

    public String addressId;

    public ReqAddressListHistoryIdCardEntity( String addressId) {
        this.addressId=addressId;
    }
}
