/*
 * Carries money, debitcardid and encryptPd, all as strings. Because the amount stays a String, any
 * formatting has to be done by the caller before construction.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqWithdrawPostEntity extends BaseRequestEntity {

    public String money;
    public String debitcardid;
    public String encryptPd;

    public ReqWithdrawPostEntity(String money, String debitcardid, String encryptPd) {
        this.money = money;
        this.debitcardid = debitcardid;
        this.encryptPd = encryptPd;
    }
}
