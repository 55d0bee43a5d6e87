/*
 * Gift card creation response whose data is the new id as a plain string.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespNewGiftCardIdEntity extends BaseResp {
    //礼品卡新增返回Id

    public String data;


}
