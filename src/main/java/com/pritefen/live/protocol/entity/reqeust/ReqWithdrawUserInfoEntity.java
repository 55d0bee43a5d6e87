/*
 * Holds a single dateline string, which the constructor stores unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqWithdrawUserInfoEntity extends BaseRequestEntity {
    public String dateline;

    public ReqWithdrawUserInfoEntity(String dateline) {
        this.dateline = dateline;
    }
}
