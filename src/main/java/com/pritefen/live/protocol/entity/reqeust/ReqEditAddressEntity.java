/*
 * Holds the address fields for an edit request, with two ways to fill them: set the public fields
 * directly, or pass six of them to the full constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqEditAddressEntity extends BaseRequestEntity {
    public String addressId;
    public String tel;
    public String recipient;
    public String pcd;
    public String address;
    public String type;
    public int defaultAddress;

    /**
     * Leaves every field at its default, meaning null strings and defaultAddress 0, for callers to
     * assign.
     */
    public  ReqEditAddressEntity(){

    }

    /**
     * defaultAddress is not set here, so it stays 0.
     */
    public ReqEditAddressEntity(String addressId, String tel, String recipient, String pcd, String address, String type) {
        this.addressId = addressId;
        this.tel = tel;
        this.recipient = recipient;
        this.pcd = pcd;
        this.address = address;
        this.type = type;
    }
}
