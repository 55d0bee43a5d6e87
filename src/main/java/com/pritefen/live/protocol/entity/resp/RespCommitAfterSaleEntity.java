package com.pritefen.live.protocol.entity.resp;

/**
 * 售后申请提交
 */
public class RespCommitAfterSaleEntity extends BaseResp {

}
