/*
 * Turns a shopping-cart JSON response into nested, Serializable entities. parser reads code, msg
 * and the data object. It passes the y and n arrays to parserShowEntity and fills the cart address
 * and the promotion map through GsonUtils. parserShowEntity builds one ShowEntity per array
 * element, each with its variant list. It scales price, express fee and promotion amount with
 * BigDecimalUtils using "100" and scale 2, and assembles display tags in the order promotion,
 * brokerage, coupon, with size checks capping them at two. getTagName supplies the promotion tags,
 * and buidlerJSON returns a fixed response text in the same shape.
 */
package com.pritefen.live.protocol.entity.resp;

import android.text.TextUtils;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top-level response: parser sets the inherited code and msg, and data is never null after parser
 * returns, even when parsing fails.
 */
public class ReseShoppingShowEntity extends BaseResp implements Serializable{
	public Entity data;

	/**
	 * Cart payload: parser fills y and n with lists that are empty rather than null when their
	 * arrays are absent.
	 */
	public static class Entity implements Serializable{
		public List<ShowEntity> y;
		public List<ShowEntity> n;
		public List<ShowEntity> yn;
		/**
		 * Read with optString, so a numeric value such as 28800 arrives as its decimal text and a
		 * missing key as an empty string.
		 */
		public String free_shipping_amount;
		public RespAddressListEntity.AddressEntity cart_address;

		/**
		 * Keyed by the object keys under data.promote; filled by a Gson pass over the whole data
		 * text, not field by field.
		 */
		public HashMap<String, ShoppingCartOrderEntity.Promote> promote;

	}

	/**
	 * One merchandise entry of a cart list; after parserShowEntity, expresspath and merchtype_list
	 * are never null, only possibly empty.
	 */
	public static class ShowEntity implements Serializable{
		public String merchandiseid;
		public String shop_id;
		public String suprevip;
		public String title;
		public String abbreviation;
		public boolean crossborder;
		/**
		 * The int fields are read with optInt, so a missing or non-numeric value becomes 0.
		 */
		public int grouponid;
		public String onsale;
		public String saleitem;
		public String tagid;
		public String squarecoverimage;
		public String coverimage;
		public int expressfee;
		/**
		 * A non-empty coupontagid turns on the coupon tag for every variant of this entry in
		 * parserShowEntity.
		 */
		public String coupontagid;
		public String ispromotion;
		public String deleted;
		public int itemtype;
		/**
		 * Gates the brokerage tag that parserShowEntity may append to each variant's tagName.
		 */
		public String brokerage;
		public int soldout;
		public String promote_id;//促销id
		public List<String> expresspath;
		public List<ShoppingCartOrderEntity.Merchtype> merchtype_list;
		public String express_tip;//配送提示
	}

	/**
	 * Never returns null and never throws; a response without a data object still yields an entity
	 * whose data is an empty Entity.
	 */
	public static ReseShoppingShowEntity parser(String json) {
		ReseShoppingShowEntity entity = new ReseShoppingShowEntity();
		entity.data = new Entity();
		try {
			JSONObject jsonObject = new JSONObject(json);
			// Uses the throwing getter before code and msg are assigned, so a response lacking a
			// data object leaves code and msg unset as well.
			JSONObject dataObject = jsonObject.getJSONObject("data");
			entity.code = jsonObject.optInt("code");
			entity.msg = jsonObject.optString("msg");
			JSONArray yArray = dataObject.optJSONArray("y");
			JSONArray nArray = dataObject.optJSONArray("n");
			// If parsing y throws, neither y nor n is assigned and both stay null, since the
			// exception skips straight to the catch.
			entity.data.y = (parserShowEntity(yArray));
			entity.data.n = (parserShowEntity(nArray));
			entity.data.free_shipping_amount = dataObject.optString("free_shipping_amount");
			//购物车选中收货地址信息
			entity.data.cart_address = GsonUtils.fromJson(RespAddressListEntity.AddressEntity.class, dataObject.optString("cart_address"));
			//促销
			PromoteJSON promoteJSON = GsonUtils.fromJson(PromoteJSON.class, jsonObject.optString("data"));
			// PromoteJSON declares only promote, so that second Gson pass over the data text picks
			// up just the promotion map and ignores the other keys.
			entity.data.promote = promoteJSON.promote;
		}catch (Exception e){
			// Exceptions are logged and swallowed; the caller gets whatever fields were assigned
			// before the failure.
			Logger.exception(e);
		}
		return entity;
	}


