package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 消息列表
 */
public class ReqMessageListEntity extends BaseRequestEntity {

    //为空
}
