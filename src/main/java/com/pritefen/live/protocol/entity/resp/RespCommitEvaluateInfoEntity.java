package com.pritefen.live.protocol.entity.resp;

/**
 * 订单评价提交
 */
public class RespCommitEvaluateInfoEntity extends BaseResp {

}
