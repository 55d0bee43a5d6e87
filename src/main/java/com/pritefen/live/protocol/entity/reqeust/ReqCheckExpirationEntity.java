/*
 * Expiration check request with no fields beyond tag and json.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 检查是否过期
 */
public class ReqCheckExpirationEntity extends BaseRequestEntity {
    public ReqCheckExpirationEntity ( ) {
    }
}
