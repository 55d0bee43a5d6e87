/*
 * Carries one debitcardid string, which the constructor stores with no check for null or empty.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqWithdrawUnBindingEntity extends BaseRequestEntity {

    public String debitcardid;

    public ReqWithdrawUnBindingEntity(String debitcardid) {
        this.debitcardid = debitcardid;
    }
}
