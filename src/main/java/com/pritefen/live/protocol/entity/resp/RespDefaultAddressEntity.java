/*
 * Response type that declares nothing beyond what BaseResp already provides.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespDefaultAddressEntity extends BaseResp {
}
