/*
 * Carries an approval flag isApprove with a user id and a leader apply id; the constructor stores
 * all three as given.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqInternshipApprovalStatusEntity extends BaseRequestEntity {
    public int isApprove;
    public String userId;
    public String leaderApplyId;

    public ReqInternshipApprovalStatusEntity(int isApprove, String userId, String leaderApplyId) {
        this.isApprove = isApprove;
        this.userId = userId;
        this.leaderApplyId = leaderApplyId;
    }
}
