/*
 * Approval list request: approvalType picks the tab and p the page, and the constructor always
 * fixes size at 10 per page.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 审批列表
 */
public class ReqApprovalListEntity extends BaseRequestEntity {

    public int approvalType;//审批类型:0-未审批 1-我发起的 2-我审批的；

    public int p;

    public int size;

    public ReqApprovalListEntity (int approvalType, int p) {
        this.approvalType = approvalType;
        this.p = p;
        this.size = 10;
    }
}
