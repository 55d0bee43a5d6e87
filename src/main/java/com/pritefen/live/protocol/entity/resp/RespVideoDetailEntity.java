/*
 * Holds one video as a RespVideoItemEntity in data.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespVideoDetailEntity extends BaseResp{

    public RespVideoItemEntity data;
}
