package com.pritefen.live.protocol.entity.resp;

/**
 * 直接提示错误
 *
 */
public class RespNullEntity extends BaseResp {

}
