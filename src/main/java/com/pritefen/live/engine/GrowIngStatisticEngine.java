/*
 * Turns growth-related user actions into analytics events: sharing a live stream, video or
 * product, adding to cart, buying now, choosing a purchase style, paying, liking a video and
 * viewing product details. Each public method fills a new HashMap of string keys and passes it to
 * YiGuanAnalysisEngine.getInstance().trackEvent, together with the application from
 * AppContext.getApp() and a fixed event name. The class keeps no state besides its single
 * instance, so the methods can be called in any order. Each method wraps its work in a try/catch
 * that prints the stack trace, so an Exception raised while building or sending an event does not
 * reach the calling screen.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.AppContext;

import java.util.HashMap;

/**
 * 此统计专注于增长相关统计
 */
public class GrowIngStatisticEngine {

    /**
     * Initialization-on-demand holder: the JVM initializes this nested class on the first
     * getInstance call. Class initialization runs once even with concurrent callers, so the
     * instance is built exactly once without explicit locking.
     */
    private static class GrowIngStatisticEngineHolder {
        private static final GrowIngStatisticEngine instance = new GrowIngStatisticEngine();
    }

    public static GrowIngStatisticEngine getInstance() {
        return GrowIngStatisticEngineHolder.instance;
    }

    /**
     * Private so that getInstance is the only way to get an engine.
     */
    private GrowIngStatisticEngine() {
    }

    /**
     * 直播-分享直播事件
     * sharelive_event
     * yiguan
     */
    public void getEventLiveShare(String liveid_var, String livepattern_var, String livetype_var, String sharetype_var) {
        try {
            HashMap<String, Object> eventProperty = new HashMap<>();//事件属性（可选）
            // No value is checked before it is put, and HashMap accepts nulls, so a null argument
            // is still sent as a present key with a null value.
            eventProperty.put("liveid_var", liveid_var);
            eventProperty.put("livepattern_var", livepattern_var);
            eventProperty.put("livetype_var", livetype_var);
            eventProperty.put("sharetype_var", sharetype_var);
            YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "sharelive_event",eventProperty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 直播-分享视频事件
     * videoShare_event
     * yiguan
     */
    public void getEventVideoShare(String videoID_var,String videoType_var) {
        try {
            HashMap<String, Object> eventProperty = new HashMap<>();//事件属性（可选）
            // The key is lowercase videoid_var even though the parameter is videoID_var. The key
            // string, not the parameter name, is the property name that trackEvent receives.
            eventProperty.put("videoid_var",videoID_var);
            eventProperty.put("videoType_var",videoType_var);
            YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "videoShare_event",eventProperty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 直播-分享商品事件
     * productShare_event
     * yiguan
     */
    public void getEventGoodsShare(String productID_var,String productType_var) {
        try {
            HashMap<String, Object> eventProperty = new HashMap<>();//事件属性（可选）
            eventProperty.put("productID_var",productID_var);
            eventProperty.put("productType_var",productType_var);
            // buildHashMap's result replaces the map, and the result is cast back to HashMap. If
            // it returned some other Map type, the cast would throw ClassCastException, the catch
            // below would take it, and no productShare_event would be sent.
            eventProperty = (HashMap<String, Object>) YiGuanAnalysisEngine.getInstance().buildHashMap(eventProperty);
            YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "productShare_event",eventProperty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 购物车-点击加入购物车按钮事件
     * addtocart_event
     * yiguan
     */
    public void clickAddCart(String productID_var,int patternid_var) {
        try {
            HashMap<String, Object> eventProperty = new HashMap<>();//事件属性（可选）
            // The payload carries only the product id.
            eventProperty.put("productID_var",productID_var);
            YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "addtocart_event",eventProperty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 直播-点击立即购买按钮事件
     * buynow_event
     * yiguan
     */
    public void clickRightNow(String productID_var,int patternid_var) {
        try {
            HashMap<String, Object> eventProperty = new HashMap<>();//事件属性（可选）
            eventProperty.put("productID_var",productID_var);
            YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "buynow_event",eventProperty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 购物车-点击购买样式按钮事件
     * buyingpatterns_event
     * yiguan
     */
    public void buyingpatternsClick(String productid_var,String buyingpattern_var,String productpattern_var,String patternid_var) {
        try {
            HashMap<String, Object> eventProperty = new HashMap<>();//事件属性（可选）
            eventProperty.put("productid_var",productid_var);
            eventProperty.put("buyingpattern_var",buyingpattern_var);//购买方式
            // TextUtils.isEmpty treats both null and "" as empty. For example, productpattern_var
            // = "" and patternid_var = "7" give a map with productid_var, buyingpattern_var and
            // patternid_var only.
            if (!TextUtils.isEmpty(productpattern_var)) {
                eventProperty.put("productpattern_var",productpattern_var);//商品购买方式
            }
            if (!TextUtils.isEmpty(patternid_var)) {
                eventProperty.put("patternid_var",patternid_var);
            }
            YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "buyingpatterns_event",eventProperty);
        } catch (Exception eventProperty) {
            eventProperty.printStackTrace();
        }
    }
    /**
     * 直播结算页-点击支付完成按钮事件
     * pay_event
     * yiguan
     */
    public void clickPayAction(String id, boolean flag) {
        try {
            HashMap<String, Object> eventProperty = new HashMap<>();//事件属性（可选）
            // flag picks the payment-type value. true records "wechatpay" and false records
            // "surpluspay", so these two strings are the only values paytype_var can take.
            if (flag) {
                eventProperty.put("paytype_var", "wechatpay");
            } else {
                eventProperty.put("paytype_var", "surpluspay");
            }
            YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "pay_event",eventProperty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 直播视频页面-点击视频点赞按钮事件
     * videofabulous_event
     * yiguan
     */
    public void videoApproval(String videoid) {
        try {
            HashMap<String, Object> eventProperty = new HashMap<>();//事件属性（可选）
            // This event uses the key videoID_var with capitals, while getEventVideoShare uses
            // videoid_var. The receiver sees them as different property names.
            eventProperty.put("videoID_var", videoid);
            YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "videofabulous_event",eventProperty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 商品详情-商品详情页进行浏览的事件
     * productDetail_event
     * yiguan
     */
    public void getEventGoodsDetails(String productID_var,String productpattern_var,String liveid_var,String livepattern_var,String patternid_var) {
        try {
            HashMap<String, Object> eventProperty = new HashMap<>();//事件属性（可选）
            // productID_var is always put, even when null. The other three keys are added only
            // when non-empty, so a detail view with no live context sends just the product id.
            eventProperty.put("productID_var", productID_var);
            if (!TextUtils.isEmpty(liveid_var)) {
                eventProperty.put("liveid_var", liveid_var);
            }
            if (!TextUtils.isEmpty(patternid_var)) {
                eventProperty.put("patternid_var", patternid_var);
            }
            if (!TextUtils.isEmpty(productpattern_var)) {
                eventProperty.put("productpattern_var", productpattern_var);
            }
            YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "productDetail_event",eventProperty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
