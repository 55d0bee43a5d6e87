/*
 * Response that extends BaseResp with one public String field, edit.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespEditdescriptionEntity extends BaseResp {

    public String edit;
}
