/*
 * Wraps the after-sale record type as this response's data payload.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 获取售后信息
 */
public class RespAfterSaleInfoEntity extends BaseResp {

    public RespAfterSaleInfo data;

}
