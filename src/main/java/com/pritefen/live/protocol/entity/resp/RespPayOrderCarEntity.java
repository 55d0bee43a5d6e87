/*
 * Turns a JSON order-placement reply into this entity by hand with org.json, not by field mapping.
 * builder reads code and msg at the top level, copies the payment fields under data into an Entity
 * as strings, and builds a Merchs list from the optional merchs array. Absent keys become empty
 * strings. A JSONException stops parsing, but builder still returns whatever was filled in by
 * then.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * 支付入口 下单
 *
 */
public class RespPayOrderCarEntity extends BaseResp{

    public Entity data;

    /**
     * If json does not parse as an object, data stays null. If the data key is missing, data is an
     * empty Entity whose fields are all null. A non-object element in merchs ends parsing and
     * leaves merchs null, while the string fields already read stay set.
     */
    public static RespPayOrderCarEntity builder(String json) {
        RespPayOrderCarEntity respEntity = new RespPayOrderCarEntity();

        try {
            JSONObject jsonObject = new JSONObject(json);
            respEntity.code = jsonObject.optInt("code");
            respEntity.msg = jsonObject.optString("msg");
            JSONObject object = jsonObject.optJSONObject("data");

            Entity dataEntity = new Entity();
            respEntity.data = dataEntity;
            if (object == null) {
                return respEntity;
            }
            // optString turns numbers into text, so a numeric orderId of 172 is stored as "172".
            dataEntity.toWeixin = object.optString("toWeixin");
            dataEntity.appId = object.optString("appId");
            dataEntity.partnerId = object.optString("partnerId");
            dataEntity.prepayId = object.optString("prepayId");
            dataEntity.extended = object.optString("extended");
            dataEntity.nonceStr = object.optString("nonceStr");
            dataEntity.timeStamp = object.optString("timeStamp");
            dataEntity.sign = object.optString("sign");
            dataEntity.orderId = object.optString("orderId");
            // isNull is true both for a missing key and for an explicit JSON null, so in those
            // cases merchs stays null and readers must check it.
            if (!object.isNull("merchs")) {
                JSONArray arr = object.optJSONArray("merchs");
                List<Merchs> list = new ArrayList<Merchs>();
                for (int i = 0; i < arr.length(); i++) {
                    Merchs merch = new Merchs();
                    JSONObject dataJson = arr.getJSONObject(i);
                    // The JSON key merchTypeId is stored in the field spelled merchtypeId.
                    merch.merchtypeId = dataJson.optString("merchTypeId");
                    merch.msg = dataJson.optString("msg");
                    list.add(merch);
                }
                dataEntity.merchs = list;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return respEntity;
    }


    /**
     * toWeixin : 1
     * appId : YOUR_APP_ID
     * partnerId : YOUR_PARTNER_ID
     * prepayId : YOUR_PREPAY_ID
     * extended : Sign=WXPay
     * nonceStr : YOUR_NONCE_STR
     * timeStamp : 1462967489
     * sign : YOUR_SIGN
     * orderId : 172
     * merchs : [{"merchTypeId":"1","msg":"你好"},{"merchTypeId":"2","msg":"我是"}]
     */

    public static class Entity {

        public String toWeixin;
        public String appId;
        public String partnerId;
        public String prepayId;
        public String extended;
        public String nonceStr;
        public String timeStamp;
        public String sign;
        public String orderId;
        public List<Merchs> merchs;


    }
    public static class Merchs implements Serializable {
        public String merchtypeId;
        public String msg;

    }

}
