package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 商品列表
 */
public class ReqMerchlistEntity extends BaseRequestEntity{
    //此处为空
}
