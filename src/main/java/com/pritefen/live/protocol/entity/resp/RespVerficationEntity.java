/*
 * Adds no members; all it has is inherited from BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespVerficationEntity extends BaseResp {
}