	/**
	 * Minimal Gson target holding only the promote map from the data object.
	 */
	private class PromoteJSON {
		public HashMap<String,ShoppingCartOrderEntity.Promote> promote;
	}

	/**
	 * A null array gives an empty list; a non-object element makes getJSONObject throw
	 * JSONException, which propagates to the caller.
	 */
	public static List<ShowEntity> parserShowEntity(JSONArray array) throws JSONException {
		List<ShowEntity> listData = new ArrayList<>();
		if(array==null) {
			return listData;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject jsonObject = array.getJSONObject(i);
			ShowEntity entity = new ShowEntity();
			// Text fields use optString, so a missing key becomes an empty string and a JSON null
			// becomes the text "null", which is why later checks compare against "null".
			entity.merchandiseid = jsonObject.optString("merchandiseid");
			entity.suprevip = jsonObject.optString("suprevip");
			entity.title = jsonObject.optString("title");
			entity.abbreviation = jsonObject.optString("abbreviation");
			entity.crossborder = jsonObject.optBoolean("crossborder");
			entity.grouponid = jsonObject.optInt("grouponid");
			entity.onsale = jsonObject.optString("onsale");
			entity.deleted = jsonObject.optString("deleted");
			entity.saleitem = jsonObject.optString("saleitem");
			entity.tagid = jsonObject.optString("tagid");
			entity.squarecoverimage = jsonObject.optString("squarecoverimage");
			entity.coverimage = jsonObject.optString("coverimage");
			entity.expressfee = jsonObject.optInt("expressfee");
			entity.ispromotion = jsonObject.optString("ispromotion");
			entity.coupontagid = jsonObject.optString("coupontagid");
			entity.brokerage = jsonObject.optString("brokerage");
			entity.promote_id = jsonObject.optString("promote_id");
			// Fallback tag list for this entry, copied into a variant's tagName by the branches
			// below when it has entries.
			List<String> listPromoteTag = new ArrayList<>();
			JSONArray expresspath = jsonObject.optJSONArray("expresspath");
			if (expresspath != null) {
				List<String> expresspathList = new ArrayList<>();
				for (int j = 0; j < expresspath.length(); j++) {
					// Each element is cast to String, so a numeric element throws
					// ClassCastException, which escapes this method.
					expresspathList.add((String) expresspath.get(j));
				}
				entity.expresspath = expresspathList;
			} else {
				// An empty list rather than null keeps expresspath non-null for every parsed
				// entry.
				entity.expresspath = new ArrayList<>();
			}

			// Assigned to merchtype_list in both branches below, so a missing merchtype_list key
			// still yields an empty list.
			List<ShoppingCartOrderEntity.Merchtype> listMertype = new ArrayList<>();
			JSONArray merchtype_list = jsonObject.optJSONArray("merchtype_list");
			if (merchtype_list != null){
				for(int j = 0;j < merchtype_list.length();j++){
					JSONObject merchtype_object = merchtype_list.getJSONObject(j);
					ShoppingCartOrderEntity.Merchtype merchtype = new ShoppingCartOrderEntity.Merchtype();
					merchtype.merchtypeid = merchtype_object.optString("merchtypeid");
					merchtype.title = merchtype_object.optString("title");
					merchtype.expressfee = merchtype_object.optString("expressfee");
					// quantity and num fall back to 0 when missing; a quoted number such as "1000"
					// is still read by optInt.
					merchtype.quantity = merchtype_object.optInt("quantity",0);
					merchtype.valid = merchtype_object.optString("valid");
					merchtype.image = merchtype_object.optString("image");
					JSONObject price = merchtype_object.optJSONObject("price");
					if(price == null){
						// A variant without a price object gets the text "0" rather than an empty
						// string.
						merchtype.price = "0";
					}else {
						merchtype.price = price.optString("money");
						// Scaling happens only when compareTo against "0.0" returns 1; for
						// example, money "3000" goes through divs("3000","100",2), otherwise the
						// raw money text is kept.
						if (BigDecimalUtils.compareTo(merchtype.price,"0.0") == 1){
							merchtype.price = BigDecimalUtils.divs(merchtype.price,"100",2);
						}
					}
					// Unlike price, expressfee is scaled whenever it is non-empty, with no sign
					// check; a missing key stays an empty string.
					if (!TextUtils.isEmpty(merchtype.expressfee)) {
						merchtype.expressfee = BigDecimalUtils.divs(merchtype.expressfee,"100",2);
					}
					merchtype.selected = merchtype_object.optString("selected");
					merchtype.updated_at = merchtype_object.optString("updated_at");
					merchtype.invalid_reason = merchtype_object.optString("invalid_reason");
					merchtype.num = merchtype_object.optInt("num", 0);

					//活动信息
					if (!merchtype_object.isNull("promote_info")) {
						String promote_info = merchtype_object.optString("promote_info");
						// optString yields the JSON text of the object; empty text and an empty
						// array "[]" are skipped so Gson is not asked to map them onto
						// PromotionInfo.
						if (!TextUtils.isEmpty(promote_info)&&!TextUtils.equals(promote_info,"[]")) {
							ShoppingCartOrderEntity.PromotionInfo promotionInfo = GsonUtils.fromJson(ShoppingCartOrderEntity.PromotionInfo.class, promote_info);
							merchtype.promotion_info = promotionInfo;
							//促销id
							if (merchtype.promotion_info !=null && !TextUtils.isEmpty(merchtype.promotion_info.promote_id)) {
								merchtype.promotion_info.promotionid = merchtype.promotion_info.promote_id;
							}

							// Same positive-only scaling as price, for example amount 500 goes
							// through divs("500","100",2).
							if(merchtype.promotion_info != null && BigDecimalUtils.compareTo(merchtype.promotion_info.amount,"0.0")== 1){
								merchtype.promotion_info.amount = BigDecimalUtils.divs(merchtype.promotion_info.amount,"100",2);
							}

							//促销标签
							if (promotionInfo != null && !TextUtils.isEmpty(promotionInfo.promotionid)) {
								if (merchtype.promotion_info.tags != null && merchtype.promotion_info.tags.size() > 0) {
									merchtype.tagName = getTagName(merchtype.promotion_info.tags);
								}
							}else {
								if (listPromoteTag.size() > 0) {
									List<String> tmpList = new ArrayList<>();
									tmpList.addAll(listPromoteTag);
									merchtype.tagName = tmpList;
								}
							}

						}else {
							// Promotion text that is empty or "[]" falls back to the entry's
							// fallback tag list, copied so variants do not share one list.
							if (listPromoteTag.size() > 0) {
								List<String> tmpList = new ArrayList<>();
								tmpList.addAll(listPromoteTag);
								merchtype.tagName = tmpList;
							}
						}
					}else {
						List<String> tmpList = new ArrayList<>();
						tmpList.addAll(listPromoteTag);
					}

					//判断返佣标签是否开启
					if (!TextUtils.isEmpty(entity.brokerage) && !TextUtils.equals(entity.brokerage,"0") && !TextUtils.equals(entity.brokerage,"null")) {
						if (merchtype.tagName == null){
							merchtype.tagName = new ArrayList<>();
						}
						boolean isSuperVip = BusinessUtils.isSuperVip();
						// For example, one promotion tag plus brokerage "8" for a super VIP gives
						// two tags, leaving no room for the coupon tag.
						if (isSuperVip && merchtype.tagName.size()<2) {
							merchtype.tagName.add(entity.brokerage);
						}
					}
					if (!TextUtils.isEmpty(entity.coupontagid)) {
						if (merchtype.tagName == null){
							merchtype.tagName = new ArrayList<>();
						}
						// Read from the merchandise object, not the variant, so every variant of
						// the entry gets the same coupon title.
						String coupontagtitle = jsonObject.optString("coupontagtitle");
						merchtype.coupontagtitle = coupontagtitle;
						if (!TextUtils.isEmpty(coupontagtitle) && !TextUtils.equals(coupontagtitle,"null")) {
							// The coupon tag comes last, so it is dropped whenever promotion and
							// brokerage tags already fill both slots.
							if (merchtype.tagName.size()<2) {
								merchtype.tagName.add(coupontagtitle);
							}
						}
					}

					listMertype.add(merchtype);
				}
				entity.merchtype_list = listMertype;
			}else{
				entity.merchtype_list = listMertype;
			}
			listData.add(entity);
		}
		return listData;
	}

