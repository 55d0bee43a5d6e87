/*
 * Places orders with the server and, when the server says the balance does not cover the order,
 * hands the returned prepay fields to the WeChat SDK as a PayReq. Callers build a JSON sub-order
 * list with a builder method and pass it to payOrder, payOrderCar or paySupreVIP. Those methods
 * fill a request entity and send it through payOrderRequest or payOrderCarRequest. The listeners
 * there turn the response code into PayResultMsg or NoWeChatPayMsg events. The order id and pay
 * source are written to shared preferences under fixed keys before the SDK call, and the shared
 * engine is reached through getInstante.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.pritefen.live.AppContext;
import com.pritefen.live.common.event.msg.NoWeChatPayMsg;
import com.pritefen.live.common.event.msg.PayResultMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.engine.constants.ConstantsDataSource;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.PayEntity;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.reqeust.ReqPayOrderCarEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqPayOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderEntity;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.WechatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayEngine {

    /**
     * Preference key that holds the id of the latest order, written both when the balance pays in
     * full and before a WeChat payment is sent.
     */
    public static String KEY_ORDERID = "key_orderid";

    private PayEntity mPayEntity;
    /**
     * Declared volatile so the double-checked locking in getInstante hands other threads a fully
     * built instance.
     */
    private volatile static PayEngine mInstante;

    /**
     * Creates the shared instance lazily; the second null check inside the lock stops two threads
     * that both passed the first check from creating two engines.
     */
    public static PayEngine getInstante() {

        if (mInstante == null) {
            synchronized (PayEngine.class) {
                if (mInstante == null) {
                    mInstante = new PayEngine();
                }
            }
        }

        return mInstante;
    }



    /**
     * 微信支付请求
     * @param payEntity
     */
    public void pay(PayEntity payEntity,String payfrom) {
        // Any exception from reading the entity or reaching the WeChat API, such as a null
        // payEntity, is caught and reported as a failure for payfrom, so it does not escape into
        // the network callback that calls this method.
        try {
            // The pay source is stored before the request is built, so it is already saved
            // whenever sendReq is reached.
            SharedPreferencesUtils.setParam("payFrom",payfrom);
            PayReq request = new PayReq();
            request.appId = payEntity.appId;
            request.partnerId = payEntity.partnerId;
            request.prepayId = payEntity.prepayId;
            // The server's extended field is the value that goes into the SDK's packageValue.
            request.packageValue = payEntity.extended;
            request.nonceStr = payEntity.nonceStr;
            request.timeStamp = payEntity.timeStamp;
            request.sign = payEntity.sign;
            // payOrderRequest has already stored this order id before calling pay; it is written
            // again here just before sendReq.
            SharedPreferencesUtils.setParam(KEY_ORDERID, payEntity.orderId);
            AppContext.getApp().getConfig().getWXAPI().sendReq(request);
        } catch (Exception e) {
            PayResultMsg.fail(payfrom,"支付异常,请重试");
                    Logger.exception(e);
        }

    }
    /**
     * 微信支付请求
     *
     * @param carEntity
     */
    public void payCar(RespPayOrderCarEntity.Entity carEntity, String payfrom) {

        // Same mapping as pay, but it reads the cart response entity, which carries the same
        // prepay fields.
        try {
            SharedPreferencesUtils.setParam("payFrom",payfrom);
            PayReq request = new PayReq();
            request.appId = carEntity.appId;
            request.partnerId = carEntity.partnerId;
            request.prepayId = carEntity.prepayId;
            request.packageValue = carEntity.extended;
            request.nonceStr = carEntity.nonceStr;
            request.timeStamp = carEntity.timeStamp;
            request.sign = carEntity.sign;
            SharedPreferencesUtils.setParam(KEY_ORDERID, carEntity.orderId);
            AppContext.getApp().getConfig().getWXAPI().sendReq(request);
        } catch (Exception e) {
            PayResultMsg.fail(payfrom,"支付异常,请重试");
                    Logger.exception(e);
        }

    }
    private void test(){
    }

    /**
     * 监控
     */
    public static void paycompletesEvent(String orderId) {
        // Sends a paycompletes_event analytics event with the order id under the key orderid; the
        // method is static, so it needs no engine instance.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderid", orderId);

        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "paycompletes_event", params);
    }

    /**
     * 构建购买列表
     *
     * @param merchTypeId
     * @param quantity
     * @return
     */
    public final String builderSuborderSupreVIPList(String merchTypeId, String quantity) {
        // Produces a one-element JSON array holding merchTypeId and quantity. On any exception it
        // returns an empty string, which paySupreVIP passes on unchanged as suborderListStr.
        try {
            List<ReqPayOrderEntity.SuborderList> suborderList = new ArrayList<ReqPayOrderEntity.SuborderList>();

            ReqPayOrderEntity reqPayOrderEntity = new ReqPayOrderEntity();
            // SuborderList is an inner class, so it must be created through an outer
            // ReqPayOrderEntity instance; that outer object is used for nothing else.
            ReqPayOrderEntity.SuborderList entity = reqPayOrderEntity.new SuborderList();
            entity.merchTypeId = merchTypeId;
            entity.quantity = quantity;

            suborderList.add(entity);

            return GsonUtils.toJson(suborderList);

        } catch (Exception e) {
                    Logger.exception(e);
        }

        return "";

    }

    /**
     * 构建购买列表
     *
     * @param merchTypeId
     * @param quantity
     * @return
     */
    public final String builderSuborderList(String merchTypeId, String quantity) {
        // Builds the same output as builderSuborderSupreVIPList: for example, ("12", "2") yields a
        // single entry with merchTypeId 12 and quantity 2.
        try {
            List<ReqPayOrderEntity.SuborderList> suborderList = new ArrayList<ReqPayOrderEntity.SuborderList>();

            ReqPayOrderEntity reqPayOrderEntity = new ReqPayOrderEntity();
            ReqPayOrderEntity.SuborderList entity = reqPayOrderEntity.new SuborderList();
            entity.merchTypeId = merchTypeId;
            entity.quantity = quantity;

            suborderList.add(entity);

            return GsonUtils.toJson(suborderList);

        } catch (Exception e) {
                    Logger.exception(e);
        }

        return "";

    }

    /**
     * Builds the group-buy list. Only types whose editCount is above zero are kept, each with
     * editCount as a string quantity and the shared grouponId and grouponRuleId. With counts 2, 0
     * and 1 the array has two entries. With all zeros or an empty list, an empty list is
     * serialized. A null typeList throws inside the try, so an empty string is returned.
     */
    public final String builderSuborderList(String grouponId, String grouponRuleId, List<Product.IntgMerchTypeList> typeList) {

        try {
            List<ReqPayOrderEntity.SuborderList> suborderList = new ArrayList<ReqPayOrderEntity.SuborderList>();
            for (Product.IntgMerchTypeList entity : typeList) {

                if (entity.editCount > 0) {

                    ReqPayOrderEntity reqPayOrderEntity = new ReqPayOrderEntity();
                    ReqPayOrderEntity.SuborderList entitySub = reqPayOrderEntity.new SuborderList();
                    entitySub.merchTypeId = entity.merchTypeId;
                    entitySub.quantity = String.valueOf(entity.editCount);
                    entitySub.grouponId = grouponId;
                    entitySub.grouponRuleId = grouponRuleId;

                    suborderList.add(entitySub);
                }
            }

            return GsonUtils.toJson(suborderList);

        } catch (Exception e) {
                    Logger.exception(e);
        }

        return "";

    }

    /**
     * Short form that sets only four fields, fixes payfrom to vip and passes buyNum as 0.
     */
    public void payOrder(String merchandiseId, String addressId, String orderType, String suborderListStr) {

        ReqPayOrderEntity entity = new ReqPayOrderEntity();
        entity.merchandiseId = merchandiseId;
        entity.addressId = addressId;
        entity.orderType = orderType;
        entity.suborderListStr = suborderListStr;

        payOrderRequest(entity, "vip", 0);

    }

    /**
     * Copies every argument into the request entity except payfrom and buyNum, which are used only
     * when the response is handled.
     */
    public void payOrder(String merchandiseId, String addressId, String orderType, String suborderListStr
            , String userCouponId, String giftCardIds, String giftCardMoney, String recommendUserId, String gold, String payfrom, String
                                 realNameId,int isForeignGood,int isAgree, int payType, String encryptPd, int orderSource
            , String videoId, int buyNum, String liveId,String randomcode) {

        ReqPayOrderEntity entity = new ReqPayOrderEntity();
        entity.merchandiseId = merchandiseId;
        entity.addressId = addressId;
        entity.orderType = orderType;
        entity.suborderListStr = suborderListStr;
        entity.userCouponId = userCouponId;
        entity.giftCardIds = giftCardIds;
        entity.giftCardMoney = giftCardMoney;
        entity.recommendUserId = recommendUserId;
        entity.gold = gold;
        entity.realNameId = realNameId;
        entity.isForeignGood = isForeignGood;
        entity.isAgree = isAgree;
        entity.payType = payType;
        entity.encryptPd = encryptPd;
        entity.orderSource = orderSource;
        entity.videoId = videoId;
        entity.liveId = liveId;
        entity.randomcode = randomcode;

        payOrderRequest(entity, payfrom, buyNum);


        //清空直播请求数据
        ConstantsDataSource.getInstance().clearVideoId();
    }


    /**
     * Cart checkout: the request carries merchTypes instead of a sub-order list and goes through
     * payOrderCarRequest.
     */
    public void payOrderCar(String giftCardIds,String giftCardMoney,String gold,String payfrom,int payType,String encryptPd,String couponId,String merchTypes,int buyNum,String randomcode){
        ReqPayOrderCarEntity entity = new ReqPayOrderCarEntity();
        entity.giftCardIds = giftCardIds;
        entity.couponId = couponId;
        entity.giftCardMoney = giftCardMoney;
        entity.gold = gold;
        entity.payType = payType;
        entity.encryptPd = encryptPd;
        entity.merchTypes = merchTypes;
        entity.randomcode = randomcode;
        payOrderCarRequest(entity,payfrom,buyNum);
    }
    /**
     * 直接支付
     *
     * @param isSuperMemberMerchandise
     * @param merchandiseId
     * @param merchTypeId
     * @param payfrom
     * @param vipRecommendUserId
     */
    public void paySupreVIP(int isSuperMemberMerchandise, String merchandiseId, String merchTypeId, String payfrom, String vipRecommendUserId) {

        // Always buys quantity 1 of merchTypeId; addressId and orderType are left unset and buyNum
        // is 0.
        ReqPayOrderEntity entity = new ReqPayOrderEntity();
        entity.merchandiseId = merchandiseId;

        String supreVipList = builderSuborderSupreVIPList(merchTypeId, "1");
        entity.suborderListStr = supreVipList;
        entity.isSuperMemberMerchandise = isSuperMemberMerchandise;
        entity.vipRecommendUserId = vipRecommendUserId;

        payOrderRequest(entity, payfrom, 0);
    }

    private void payOrderCarRequest(ReqPayOrderCarEntity entity, final String payfrom, final int buyNum) {
        // On a COMPLETE code, toWeixin "0" means the balance covered the order and "1" means
        // WeChat must be invoked. In both branches a non-empty merchs list takes priority: it is
        // published with code 310013 and payment goes no further.
        RequestHandler.payOrderCar(entity, new HttpTaskListener<RespPayOrderCarEntity>(RespPayOrderCarEntity.class) {
            @Override
            public void onResponse(RespPayOrderCarEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {

                    if (response.code == Constants.COMPLETE) {
                        // buyNum is stored and the cart count and balance are refreshed before
                        // toWeixin is checked, so they run on every COMPLETE response.
                        SharedPreferencesUtils.setParam("buyNum", buyNum);
                        ShoppingCarEngine.getInstante().getShoppingCarCount();

                        BalancepayEngine.getInstante().checkBalancepay(true);
                        // If toWeixin is neither "0" nor "1", no result message is published at
                        // all.
                        if (TextUtils.equals("0",response.data.toWeixin)) {

                            //用户余额足够付款成功

                            new NoWeChatPayMsg(false).publish();

                            if (response.data.merchs != null && response.data.merchs.size() > 0) {
                                new PayResultMsg(310013, payfrom, response.data.merchs).publish();
                            } else {

                                GiftDiscountGoldEngine.getInstance().request();
                                SharedPreferencesUtils.setParam(PayEngine.KEY_ORDERID, response.data.orderId);
                                new PayResultMsg(0, payfrom).publish();
                            }

                        } else if (TextUtils.equals("1",response.data.toWeixin)) {
                        	//用户余额不足，需要跳转微信完成支付


                            if (response.data.merchs != null && response.data.merchs.size() > 0) {
                                new PayResultMsg(310013, payfrom, response.data.merchs).publish();
                            } else {
                                GiftDiscountGoldEngine.getInstance().request();

                                // Without WeChat installed, code 3001 is published and the order
                                // id is not stored; unlike payOrderRequest, no NoWeChatPayMsg is
                                // sent here.
                                if (!WechatUtils.isnstall()) {
                                    new PayResultMsg(3001, payfrom).publish();
                                    return;
                                }

                                SharedPreferencesUtils.setParam(PayEngine.KEY_ORDERID, response.data.orderId);
                                payCar(response.data, payfrom);

                                // The whole response entity is saved as JSON under payEntity only
                                // after the SDK request has been issued.
                                SharedPreferencesUtils.setParam("payEntity", GsonUtils.toJson(response.data));
                            }


                        }
                    } else if (response.code == 310010) {
                        // Codes map as in payOrderRequest: 210018 is reported as 310013, and
                        // 500075 and 200018 share 500075. 200030 has no branch here and falls
                        // through to the generic failure.
                        PayResultMsg.fail(310010, response.msg, payfrom);
                    } else if (response.code == 310011) {
                        PayResultMsg.fail(310011, response.msg, payfrom);
                    }else if (response.code == 3) {
                        PayResultMsg.fail(3, response.msg, payfrom);
                    } else if (response.code == 210018) {
                        PayResultMsg.fail(310013, response.msg, payfrom);
                    }else if(response.code ==500075 || response.code == 200018){
                        PayResultMsg.fail(500075, response.msg, payfrom);
                    } else {
                        PayResultMsg.fail(payfrom, response.msg);
                    }

                } else {

                    // A failed status is reported with response.msg and no code.
                    PayResultMsg.fail(payfrom, response.msg);
                }
            }
        }, null);
    }

    /**
     * 支付请求
     *
     * @param payOrderEntity
     * @param payfrom
     * @param buyNum
     */
    private void payOrderRequest(ReqPayOrderEntity payOrderEntity, final String payfrom, final int buyNum) {

        // Handles the single-order response in the same way as payOrderCarRequest, but without the
        // merchs check or the cart count refresh. The gift discount gold request runs first in
        // both toWeixin branches.
        RequestHandler.payOrder(payOrderEntity, new HttpTaskListener<RespPayOrderEntity>(RespPayOrderEntity.class) {
            @Override
            public void onResponse(RespPayOrderEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {

                    if (response.code == Constants.COMPLETE) {
                        SharedPreferencesUtils.setParam("buyNum", buyNum);
                        
                        BalancepayEngine.getInstante().checkBalancepay(true);
                        
                        if (TextUtils.equals("0",response.data.toWeixin)) {

                            GiftDiscountGoldEngine.getInstance().request();
                            SharedPreferencesUtils.setParam(PayEngine.KEY_ORDERID, response.data.orderId);
                            //用户余额足够付款成功

                            new NoWeChatPayMsg(false).publish();
                            
                            new PayResultMsg(0, payfrom).publish();

                        } else if (TextUtils.equals("1",response.data.toWeixin)) {
                        	//用户余额不足，需要跳转微信完成支付
                        	GiftDiscountGoldEngine.getInstance().request();

                        	// Here NoWeChatPayMsg(false) is published before code 3001, and the
                        	// method returns before the order id is stored.
                        	if (!WechatUtils.isnstall()) {
                        		new NoWeChatPayMsg(false).publish();
                        		new PayResultMsg(3001, payfrom).publish();
                        		return;
                        	}

                        	SharedPreferencesUtils.setParam(PayEngine.KEY_ORDERID, response.data.orderId);
                        	pay(response.data, payfrom);

                        	SharedPreferencesUtils.setParam("payEntity", GsonUtils.toJson(response.data));
                        }
                    } else if (response.code == 310010) {//商家品返回前端提示语
                        PayResultMsg.fail(310010, response.msg, payfrom);
                    } else if (response.code == 310011) {//库存不足提示语
                        PayResultMsg.fail(310011, response.msg, payfrom);
                    } else if (response.code == 3) {//售罄
                        PayResultMsg.fail(3, response.msg, payfrom);
                    } else if (response.code == 210018) {//购物车里面有不可购买的商品，提示语
                        PayResultMsg.fail(310013, response.msg, payfrom);
                    }
                    //提示购买数量超限了
                    else if(response.code ==500075 || response.code == 200018)
                    {
                        PayResultMsg.fail(500075, response.msg, payfrom);
                    }
                    else if(response.code==200030)
                    {
                    	// 200030 keeps its own code only in this listener.
                    	PayResultMsg.fail(200030, response.msg, payfrom);
                    }else {
                        PayResultMsg.fail(payfrom, response.msg);
                    }

                } else {

                    PayResultMsg.fail(payfrom, response.msg);
                }
            }
        }, null);
    }
}
