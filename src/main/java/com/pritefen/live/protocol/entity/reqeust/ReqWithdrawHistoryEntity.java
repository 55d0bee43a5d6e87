/*
 * Request holding only the int p, set by its single constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqWithdrawHistoryEntity extends BaseRequestEntity {
    public int p;

    public ReqWithdrawHistoryEntity(int p) {
        this.p = p;
    }
}
