package com.pritefen.live.protocol.entity.resp;

/**
 * 申请练习发布结果
 */
public class RespApplyPracticeSelectionEntity extends BaseResp {

}
