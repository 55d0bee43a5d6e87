/*
 * Leaves data typed as Object, so its shape is not fixed here.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespTeamDetilsEntity extends BaseResp {

    public Object data;
}
