/*
 * Product detail response wrapping one ProductDetailsEntity.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.ProductDetailsEntity;

/**
 * 商品详情
 */
public class RespMerchdetailEntity extends BaseResp {

    public ProductDetailsEntity data;

}
