package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.Product;

/**
 * 商品详情
 */
public class RespAppdetailEntity extends BaseResp {
	/**数据*/
	public Product data;
}
