/*
 * Carries a list of cart additions, each pairing a merchtypeid with a quantity.
 */
package com.pritefen.live.protocol.entity.reqeust;

import java.util.List;

/**
 * 购物车添加
 * */
public class ReqShoppingCartPushEntity extends BaseRequestEntity {
	/**
	 * No constructor sets the list, so it starts null until assigned.
	 */
	public List<ShoppingCarPush> list;

	public static class ShoppingCarPush{
		/**自有直播间*/
		public String liveid;
		/**型号ID*/
		public String merchtypeid;
		/**数量*/
		public int num;

		/**
		 * liveid is left null; it can be set only by assigning the field.
		 */
		public ShoppingCarPush(String merchtypeid,  int num){
			this.merchtypeid = merchtypeid;
			this.num = num;
		}
	}
}
