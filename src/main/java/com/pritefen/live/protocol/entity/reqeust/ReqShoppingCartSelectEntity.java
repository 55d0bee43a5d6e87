/*
 * Pairs a merchtypeid with a status string. It also offers a static helper that joins the
 * merchtypeid of every Merchtype entry in a cart list into one comma-separated string.
 */
package com.pritefen.live.protocol.entity.reqeust;

import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;

import java.util.List;

/**
 * 设置商品是否选中结算
 * */
public class ReqShoppingCartSelectEntity extends BaseRequestEntity {
	public String merchtypeid;
	public String status;
	
	public ReqShoppingCartSelectEntity(String merchtypeid, String status){
		this.merchtypeid = merchtypeid;
		this.status = status;
	}
	/**构造全部选中IDs*/
	public static String builderIDs(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list){
		StringBuilder builder = new StringBuilder();
		// A null list yields an empty string rather than an exception.
		if(list == null){
			return builder.toString();
		}
		// first turns false only after an id is appended, so [X, a, b] with X not a Merchtype
		// still gives "a,b" with no leading comma.
		boolean first = true;
		for (int i = 0; i < list.size(); i++) {
			ShoppingCartOrderEntity.ShoppingCarMerchEntity merch = list.get(i);
			// Entries of any other ShoppingCarMerchEntity subtype are skipped, and a list with no
			// Merchtype entries yields an empty string.
			if(merch instanceof ShoppingCartOrderEntity.Merchtype){
			     ShoppingCartOrderEntity.Merchtype type = (ShoppingCartOrderEntity.Merchtype) merch;
				// A comma is placed only between Merchtype ids; for two Merchtype ids a
				// and b the result is "a,b".
				if(first){
					builder.append(type.merchtypeid);	
					first = false;
				}else{
					builder.append(",").append(type.merchtypeid);	
				}
			}
		}
		return builder.toString();
	}
	
}
