/*
 * Holds private captcha and mobile strings; because both are Strings, a constructor call with the
 * two swapped still compiles.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqPasswordMobileVerify extends BaseRequestEntity {

    public ReqPasswordMobileVerify(String captcha, String mobile) {
        this.captcha = captcha;
        this.mobile = mobile;
    }

    /**
     * captcha : 5432
     */

    private String captcha;
    private String mobile;
}