	/**
	 * Returns the text of the first two tags in iteration order, though the loop still walks every
	 * tag; for example, tags a, b, c give a and b. Callers pass a non-empty, non-null list.
	 */
	public static List<String> getTagName(List<ShoppingCartOrderEntity.TagEntity> tags){
		List<String> tagName = new ArrayList<>();
		int i = 0;
		for (ShoppingCartOrderEntity.TagEntity entity:tags){
			if (i<2)
			tagName.add(entity.text);
			i++;
		}
		return  tagName;
	}

	/**
	 * Returns one fixed response text shaped like what parser expects, with y, n, cart_address,
	 * free_shipping_amount and promote under data.
	 */
	public static String buidlerJSON(){
		String s = "{\n" +
				"    \"code\":0,\n" +
				"    \"data\":{\n" +
				"        \"y\":[\n" +
				"            {\n" +
				"                \"title\":\"商品标题1\",\n" +
				"                \"coupontagid\":\"1010\",\n" +
				"                \"coupontagtitle\":\"测试用券\",\n" +
				"                \"abbreviation\":\"简称1\",\n" +
				"                \"merchandiseid\":\"3196\",\n" +
				"                \"brokerage\":\"8\",\n" +
				"                \"merchtype_list\":[ \n" +
				"                    {\n" +
				"                        \"merchtypeid\":12604,\n" +
				"                \"num\":\"100\",\n" +
				"                \"quantity\":\"1000\",\n" +
				"\"selected\":\"1\",\n" +
				"                        \"buyprice\":3000,\n" +
				"                        \"promote_info\":{ \n" +
				"                            \"promote_id\":123,\n" +
				"                            \"is_coupon\":1,\n" +
				"                            \"amount\":500,\n" +
				"                            \"limit_type\":1,\n" +
				"                            \"limit_num\":9999,\n" +
				"                            \"limit_already_num\":1,\n" +
				"                            \"gift_merchtype\":{\n" +
				"                                \"merchtypeid\":33,\n" +
				"                                \"image\":\"https://img.shop.example/merchandise/merchtype/1/7/1/5/7/17157_1568283884.png\",\n" +
				"                                \"num\":1,\n" +
				"                                \"title\":\"赠品1\",\n" +
				"                                \"merchtype_title\":\"赠品规格1\"\n" +
				"                            },\n" +
				"                            \"tag\":[\n" +
				"                                 {\"type\" : 1,\"text\" : \"再减￥10\"}\n" +
				"                            ],\n" +
				"                            \"count_down\":10000,\n" +
				"                            \"status\":1,\n" +
				"                            \"preheat_date\":\"2019-10-20 14:00:00\",\n" +
				"                            \"start_date\":\"2019-10-20 14:00:00\",\n" +
				"                            \"end_date\":\"2019-10-20 14:00:00\"\n" +
				"                        }\n" +
				"                    }\n" +
				"                ],\n" +
				"                \"promote_id\":123\n" +
				"            }, {\n" +
				"                \"title\":\"商品标题2\",\n" +
				"                \"coupontagid\":\"1010\",\n" +
				"                \"coupontagtitle\":\"测试用券\",\n" +
				"                \"abbreviation\":\"简称2\",\n" +
				"                \"merchandiseid\":\"3196\",\n" +
				"                \"brokerage\":\"8\",\n" +
				"                \"merchtype_list\":[ \n" +
				"                    {\n" +
				"                        \"merchtypeid\":12604,\n" +
				"                \"num\":\"100\",\n" +
				"\"selected\":\"1\",\n" +
				"                \"quantity\":\"1000\",\n" +
				"                        \"buyprice\":3000,\n" +
				"                        \"promote_info\":{ \n" +
				"                            \"promote_id\":123,\n" +
				"                            \"is_coupon\":1,\n" +
				"                            \"amount\":500,\n" +
				"                            \"limit_type\":1,\n" +
				"                            \"limit_num\":9999,\n" +
				"                            \"limit_already_num\":1,\n" +
				"                            \"gift_merchtype\":{\n" +
				"                                \"merchtypeid\":33,\n" +
				"                                \"image\":\"https://img.shop.example/merchandise/merchtype/1/7/1/5/7/17157_1568283884.png\",\n" +
				"                                \"num\":1,\n" +
				"                                \"title\":\"赠品2\",\n" +
				"                                \"merchtype_title\":\"赠品规格2\"\n" +
				"                            },\n" +
				"                            \"tag\":[\n" +
				"                                 {\"type\" : 1,\"text\" : \"再减￥20\"}\n" +
				"                            ],\n" +
				"                            \"count_down\":10000,\n" +
				"                            \"status\":1,\n" +
				"                            \"preheat_date\":\"2019-10-20 14:00:00\",\n" +
				"                            \"start_date\":\"2019-10-20 14:00:00\",\n" +
				"                            \"end_date\":\"2019-10-20 14:00:00\"\n" +
				"                        }\n" +
				"                    }\n" +
				"                ],\n" +
				"                \"promote_id\":124\n" +
				"            }, {\n" +
				"                \"title\":\"商品标题3\",\n" +
				"                \"coupontagid\":\"1010\",\n" +
				"                \"coupontagtitle\":\"测试用券\",\n" +
				"                \"abbreviation\":\"简称3\",\n" +
				"                \"merchandiseid\":\"3196\",\n" +
				"                \"brokerage\":\"8\",\n" +
				"                \"merchtype_list\":[ \n" +
				"                    {\n" +
				"                        \"merchtypeid\":12604,\n" +
				"                \"num\":\"100\",\n" +
				"                \"quantity\":\"1000\",\n" +
				"                        \"buyprice\":3000,\n" +
				"                        \"promote_info\":{ \n" +
				"                            \"promote_id\":123,\n" +
				"                            \"is_coupon\":1,\n" +
				"                            \"amount\":500,\n" +
				"                            \"limit_type\":1,\n" +
				"                            \"limit_num\":9999,\n" +
				"                            \"limit_already_num\":1,\n" +
				"                            \"gift_merchtype\":{\n" +
				"                                \"merchtypeid\":33,\n" +
				"                                \"image\":\"https://img.shop.example/merchandise/merchtype/1/7/1/5/7/17157_1568283884.png\",\n" +
				"                                \"num\":1,\n" +
				"                                \"title\":\"赠品3\",\n" +
				"                                \"merchtype_title\":\"赠品规格3\"\n" +
				"                            },\n" +
				"                            \"tag\":[\n" +
				"                                 {\"type\" : 1,\"text\" : \"再减￥20\"}\n" +
				"                            ],\n" +
				"                            \"count_down\":10000,\n" +
				"                            \"status\":2,\n" +
				"                            \"preheat_date\":\"2019-10-20 14:00:00\",\n" +
				"                            \"start_date\":\"2019-10-20 14:00:00\",\n" +
				"                            \"end_date\":\"2019-10-20 14:00:00\"\n" +
				"                        }\n" +
				"                    }\n" +
				"                ],\n" +
				"                \"promote_id\":125\n" +
				"            }, {\n" +
				"                \"title\":\"商品标题4\",\n" +
				"                \"coupontagid\":\"1010\",\n" +
				"                \"coupontagtitle\":\"测试用券\",\n" +
				"                \"abbreviation\":\"简称4\",\n" +
				"                \"merchandiseid\":\"3196\",\n" +
				"                \"brokerage\":\"8\",\n" +
				"                \"merchtype_list\":[ \n" +
				"                    {\n" +
				"                        \"merchtypeid\":12604,\n" +
				"                \"num\":\"100\",\n" +
				"                \"quantity\":\"1000\",\n" +
				"                        \"buyprice\":3000\n" +
				"                        \n" +
				"                    }\n" +
				"                ]\n" +
				"         \n" +
				"            }\n" +
				"        ],\n" +
				"        \"n\":[\n" +
				"            {\n" +
				"                \"merchandiseid\":\"2250\",\n" +
				"                \"merchtype_list\":[\n" +
				"                    {\n" +
				"                        \"merchtypeid\":7399\n" +
				"                    }\n" +
				"                ]\n" +
				"            }\n" +
				"        ],\n" +
				"        \"cart_address\":{\n" +
				"           \n" +
				"        },\n" +
				"        \"free_shipping_amount\":28800,\n" +
				"        \"promote\":{\n" +
				"            \"123\":{\n" +
				"                \"promote_id\":123," +
				"                \"promote_name\":\"促销名称\",\n" +
				"                \"promote_rules_type\":0, \n" +
				"                \"promote_rules\":[\n" +
				"                    {\"k\":100,\"v\":10} \n" +
				"                ],\n" +
				"                \"hit_target_rules\":{\"k\":100,\"v\":10}, \n" +
				"                \"hit_target_amount\":10, \n" +
				"                \"about_target_rules\":{\"k\":200,\"v\":20},\n" +
				"                \"about_target_amount\":80\n" +
				"            },\"124\":{\n" +
				"                \"promote_id\":124," +
				"                \"promote_name\":\"促销名称\",\n" +
				"                \"promote_rules_type\":0, \n" +
				"                \"promote_rules\":[\n" +
				"                    {\"k\":100,\"v\":10} \n" +
				"                ],\n" +
				"                \"hit_target_rules\":{\"k\":200,\"v\":10}, \n" +
				"                \"hit_target_amount\":30, \n" +
				"                \"about_target_rules\":{\"k\":300,\"v\":20},\n" +
				"                \"about_target_amount\":80\n" +
				"            }\n" +
				"        }\n" +
				"    }\n" +
				"}\n";
		// Logs the full text under the "showCar" tag before returning it.
		Logger.d("showCar",s);
		return s;
	}

	/**
	 * Address holder with only String fields; parser maps cart_address to
	 * RespAddressListEntity.AddressEntity, not to this type.
	 */
	public static class CartAddress {
		public String addressid;
		public String userid;
		public String recipient;
		public String tel;
		public String address;
		public String province;
		public String city;
		public String district;
		public String isdefault;
		public String preaddress;
		public String deleted;
		public String dateline;
		public String type;
		public String hashcode;
	}
}
