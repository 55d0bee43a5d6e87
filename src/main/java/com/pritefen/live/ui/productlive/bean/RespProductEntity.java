/*
 * Response carrying one product's display fields inside data, with every field, sold-out included,
 * kept as a string.
 */
package com.pritefen.live.ui.productlive.bean;

import com.pritefen.live.protocol.entity.resp.BaseResp;

public class RespProductEntity extends BaseResp {

	public ProductEntity data;

	public class ProductEntity {

		public String merchandiseId;
		public String title;
		public String vipPrice;
		public String coverImage;
		public String soldOut;
		public String abbreviation;
	}
}
