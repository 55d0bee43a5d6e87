/*
 * Bind response whose static InviteCodeBinder declares no fields at all.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespInviteCodeBindEntity extends BaseResp {

    public InviteCodeBinder data;

    public static class InviteCodeBinder {

    }
}
