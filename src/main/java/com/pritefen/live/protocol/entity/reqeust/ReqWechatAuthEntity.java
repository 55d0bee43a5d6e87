/*
 * Pairs a code string with a mobile number; the constructor stores both exactly as passed.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqWechatAuthEntity extends BaseRequestEntity {
    public String code;
    public String mobile;

    public ReqWechatAuthEntity(String code, String mobile) {
        this.code = code;
        this.mobile = mobile;
    }
}
