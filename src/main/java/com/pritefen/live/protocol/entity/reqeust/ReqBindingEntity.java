/*
 * Phone binding request carrying the phone number and the captcha, both set together.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 手机绑定
 */
public class ReqBindingEntity extends BaseRequestEntity {

    public String phone;
    public String captcha;

    public ReqBindingEntity(String phone, String captcha) {
        this.phone = phone;
        this.captcha = captcha;
    }
}
