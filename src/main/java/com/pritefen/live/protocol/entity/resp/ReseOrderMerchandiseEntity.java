/*
 * Order share-display data: buyer nickname, avatar and order date with its text form, plus a list
 * of items. Each item carries a price and a group price, a description, a cover image, a slogan
 * and share links.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 *  订单晒单商品
 */
public class ReseOrderMerchandiseEntity extends BaseResp implements Serializable{
	public Entity data;

	public class Entity implements Serializable {
		public String nickName;
		public String avatar;
		public String orderDate;
		public String orderDateText;
		public List<Images> itemList;
	}

	public class Images implements Serializable{
		public String price;
		public String abbreviation;
		public String squareCoverImage;
		public String slogon;
		public String shareUrl;
		public String shortUrl;
		public String grouponPrice; //拼团价
	}

}
