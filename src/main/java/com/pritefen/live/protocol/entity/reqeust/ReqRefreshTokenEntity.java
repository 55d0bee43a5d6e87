/*
 * Pairs a refresh token with the current token, both stored exactly as passed to the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqRefreshTokenEntity extends BaseRequestEntity {
	public String refreshToken;
	public String token;
	
	public ReqRefreshTokenEntity(String refreshToken,String token){
		this.refreshToken = refreshToken;
		this.token = token;
	}
}
