/*
 * Nests a full RespVideoListEntity, itself a BaseResp, as data.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespUserVideoListEntity extends BaseResp{

    public RespVideoListEntity data;

}
