/*
 * Carries an int type, a mobile number and a captcha for a mobile edit request; the values are
 * stored without checks.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqEditmobileEntity extends BaseRequestEntity{
    public int type;
    public String mobile;
    public String captcha;

    public ReqEditmobileEntity(int type, String mobile,String captcha){
        this.type = type;
        this.mobile = mobile;
        this.captcha = captcha;
    }
}
