/*
 * Default-address request keyed by merchandise id, which is the only field it declares.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 获取默认地址
 */
public class ReqAddressShoppingListEntity extends BaseRequestEntity {
    public String merchandiseId;

    public ReqAddressShoppingListEntity (String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }
}
