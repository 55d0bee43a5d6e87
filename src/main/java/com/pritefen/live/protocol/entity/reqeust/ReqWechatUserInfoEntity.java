/*
 * Holds the access_token and openid strings. Both are set by the only constructor, left public,
 * and neither is validated.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqWechatUserInfoEntity extends BaseRequestEntity {

    public String access_token;
    public String openid;

    public ReqWechatUserInfoEntity(String access_token, String openid) {
        this.access_token = access_token;
        this.openid = openid;
    }
}
