/*
 * Redemption code response that adds no fields to BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespExclusiveRedemptionCodeEntity extends BaseResp {
}
