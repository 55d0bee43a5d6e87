/*
 * Declares no fields of its own beyond those of BaseRequestEntity.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 小伙伴邀请记录
 */
public class ReqSelectorInvitedRecordEntity extends BaseRequestEntity {
    public ReqSelectorInvitedRecordEntity() {
    }
}
