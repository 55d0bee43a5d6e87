/*
 * Response for the selectable product list: data wraps a list of merchandiseItem rows, each with
 * an isSelected flag. The presenter hands it to the view even when data or the list is null or
 * empty.
 */
package com.pritefen.live.ui.productlive.bean;

import com.pritefen.live.protocol.entity.resp.BaseResp;

import java.util.List;

public class RespProductSelectItemEntity extends BaseResp{


	public ProductRelatedEntity data;

	public class ProductRelatedEntity{

		public List<merchandiseItem> merchandiseList;
	}


	public class merchandiseItem{


		public String merchandiseId;
		public String title;
		public String price;
		public String coverImage;
		public boolean isSelected;

	}
}
