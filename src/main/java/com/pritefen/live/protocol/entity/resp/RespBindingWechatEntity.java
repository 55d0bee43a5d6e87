/*
 * Returns the same login record type that the user response uses.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 微信绑定
 */

public class RespBindingWechatEntity extends BaseResp {
 public RespUserEntity.Login data;
}
