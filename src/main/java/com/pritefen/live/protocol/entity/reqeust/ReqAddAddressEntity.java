/*
 * Fields for adding a delivery address; defaultAddress is an int flag and every other field is a
 * string.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 添加地址
 */
public class ReqAddAddressEntity extends BaseRequestEntity {
    public String recipient;
    public String tel;
    public String type;
    public String province;
    public String city;
    public String district;
    public String address;
    public String merchandiseId;
    public int defaultAddress;
}
