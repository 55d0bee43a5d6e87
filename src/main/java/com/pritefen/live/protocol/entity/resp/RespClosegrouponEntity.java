package com.pritefen.live.protocol.entity.resp;

/**
 * 关闭拼团
 */
public class RespClosegrouponEntity extends BaseResp {

}
