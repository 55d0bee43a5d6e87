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
		// A null list yields an empty string.
		if(list == null){
			return builder.toString();
		}
		for (int i = 0; i < list.size(); i++) {
			ShoppingCartOrderEntity.ShoppingCarMerchEntity merch = list.get(i);
			// Entries that are not Merchtype add nothing.
			if(merch instanceof ShoppingCartOrderEntity.Merchtype){
			     ShoppingCartOrderEntity.Merchtype type = (ShoppingCartOrderEntity.Merchtype) merch;
				// The comma is left off only for the list's final element; for two Merchtype ids a
				// and b the result is "a,b".
				if(i == list.size() - 1){
					builder.append(type.merchtypeid);	
				}else{
					builder.append(type.merchtypeid).append(",");	
				}
			}
		}
		return builder.toString();
	}
	
}
