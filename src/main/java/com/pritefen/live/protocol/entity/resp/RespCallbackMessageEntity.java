package com.pritefen.live.protocol.entity.resp;

/**
 * 客户端动态消息发送成功后，返回的数据
 */
public class RespCallbackMessageEntity extends BaseResp{

}
