/*
 * Parses the cart checkout response JSON into this entity, whose data is a
 * ShoppingCartOrderEntity. builder reads code, msg and the scalar totals from the "data" object
 * and converts the money totals from fen to yuan with setMoney. It then runs Gson three times over
 * the same "data" text, using small wrapper classes to pull out the address, the shop list and
 * checkList. checkList is first read as a map keyed by tag name; if that parse or its processing
 * throws, it is re-read as an array through builderOrder. Other failures are logged, and the
 * partly filled entity is still returned.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.ShopCarEntity;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description：购物车-结算
 */
public class ReseShoppingCheckSubmitEntity extends BaseResp implements Serializable {

    /**
     * builder assigns this before any parsing, so an entity returned from builder has non-null
     * data even when parsing fails.
     */
    public ShoppingCartOrderEntity data;

    /**
     * Used only by builderOrder to pull merchandise_list out of one checkList array element
     * through Gson.
     */
    public class MerchandiseEntity implements Serializable {
        List<ReseShoppingShowEntity.ShowEntity> merchandise_list;
    }

    /**
     * Wrapper that lets Gson read the cart_address key of the data object into its own type.
     */
    public class AddressEntity implements Serializable {
        public RespAddressListEntity.AddressEntity cart_address;
    }

    /**
     * Wrapper that lets Gson read the n_shopList key of the data object.
     */
    public class ShopMapEntity implements Serializable {
        public List<ShopCarEntity> n_shopList;
    }

    /**
     * Reads checkList as a JSON object keyed by tag name; when this path throws, builder falls
     * back to reading checkList as an array.
     */
    public class OrderMapEntity implements Serializable {
        public HashMap<String, ShoppingCartOrderEntity.Order> checkList;
    }

    //金额由分转为元
    public static void setMoney(ShoppingCartOrderEntity d){
        // A null entity is left alone; this is called once, in builder, so a second call would
        // divide the totals by 100 again.
        if(d==null) return;
        // Each total is divided by 100 at scale 2, so a total_price of "600" becomes 6 yuan with
        // two decimal places.
        d.total_price = BigDecimalUtils.divs(d.total_price,"100",2);
        d.total_amount = BigDecimalUtils.divs(d.total_amount,"100",2);
        d.total_new_amount = BigDecimalUtils.divs(d.total_new_amount,"100",2);
        d.total_expressfee=BigDecimalUtils.divs(d.total_expressfee,"100",2);
        d.total_svip_amount=BigDecimalUtils.divs(d.total_svip_amount,"100",2);
        d.free_shipping_amount=BigDecimalUtils.divs(d.free_shipping_amount,"100",2);
        d.total_discount=BigDecimalUtils.divs(d.total_discount,"100",2);

    }
    
