/*
 * Carries a mobile number and an originalPhone value for a verification request; both are stored
 * as given.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqGetVerificationEntity extends BaseRequestEntity {
    public String mobile;
    public String originalPhone;

    public ReqGetVerificationEntity(String mobile,String originalPhone){
        this.mobile = mobile;
        this.originalPhone = originalPhone;
    }
}
