package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 商品列表标签
 */
public class ReqMerchtagsEntity extends BaseRequestEntity{
    //为空
}
