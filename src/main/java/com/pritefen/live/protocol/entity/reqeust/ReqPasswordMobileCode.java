package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description1 请求code
 * @Description2 忘记密码
 */
public class ReqPasswordMobileCode extends BaseRequestEntity {
    /**
     * mobile is private and set only here. No accessor is declared.
     */
    public ReqPasswordMobileCode(String mobile) {
        this.mobile = mobile;
    }
    /**
     * passwordType : 1
     * 1:个人中心修改，需要验证码  mobile：不用传
     * 2:绑定账号，需要验证码 mobile：不用传
     * 3：个人中心忘记密码（输入手机号，验证下手机号是不是这个账号） mobile：需要传
     * 4：个人中心忘记密码（点击确定） mobile：需要传
     */

    private String mobile;
}
