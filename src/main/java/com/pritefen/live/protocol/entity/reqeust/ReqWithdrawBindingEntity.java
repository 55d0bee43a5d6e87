/*
 * Collects a card number, an ID card number, an ID name, a mobile number and a captcha. The
 * constructor takes them in the field order (cardno, idcard, idname, mobile, captcha) and stores
 * all five unchecked. All five are Strings, so callers must keep this order, because the compiler
 * cannot catch swapped arguments.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqWithdrawBindingEntity extends BaseRequestEntity{
    public String cardno;
    public String idcard;
    public String idname;
    public String mobile;
    public String captcha;

    public ReqWithdrawBindingEntity(String cardno, String idcard, String idname, String mobile, String captcha) {
        this.cardno = cardno;
        this.idcard = idcard;
        this.idname = idname;
        this.mobile = mobile;
        this.captcha = captcha;
    }
}
