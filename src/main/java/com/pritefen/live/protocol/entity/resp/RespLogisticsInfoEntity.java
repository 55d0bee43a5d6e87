/*
 * Logistics info response wrapping one LogisticsInfoEntity.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 物流信息
 */
public class RespLogisticsInfoEntity extends BaseResp {
    public LogisticsInfoEntity data;
}
