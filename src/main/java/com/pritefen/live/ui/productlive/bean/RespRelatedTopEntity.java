/*
 * Response of the sticky call, with BaseResp fields and a single string in data.
 */
package com.pritefen.live.ui.productlive.bean;

import com.pritefen.live.protocol.entity.resp.BaseResp;

public class RespRelatedTopEntity extends BaseResp {

	public String data;
}
