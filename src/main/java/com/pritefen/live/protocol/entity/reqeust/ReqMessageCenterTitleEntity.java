package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 消息中心 标题接口
 */
public class ReqMessageCenterTitleEntity extends BaseRequestEntity {
    //为空
}
