/*
 * Carries a merchandise id for a PCD list request, stored unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqListPCDEntity extends BaseRequestEntity {
    public String merchandiseId;

    public ReqListPCDEntity(String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }
}
