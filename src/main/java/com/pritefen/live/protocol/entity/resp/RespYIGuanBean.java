/*
 * Response type that adds no fields to BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespYIGuanBean extends BaseResp{
}
