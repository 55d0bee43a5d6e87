/*
 * Reuses the address-list item type for the single returned address.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 获取地址详情
 */
public class RespAddressDetailEntity extends BaseResp {

	public RespAddressListEntity.AddressEntity data;
}
