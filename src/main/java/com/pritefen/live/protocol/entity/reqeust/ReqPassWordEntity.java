/*
 * Holds a password and an optional captcha in private fields; the one-argument constructor leaves
 * captcha null, while the two-argument one sets both.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 提交设置密码或修改密码
 */
public class ReqPassWordEntity extends BaseRequestEntity{

    public ReqPassWordEntity(String password) {
        this.password = password;
    }

    public ReqPassWordEntity(String captcha, String password) {
        this.captcha = captcha;
        this.password = password;
    }

    /**
     * captcha : 10000
     * password :    //AES加密
     */

    private String password;
    private String captcha;
}
