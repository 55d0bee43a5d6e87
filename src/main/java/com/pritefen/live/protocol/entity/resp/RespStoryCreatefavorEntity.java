/*
 * Declares no members of its own; everything it holds comes from BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespStoryCreatefavorEntity extends BaseResp {

//      点赞
}
