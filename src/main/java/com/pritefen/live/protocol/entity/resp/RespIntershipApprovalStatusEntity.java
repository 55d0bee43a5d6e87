/*
 * Approval status response that adds no fields to BaseResp.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespIntershipApprovalStatusEntity extends BaseResp {

}
