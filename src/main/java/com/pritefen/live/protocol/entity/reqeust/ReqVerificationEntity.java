/*
 * Carries a mobile number, captcha, code and originalPhone as strings, all stored as given, nulls
 * included. It extends ReqEquipmentntity rather than BaseRequestEntity directly, so it also holds
 * whatever fields that class defines.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqVerificationEntity extends ReqEquipmentntity {
    public String mobile;
    public String captcha;
    public String code;
    public String originalPhone;

    public ReqVerificationEntity(String mobile, String captcha, String code, String originalPhone) {
        this.mobile = mobile;
        this.captcha = captcha;
        this.code = code;
        this.originalPhone = originalPhone;
    }
}
