package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 1 & 2 合二为一
 * 1-新手指南 2-做任务得小费 3-充值丶提现
 */
public class ReqPracticeTaskEntity extends BaseRequestEntity{
}
