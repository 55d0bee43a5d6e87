package com.pritefen.live.protocol.entity.resp;

/**
 * 推举达人相关
 */
public class RespActivesalerEntity extends BaseResp{

}
