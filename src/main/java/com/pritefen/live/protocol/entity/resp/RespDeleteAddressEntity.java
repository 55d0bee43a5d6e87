/*
 * Delete address response; it carries only what BaseResp itself declares.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespDeleteAddressEntity extends BaseResp {
}
