/*
 * Returns one live-list item, reusing the live list's item type.
 */
package com.pritefen.live.protocol.entity.resp;

/**
  * 关注直播接口
  */
public class RespAttentionLiveEntity extends BaseResp{

	public RespLiveListEntity.LiveListItemEntity data;

}
