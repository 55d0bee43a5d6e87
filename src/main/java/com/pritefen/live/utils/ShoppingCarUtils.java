/*
 * Builds the request entities for cart, promotion, subscription and first-order calls. Most
 * builders construct the entity and then store a Gson JSON copy of it in its json field. The push
 * builder serializes the given list instead, and the count, show, check and subscribe builders
 * leave json unset.
 */
package com.pritefen.live.utils;

import com.pritefen.live.protocol.entity.reqeust.ReqCarPromoteEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqFirstordersendEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductSubscribeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartCheckEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartCountEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartRemoveEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartSelectEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartSetaddressEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartShowEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartUpdateEntity;

import java.util.List;

public class ShoppingCarUtils {
	//查看购物车数量
	public static ReqShoppingCartCountEntity buiderShoppingCarCountEntity(){
		return new ReqShoppingCartCountEntity();
	}
	//购物车列表
	public static ReqShoppingCartPushEntity buiderShoppingCarPushEntity(List<ReqShoppingCartPushEntity.ShoppingCarPush> list){
		ReqShoppingCartPushEntity entity = new ReqShoppingCartPushEntity();
		// The json field carries the serialized list, not the entity's own fields.
		entity.json = GsonUtils.toJson(list);
		return entity;
	}
	public static ReqCarPromoteEntity buiderShoppingCarPromoteEntity(int shopType){
		ReqCarPromoteEntity entity = new ReqCarPromoteEntity(shopType);
		// Serialization runs after the constructor has set the entity's values, so the JSON
		// reflects them.
		entity.json = GsonUtils.toJson(entity);
		return entity;
	}
	//购物车列表
	public static ReqShoppingCartShowEntity buiderShoppingCarShowEntity(int shopType){
		ReqShoppingCartShowEntity entity = new ReqShoppingCartShowEntity(shopType);
		return entity;
	}
	//购物车列表 修改商品的规格
	public static ReqShoppingCartSelectEntity buiderShoppingCarSKUSelect(String productId,String selectSKuId){
		ReqShoppingCartSelectEntity entity = new ReqShoppingCartSelectEntity(productId,selectSKuId);
		entity.json = GsonUtils.toJson(entity);
		return entity;
	}
	//购物车列表 删除商品
	public static ReqShoppingCartRemoveEntity buiderShoppingCarRemove(List<String> cartIds){
		StringBuilder cartId = new StringBuilder();
		// Joins the ids with commas and no trailing comma. For example, ["a","b","c"] gives
		// "a,b,c", a single id gives just that id, and an empty list gives an empty string. A null
		// list fails on size().
		for(int i=0;i<cartIds.size();i++){
			if(i==cartIds.size()-1){
				cartId.append(cartIds.get(i));
			}else {
				cartId.append(cartIds.get(i)).append(",");
			}

		}
		ReqShoppingCartRemoveEntity entity = new ReqShoppingCartRemoveEntity(cartId.toString());
		entity.json = GsonUtils.toJson(entity);
		return entity;
	}
	//购物车列表 修改商品数量
	public static ReqShoppingCartUpdateEntity buiderShoppingCarUpdate(String skuId,int quantity){
		ReqShoppingCartUpdateEntity entity = new ReqShoppingCartUpdateEntity(skuId,quantity);
		entity.json = GsonUtils.toJson(entity);
		return entity;
	}
	public static ReqShoppingCartSetaddressEntity buiderShoppingCarAddress(String id){
		ReqShoppingCartSetaddressEntity entity = new ReqShoppingCartSetaddressEntity(id);
		entity.json = GsonUtils.toJson(entity);
		return entity;
	}

	public static ReqShoppingCartCheckEntity buiderShoppingCarCheck(){
		return new ReqShoppingCartCheckEntity();
	}

	public static ReqProductSubscribeEntity buiderSubscribe(String skuId,String product_id){
		return new ReqProductSubscribeEntity(skuId,product_id);
	}

	public static ReqFirstordersendEntity buiderGetFrisrt(ReqFirstordersendEntity entity){
		// Fills json on the caller's own entity and returns that same object, so the argument is
		// modified in place; a null entity throws NullPointerException.
		entity.json = GsonUtils.toJson(entity);
		return entity;
	}
}
