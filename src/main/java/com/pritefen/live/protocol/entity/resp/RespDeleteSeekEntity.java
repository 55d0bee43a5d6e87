/*
 * Response type with an empty body, so it holds only BaseResp's members.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespDeleteSeekEntity extends BaseResp {

}
