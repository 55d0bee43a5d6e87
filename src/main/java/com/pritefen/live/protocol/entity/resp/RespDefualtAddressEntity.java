/*
 * Separate class from RespDefaultAddressEntity, and it also adds nothing to BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespDefualtAddressEntity extends BaseResp {
}
