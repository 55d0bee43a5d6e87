/*
 * Requests a page of the address list; page is the only field it declares.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 获取地址列表
 */
public class ReqAddressListEntity extends BaseRequestEntity {
    public int page;

    public ReqAddressListEntity (int page) {
        this.page = page;
    }
}
