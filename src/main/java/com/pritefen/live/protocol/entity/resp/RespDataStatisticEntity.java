/*
 * Response type adding no fields or methods of its own to BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespDataStatisticEntity extends BaseResp {
}
