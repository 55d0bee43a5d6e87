/*
 * Close-live request. operatingType is a string code for one of the listed cases. The one-argument
 * constructor leaves trialBroadcastFlag at 0, meaning not a trial broadcast.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 关闭直播间
 */
public class ReqCloseLiveEntity extends BaseRequestEntity {
    public String operatingType;// 1:禁言，2主播关闭直播，3管理员关闭直播，4取消禁言
    public int trialBroadcastFlag;// 试播 1 试播 0不是试播
    public ReqCloseLiveEntity ( String operatingType ) {
        this.operatingType = operatingType;
    }

    public ReqCloseLiveEntity ( String operatingType, int trialBroadcastFlag ) {
        this.operatingType = operatingType;
        this.trialBroadcastFlag = trialBroadcastFlag;
    }
}
