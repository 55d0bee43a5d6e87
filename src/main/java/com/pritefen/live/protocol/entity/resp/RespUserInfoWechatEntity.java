/*
 * Keeps its fields on the top level rather than under data, as most responses here do: profile
 * fields, openid, unionid and refreshToken.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespUserInfoWechatEntity extends BaseResp{

    public int salerAndSeller;
    public String nickname;
    public int sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
    public String openid;
    public String unionid;
    public String refreshToken;
}
