/*
 * Order receipt: order id, time, recipient, phone and address, item count, total and shipping fee
 * as strings, and the merchandise list.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class ReseOrderReceiptEntity extends BaseResp implements Serializable{
	
	public Entity data;
	
	public static class Entity implements Serializable {
		
		public String orderId;
		public String dateline;
		public String recipient;
		public String mobile;
		public String recipientAddress;
		public String merchNum;
		public String totalPrice;
		public String expressFee;
		/**
		 * Per the note, one item is enough to show when several come back, so a reader taking the
		 * first entry should guard against an empty or null list.
		 */
		public List<Merchandise> merchandiseList ;  // 如果多条数据  只取一条就行

	}

	public static class Merchandise implements Serializable{
		public String price;
		public String merchandiseAbbreviation;
		public String merchTypeId;
		public String merchtypeImage;
		public String num;
		public String merchtypeTitle;
	}
}
