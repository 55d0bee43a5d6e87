/*
 * Types data as a bare Object, so this class defines nothing about its contents.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespUploadingEntity extends BaseResp {
    public Object data;
}
