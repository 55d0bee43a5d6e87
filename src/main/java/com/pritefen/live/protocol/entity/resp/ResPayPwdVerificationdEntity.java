/*
 * Pay-password verification response with no fields beyond those declared by BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

public class ResPayPwdVerificationdEntity extends BaseResp{
}
