package com.pritefen.live.protocol.entity.reqeust;

//任务使用
public class ReqUseTaskEntity extends BaseRequestEntity {
}
