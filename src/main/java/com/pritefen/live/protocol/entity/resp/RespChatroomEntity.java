package com.pritefen.live.protocol.entity.resp;

/**
 * 创建聊天室
 */
public class RespChatroomEntity extends BaseResp{
}
