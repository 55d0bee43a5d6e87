/*
 * Holds WeChat login fields as flat strings: tokens, expiry, open and union ids, profile data, and
 * an error code with its message.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 微信登录返回数据
 */
public class RespAuthWechatEntity extends BaseResp{

	public String access_token;
	public String avatar;
	public String errcode;
	public String errmsg;
	public String expires_in;
	public String nickname;
	public String openid;
	public String phone;
	public String refresh_token;
	public String scope;
	public String unionid;

}