    public static ReseShoppingCheckSubmitEntity builder(String json) {
        ReseShoppingCheckSubmitEntity entity = new ReseShoppingCheckSubmitEntity();
        ShoppingCartOrderEntity e = new ShoppingCartOrderEntity();
        // The data object is attached first so the caller gets it even if a later step throws.
        entity.data = e;
        try {
            JSONObject jobj = new JSONObject(json);
            // If "data" is missing this is null, and the next jobjData call throws into the outer
            // catch, leaving only code and msg set.
            JSONObject jobjData = jobj.optJSONObject("data");
            entity.code = jobj.optInt("code");
            entity.msg = jobj.optString("msg");
            e.pass = jobjData.optString("pass");
            e.total_price = jobjData.optString("total_price");
            e.total_new_amount = jobjData.optString("total_new_amount");
            e.total_svip_amount = jobjData.optString("total_svip_amount");
            e.total_amount = jobjData.optString("total_amount");
            e.total_expressfee = jobjData.optString("total_expressfee");
            e.free_shipping_amount = jobjData.optString("free_shipping_amount");
            e.total_discount = jobjData.optString("total_discount");
            e.crossborder = jobjData.optInt("crossborder");
            // The conversion runs before the fallback path copies total_price into tag_total, so
            // that copy is already in yuan.
            setMoney(e);
            //地址
            {
                // optString on an object value yields its JSON text, which Gson re-parses; unknown
                // keys in it are ignored.
                AddressEntity addressEntity = GsonUtils.fromJson(AddressEntity.class, jobj.optString("data"));
                e.cart_address = addressEntity.cart_address;
            }
            //数据商铺列表
            {
                ShopMapEntity shopMapEntity = GsonUtils.fromJson(ShopMapEntity.class, jobj.optString("data"));
                e.shopList = shopMapEntity.n_shopList;
            }
            try {
                //数据集合
                OrderMapEntity orderMapEntity = GsonUtils.fromJson(OrderMapEntity.class, jobj.optString("data"));

                // This is null when data has no checkList key, and then checkList, merchEntity and
                // orderMapEntity stay unset.
                if (orderMapEntity.checkList != null) {
                    List<ShoppingCartOrderEntity.Order> listOrder = new ArrayList();
                    Iterator<Map.Entry<String, ShoppingCartOrderEntity.Order>> iterator = orderMapEntity.checkList.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, ShoppingCartOrderEntity.Order> entry = iterator.next();
                        // The map key becomes the order's tag_name before builderShowEntity
                        // receives it.
                        entry.getValue().tag_name = entry.getKey();
                        listOrder.add(entry.getValue());
                    }
                    e.checkList = listOrder;
                    List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchEntities = new ArrayList<>();
                    for (ShoppingCartOrderEntity.Order o : e.checkList) {
                        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchList = ShoppingCartOrderEntity.builderShowEntity(1, o.tag_name, o.merchandise_list, true, null);
                        o.shoppingcarmerchentity = merchList;
                        // merchEntity collects the merchandise of every order in map iteration
                        // order.
                        merchEntities.addAll(merchList);
                    }
                    e.merchEntity = merchEntities;

                    // The original map is kept alongside the flattened list.
                    e.orderMapEntity = orderMapEntity;//预示购物车列表
                }
            } catch (Exception e2) {
                // checkList 不是对象时按数组解析
                JSONArray jCheckList = jobjData.optJSONArray("checkList");
                //{"amount":1,"express_fee":10,"weight":0,"expressNumber":0,"limit":20,"tag":"","sum_price":600,"sum_amount":600,"merchandise_list":[{"seller_id":1,"amount":1,"lskuid":3,"do_pack":0,"sprice":200,"dataid":2,"merchid":250363,"stock":0,"title":"优好水果 云美苹果","is_freeze":false,"status":1,"img":"zhuanti/160430/55k8hi4hbh14.png!1"}]}
                if (jCheckList != null) {
                    // In array form each order is built by hand, and entries parsed before a
                    // failing element are still returned.
                    e.checkList = builderOrder(jCheckList, jobjData);
                    List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchEntities = new ArrayList();
                    if (e.checkList != null) {
                        for (ShoppingCartOrderEntity.Order o : e.checkList) {
                            // merchEntity is reassigned to the same growing list on each pass, so
                            // an empty array leaves it unset.
                            merchEntities.addAll(o.shoppingcarmerchentity);
                            e.merchEntity = merchEntities;
                            // In array form every order gets tag "0", replacing the tag_name that
                            // builderOrder read, and takes the overall total_price as its
                            // tag_total.
                            o.tag_name = "0";
                            o.tag_total = e.total_price;
                        }
                    }
                }
            }
        } catch (Exception e1) {
            // The exception is only logged, and whatever fields were filled before it are
            // returned.
            Logger.exception(e1);
        }
        return entity;
    }

    //{"tag_name":0,"sum_amount":4500,"sum_price":4500,"tag":"","sum_expressfee":4,"limit":20,"sum_buyprice":4500,"weight":0,"merchandise_list":[{"discounting":0,"dataid":77,"is_freeze":true,"title":"有机大樱桃","merchid":250148,"status":3,"img":"zhuanti/160430/55k8hi4hbh14.png!1","sku_relation":[{"amount":1,"skuid":1,"merchid":250574},{"amount":2,"skuid":1,"merchid":250574},{"amount":1,"skuid":1,"merchid":250575},{"amount":1,"skuid":1,"merchid":250574},{"amount":1,"skuid":9,"merchid":250588},{"amount":3,"skuid":10,"merchid":250584}]}]}
    public static List<ShoppingCartOrderEntity.Order> builderOrder(JSONArray jCheckList, JSONObject jobjData) {
        // Returns an empty list for a null array; any exception stops the loop and keeps the
        // orders added so far.
        List<ShoppingCartOrderEntity.Order> orders = new ArrayList<>();
        try {
            if (jCheckList == null) return orders;
            for (int i = 0; i < jCheckList.length(); i++) {
                JSONObject jobjCheck = jCheckList.getJSONObject(i);
                ShoppingCartOrderEntity.Order o = new ShoppingCartOrderEntity.Order();
                o.tag_name = jobjCheck.optString("tag_name");
                // These per-order sums stay as raw strings and are not divided by 100, unlike the
                // totals in setMoney.
                o.sum_price = jobjCheck.optString("sum_price");
                o.sum_amount = jobjCheck.optString("sum_amount");
                o.sum_expressfee = jobjCheck.optString("sum_expressfee");
                o.sum_buyprice = jobjCheck.optString("sum_buyprice");
                List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchList = new ArrayList<>();
                // getString on an object element yields its JSON text, from which Gson reads
                // merchandise_list.
                MerchandiseEntity merchandiseEntity = GsonUtils.fromJson(MerchandiseEntity.class, jCheckList.getString(i));
                // An empty tag is passed here, while the map path passes the order's key.
                merchList = ShoppingCartOrderEntity.builderShowEntity(1, "", merchandiseEntity.merchandise_list, true, null);
                o.shoppingcarmerchentity = merchList;
                orders.add(o);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return orders;
    }


}
