/*
 * Builds analytics event records for user actions across the app and passes each one to track.
 * Each event method fills a new HashMap whose keys are read from string resources through
 * getString. A map carries an event type, usually a column type, and ids such as merchandise,
 * category, seller or order ids. Methods that take no user id call addUserId, which adds the id
 * from BusinessUtils and then calls track. The other methods take a user id as a parameter, or
 * read it from LoginEngine or UserInfoEngine, and call track themselves. Most methods wrap their
 * work in try and print any exception, so a missing resource or a failed user lookup drops the
 * event instead of reaching the caller.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.utils.BusinessUtils;

import java.util.HashMap;

public class DataStatisticsEngine {

    /**
     * Only code inside this class can construct an instance. The holder class below creates the
     * one that getInstance hands out, so every caller shares it.
     */
    private DataStatisticsEngine(){}

    /**
     * Reading the holder's field here is what makes the JVM initialize the holder class. The
     * instance is therefore created on the first call, not when this class loads.
     */
    public static DataStatisticsEngine getInstance(){

        return DataStatisticsEngineHolder.instance;
    }

    /**
     * The JVM initializes this nested class once, on first use, under its class-initialization
     * lock. That gives a lazily created instance without any explicit synchronization.
     */
    private static class DataStatisticsEngineHolder{
        private static final DataStatisticsEngine instance = new DataStatisticsEngine();
    }

    // 首页：点击Banner
    public void clickHomeBanner(String categoryId){
        // categoryId is put as given, so a null id is stored as a null value, which HashMap
        // allows. The clickHomeClass(String) overload below behaves differently and turns null
        // into text.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openCarouselfigure");
            map.put(getString(R.string.data_collection_category_id), categoryId);
            // addUserId appends the current user id and forwards the map to track. An exception
            // from the resource lookups above, or from the user lookup inside addUserId, is caught
            // below and printed, and track is not reached.
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 登录
    public void clickLogin(){
        try {
            HashMap<String, String> map = new HashMap<>();
            // This no-argument overload records the literal "logon" with the user id from
            // BusinessUtils. The two-argument clickLogin further down records "login" with a
            // caller-supplied id and a login type instead.
            map.put(getString(R.string.data_collection_event_Type), "logon");
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 首页：点击分类进入商品列表
    public void clickHomeClass(String categoryId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openCategoryIcon");
            // On a String argument, String.valueOf resolves to valueOf(Object). A null categoryId
            // therefore becomes the text "null" rather than a null entry.
            map.put(getString(R.string.data_collection_category_id), String.valueOf(categoryId));
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 首页：3级点击每日新品进入商品列表
    public void clickDayNewThird(){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsList");
            // This method records the same list-opening event value as the other list methods.
            // Only the fixed column value here tells this list apart from the hot-sale list and
            // the others.
            map.put(getString(R.string.data_collection_column_type), "每日新品");
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 首页：3级点击热销爆款进入商品列表
    public void clickHotSaleThird(){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsList");
            // The map matches clickDayNewThird's map except for this fixed column value.
            map.put(getString(R.string.data_collection_column_type), "热销爆款");
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 首页：点击自家好物
    public void clickSelfThird(){
        try {
            HashMap<String, String> map = new HashMap<>();
            // Unlike the two third-level methods above, this one records the carousel event value
            // instead of the list-opening value, together with a fixed column value.
            map.put(getString(R.string.data_collection_event_Type), "openCarouselfigure");
            map.put(getString(R.string.data_collection_column_type), "自家好物");
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击商品进入详情页面
    public void clickDetail(String columnType,String merchandiseId,String figureId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            // TextUtils.isEmpty is true for both null and a zero-length string. Either case leaves
            // the column type key out of the map rather than storing an empty value.
            if(!TextUtils.isEmpty(columnType)){
                map.put(getString(R.string.data_collection_column_type), columnType);
            }
            // The merchandise id is put even when it is null or empty, unlike the two optional
            // fields around it.
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseId);
            // figureId is skipped by the same emptiness test. For example, clickDetail("", "88",
            // null) stores only the event type, merchandise id "88" and then the user id.
            if(!TextUtils.isEmpty(figureId)){
                map.put(getString(R.string.data_collection_figureid), figureId);
            }
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 点击专题 细节
    public void clickSubjectDetail(String columnType,String merchandiseId){
        try {
            HashMap<String, String> map = new HashMap<>();
            // This records the content-list event value. The second argument goes under the
            // merchandise id key, and columnType is optional under the same null-or-empty test as
            // in clickDetail.
            map.put(getString(R.string.data_collection_event_Type), "openContentList");
            if(!TextUtils.isEmpty(columnType)){
                map.put(getString(R.string.data_collection_column_type), columnType);
            }
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseId);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 首页点击Banner至分享
    public void clickBannerToShare(String bannerId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "sharebanner");
            // The banner id goes under its own resource key, separate from the category id key
            // that clickHomeBanner(String) fills.
            map.put(getString(R.string.data_collection_bannerid), bannerId);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击专题进行分享
    public void clickSubjectRightShare(String columnType){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "sharetopic");
            // columnType is put without an emptiness check, so a null value is stored as null.
            map.put(getString(R.string.data_collection_column_type), columnType);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*点击首页推广*/
    public void clickHomePromotion(long categoryId,int position){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsList");
            map.put(getString(R.string.data_collection_column_type), "promoting");
            // Both numbers become text through String.valueOf. For example, categoryId 42 and
            // position 3 are stored as "42" and "3". Primitives can never produce a null value
            // here.
            map.put(getString(R.string.data_collection_category_id), String.valueOf(categoryId));
            map.put(getString(R.string.data_collection_position), String.valueOf(position));
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击首页推广，进入ePromoting商品详情
    public void clickHomePromotionDetail(String merchandiseId, String userId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            map.put(getString(R.string.data_collection_column_type), "ePromoting");
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseId);
            // The user id comes from the caller and the map goes straight to track, bypassing
            // addUserId. BusinessUtils is not consulted for this event.
            map.put(getString(R.string.data_collection_user_id), userId);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 24H爆款列表点击事件
    public void clickHotSale(){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsList");
            // The two 24-hour detail methods below use the same column value.
            map.put(getString(R.string.data_collection_column_type), "24hBestBuy");
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击24H爆款商品进入详情
    public void clickHomeHotSaleDetails(String merchandiseId, int positionIndex){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            map.put(getString(R.string.data_collection_column_type),"24hBestBuy");
            map.put(getString(R.string.data_collection_merchandise_id),merchandiseId);
            // positionIndex uses a different resource key from the position key in
            // clickHomePromotion. The int is stored as text, so index 0 becomes "0".
            map.put(getString(R.string.data_collection_position_index), String.valueOf(positionIndex));
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击进入24H爆款商品详情
    public void clickHotSaleDetails(String merchandiseId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            map.put(getString(R.string.data_collection_column_type),"24hBestBuy");
            map.put(getString(R.string.data_collection_merchandise_id),merchandiseId);
            // This builds the same map as clickHomeHotSaleDetails, minus the position index.
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 新品推荐：进入商品列表
    public void clickNewRecommend(){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsList");
            // clickNewRecommendDetails puts the same column value, so list events and detail
            // events for this section carry one column.
            map.put(getString(R.string.data_collection_column_type), "newRecmd");
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 新品推荐列表-点击商品进入详情
    public void clickNewRecommendDetails(String merchandiseId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            map.put(getString(R.string.data_collection_column_type),"newRecmd");
            map.put(getString(R.string.data_collection_merchandise_id),merchandiseId);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 首页列表-点击商品进入详情
    public void clickHomeRecommendDetails(String merchandiseId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            // The column value is fixed here. enterCommonRecommendDetail below takes the same
            // three fields but with the column supplied by the caller.
            map.put(getString(R.string.data_collection_column_type), "rcmdForyou");
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseId);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 进入商品详情
    public void enterCommonRecommendDetail(String  columnType, String merchandiseId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            // columnType and merchandiseId are put without emptiness checks, unlike clickDetail,
            // so null or empty values are stored as given.
            map.put(getString(R.string.data_collection_column_type), columnType);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseId);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 进入详情页的优惠券点击
    public void clickDiscountTag(String  columnType, String merchandiseId, String couponId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            map.put(getString(R.string.data_collection_column_type), columnType);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseId);
            // This coupon key is a literal, not a resource string, so it does not follow resource
            // changes. clickDiscountGotoUse uses a different literal, "coupon", for its coupon id.
            map.put("couponid", couponId);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 搜索
    public void search(String searchTag){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "search");
            // The search tag is stored as given. clickSearchDetails below puts the same key and
            // also uses "search" as its column value.
            map.put(getString(R.string.data_collection_search_tag), searchTag);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击搜索详情
    public void clickSearchDetails(String searchTag,String merchandiseId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            map.put(getString(R.string.data_collection_column_type), "search");
            // searchTag is put unconditionally here. In clickToProductDetail, the same key is
            // added only when the tag is non-empty.
            map.put(getString(R.string.data_collection_search_tag), searchTag);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseId);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 搜索推荐-点击商品进入详情
    public void clickSearchRecommendDetails(String merchandiseId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            // The column value is fixed, so the merchandise id is the only caller data in this map
            // apart from the user id added next.
            map.put(getString(R.string.data_collection_column_type),"searchPersonRecmd");
            map.put(getString(R.string.data_collection_merchandise_id),merchandiseId);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the finishing step for methods that take no user id: it adds the id from
     * BusinessUtils and passes the map to track. The null check only returns early; every caller
     * shown passes a freshly built map.
     */
    private void addUserId(HashMap<String, String> map) {
        if(map == null){
            return;
        }

        // The id is looked up on each call rather than kept in a field of this class.
        String userID = BusinessUtils.getUserID();
        // If BusinessUtils returns null, it is stored as a null value, since HashMap accepts null
        // values.
        map.put(getString(R.string.data_collection_user_id), userID);
        track(map);
    }

    /**
     * Every event method in this class ends here, either directly or through addUserId. As
     * written, the body has no statements, so a map passed in is not used after this call returns.
     * Because the method is public, a map built elsewhere can also be passed in.
     */
    public void track(HashMap<String, String> map){
        // 默认为空实现
    }

    /**
     * 商品分享
     * */
    public void shareMerchandiseTo(String eventType,String userID,String columnType,String shareTarget,String merchandiseID){
        // Every value here, including the event type, comes from the caller, and none is checked
        // for emptiness. The map goes straight to track without the BusinessUtils user id.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_column_type), columnType);
            map.put(getString(R.string.data_collection_share_target), shareTarget);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a two-field event carrying only the caller's event type and user id.
     */
    public void clickSeekHomePage(String eventType,String userID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This adds the seller id to the two fields used by clickSeekHomePage.
     */
    public void clickSeekerAvatar(String eventType,String userID,String sellerID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_seller_id), sellerID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map has the same five fields as the maps built by clickSeekerProductRecommendDetails,
     * clickSeekerProductRecommendCollection and clickSeekerProductDetail. Only the eventType
     * passed in distinguishes them in the data.
     */
    public void clickSeekerStoryCollect(String eventType,String userID,String columnType,String sellerID,String merchandiseID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_column_type), columnType);
            map.put(getString(R.string.data_collection_seller_id), sellerID);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This builds six caller-supplied fields, the same set that clickSeekerProductRecommdShare
     * builds.
     */
    public void clickSeekerStoryShareTarget(String eventType,String userID,String columnType,String sellerID,String shareTarget,String merchandiseID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_column_type), columnType);
            map.put(getString(R.string.data_collection_seller_id), sellerID);
            map.put(getString(R.string.data_collection_share_target), shareTarget);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field set matches clickSeekerStoryCollect, so the caller's eventType is the only
     * distinguishing value.
     */
    public void clickSeekerProductRecommendDetails(String eventType,String userID,String columnType,String sellerID,String merchandiseID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_column_type), columnType);
            map.put(getString(R.string.data_collection_seller_id), sellerID);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clickSeekerProductRecommendCollection(String eventType,String userID,String columnType,String sellerID,String merchandiseID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_column_type), columnType);
            map.put(getString(R.string.data_collection_seller_id), sellerID);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This builds the same six fields as clickSeekerStoryShareTarget.
     */
    public void clickSeekerProductRecommdShare(String eventType,String userID,String columnType,String sellerID,String shareTarget,String merchandiseID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_column_type), columnType);
            map.put(getString(R.string.data_collection_seller_id), sellerID);
            map.put(getString(R.string.data_collection_share_target), shareTarget);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clickSeekerProductDetail(String eventType,String userID,String columnType,String sellerID,String merchandiseID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_column_type), columnType);
            map.put(getString(R.string.data_collection_seller_id), sellerID);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This shares its field set with clickPayBack and clickAddShopCart: event type, user id,
     * merchandise id and column type, all from the caller. The two-argument clickBuyAtOnce below
     * fixes the event value to "buyAtOnce" and drops the column type.
     */
    public void clickBuyAtOnce(String eventType,String userID,String merchandiseID,String columnType){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            map.put(getString(R.string.data_collection_column_type), columnType);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map's fields are identical to the four-argument clickBuyAtOnce, so only eventType
     * separates the two.
     */
    public void clickPayBack(String eventType,String userID,String merchandiseID,String columnType){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            map.put(getString(R.string.data_collection_column_type), columnType);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*登录
* userID
* loginType*/
public void clickLogin(String userID,String loginType){
    // The event value is the literal "login", not the "logon" written by clickLogin(). The login
    // type key is put only by this method.
    try {
        HashMap<String, String> map = new HashMap<>();
        map.put(getString(R.string.data_collection_event_Type), "login");
        map.put(getString(R.string.data_collection_user_id), userID);
        map.put(getString(R.string.data_collection_login_type), loginType);
        track(map);
    } catch (Exception e) {
        e.printStackTrace();
    }
}

    /**
     * This has the same four caller-supplied fields as the four-argument clickBuyAtOnce and
     * clickPayBack.
     */
    public void clickAddShopCart(String eventType,String userID,String merchandiseID,String columnType){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            map.put(getString(R.string.data_collection_column_type), columnType);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This records just the caller's event type and user id.
     */
    public void clickGotoShopCart(String eventType,String userID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event type is whatever the caller passes, and no column type is recorded.
     */
    public void openGoodsDetail(String eventType,String userID,String merchandiseID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map matches selectorShareProductInfo, except that no column type is put.
     */
    public void shareProductInfo(String eventType, String userID, String shareTarget, String merchandiseID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_share_target), shareTarget);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void selectorShareProductInfo(String eventType, String userID, String shareTarget, String merchandiseID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            // This fixed column value is the only difference from shareProductInfo.
            map.put(getString(R.string.data_collection_column_type), "selectorGoodsDetail");
            map.put(getString(R.string.data_collection_share_target), shareTarget);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
           track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clickPushCar(String userID, String merchandiseID){
        try {
            HashMap<String, String> map = new HashMap<>();
            // The event value is fixed to "addCart". clickPushEdit below builds the same map with
            // "editCart".
            map.put(getString(R.string.data_collection_event_Type), "addCart");
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clickPushEdit(String userID, String merchandiseID){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "editCart");
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clickBuyAtOnce(String userID, String merchandiseID){
        try {
            HashMap<String, String> map = new HashMap<>();
            // The event value is fixed and no column type is stored. The four-argument overload
            // above lets the caller choose both.
            map.put(getString(R.string.data_collection_event_Type), "buyAtOnce");
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clickPayTheBill(String userID){
        try {
            HashMap<String, String> map = new HashMap<>();
            // This stores only the fixed event value and the user id; no order or merchandise id
            // is carried.
            map.put(getString(R.string.data_collection_event_Type), "payTheBill");
            map.put(getString(R.string.data_collection_user_id), userID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clickMyInviteExclusiveMember(String eventType, String userID, String columnType){
        try{
            HashMap<String, String> map = new HashMap<>();
            // This method and the three invite methods after it each read their keys from their
            // own resource names instead of the shared data_collection keys. The key text in each
            // map therefore depends on those resources.
            map.put(getString(R.string.data_my_invite_exclusive_member_event_type), eventType);
            map.put(getString(R.string.data_my_invite_exclusive_member_user_id) , userID);
            map.put(getString(R.string.data_my_invite_exclusive_member_column_type) , columnType);
            track(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void clickMyInviteMember(String eventType, String userID, String columnType){
        try{
            HashMap<String, String> map = new HashMap<>();
            // This method uses its own three key resources, distinct from those in
            // clickMyInviteExclusiveMember, with the same three caller values.
            map.put(getString(R.string.data_my_invite_member_event_type), eventType);
            map.put(getString(R.string.data_my_invite_member_user_id) , userID);
            map.put(getString(R.string.data_my_invite_member_column_type) , columnType);
            track(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void clickRightsInviteExclusiveMember(String eventType, String userID, String columnType){
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_rights_invite_exclusive_member_event_type), eventType);
            map.put(getString(R.string.data_rights_invite_exclusive_member_user_id) , userID);
            map.put(getString(R.string.data_rights_invite_exclusive_member_column_type) , columnType);
            track(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void clickRightsInviteSelection(String eventType, String userID, String columnType){
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_rights_invite_selection_event_type), eventType);
            map.put(getString(R.string.data_rights_invite_selection_user_id) , userID);
            map.put(getString(R.string.data_rights_invite_selection_column_type) , columnType);
            // The merchandise id is always sent as an empty string, so the key is present but
            // carries no id.
            map.put(getString(R.string.data_rights_invite_selection_merchandise_id) , "");
            track(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*点击权益中心tab分类*/
    public void clickClassificationTab(String eventType,String userID,String categoryId){
        try{
            HashMap<String, String> map = new HashMap<>();
            // This uses the classification-tab key resources. The same event-type key resource is
            // reused by the right-center methods further down.
            map.put(getString(R.string.data_classification_tab_event_type), eventType);
            map.put(getString(R.string.data_classification_tab_user_id) , userID);
            map.put(getString(R.string.data_classification_tab_category_id) , categoryId);
            track(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /*拉起支付*/
    public void clickcheckPay(String userID,String wxpay,String orderId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "checkPay");
            map.put(getString(R.string.data_collection_user_id), userID);
            // wxpay is stored under its own key as given; nothing here interprets it.
            map.put(getString(R.string.data_collection_wxpay), wxpay);
            map.put(getString(R.string.data_collection_orderid), orderId);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*支付成功或失败*/
    public void clickpaySuccess(String userID,String orderId,String payStatus){
        try {
            HashMap<String, String> map = new HashMap<>();
            // The event value is always "paySuccess". Whether the payment succeeded or failed is
            // carried only in payStatus.
            map.put(getString(R.string.data_collection_event_Type), "paySuccess");
            map.put(getString(R.string.data_collection_payStatus), payStatus);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_orderid), orderId);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clickMenuRightsTab(String userID){
        try {
            HashMap<String, String> map = new HashMap<>();
            // This records "openRightCenter", the same value as clickRightsButton, but under the
            // menu-tab key resources. It uses a caller-supplied id and skips the login check that
            // clickRightsButton makes.
            map.put(getString(R.string.data_rights_menu_tab_event_type), "openRightCenter");
            map.put(getString(R.string.data_rights_menu_tab_user_id) , userID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clickRightsInviteMemberOrSelection(String UserID,String eventType) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_rights_new_invite_common_event_type), eventType);
            // The column is fixed to "rightCenter", the same value the right-center methods
            // further down put under this key resource.
            map.put(getString(R.string.data_rights_invite__common_columnType) , "rightCenter");
            map.put(getString(R.string.data_rights_invite_common_user_id) , UserID);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*点击我的-提现*/
    public void clickWithdraw(){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "myCashout");
            // The user id is read from LoginEngine at call time. The ""+ concatenation turns the
            // field into text whatever its type, so 1001 becomes "1001" and a null reference
            // becomes "null". If getUser() returns null, the dereference throws and the catch
            // below drops the event.
            map.put(getString(R.string.data_collection_user_id) , ""+ LoginEngine.getUser().userid);
            map.put(getString(R.string.data_collection_column_type) , "mypage");
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*点击优惠券页面-去使用*/
    public void clickDiscountGotoUse(String couponId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "useAtOnce");
            map.put(getString(R.string.data_collection_user_id) , ""+ LoginEngine.getUser().userid);
            map.put(getString(R.string.data_collection_column_type) , "myCoupon");
            // The coupon id uses the literal key "coupon", unlike the "couponid" literal in
            // clickDiscountTag.
            map.put("coupon" , couponId);
            track(map);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /*进入首页显示弹窗*/
    public void enterHomePopUp(String eventType,String modelTypeId,String modelContent){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id) , ""+ LoginEngine.getUser().userid);
            // The model fields here use literal keys. clickHomeBannerOpengoodsDetial and the floor
            // methods read their model keys from resources instead.
            map.put("modelTypeID" , modelTypeId);
            map.put("modelContent" , modelContent);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击邀请界面 分享好友
     *
     * @param eventType 事件类型
     * @param userID    用户ID
     * @param columnType 栏目类型
     * @param shareTarget  分享渠道
     */
    public void clickInviteSelectorShare(String eventType, String userID, String columnType, String shareTarget) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), eventType);
            map.put(getString(R.string.data_collection_user_id), userID);
            map.put(getString(R.string.data_collection_column_type), columnType);
            map.put(getString(R.string.data_collection_share_target), shareTarget);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without recording anything unless LoginEngine reports a valid user. The id itself is
     * then read from UserInfoEngine's page entity, not from LoginEngine.
     */
    public void clickRightsButton() {
        if(!LoginEngine.isValidUser()){
            return;
        }
        // Capacity 4 with the default 0.75 load factor holds 3 entries before resizing, enough for
        // the two put here. Only event type and user id are put, with "openRightCenter" as the
        // event type value. There is no try block, so an exception from getString or the user
        // lookup reaches the caller.
        HashMap<String, String> map = new HashMap<>(4);
        map.put(getString(R.string.data_classification_tab_event_type) , "openRightCenter");
        map.put(getString(R.string.data_rights_invite_common_user_id) , UserInfoEngine.getInstante().getMyPageEntity().userid);
        track(map);
    }

    public void clickExpectedProfits() {
        // This method and the six after it share one shape: the event value varies, the user id
        // comes from UserInfoEngine's page entity, and the column is fixed to "rightCenter". None
        // of them checks login validity or catches exceptions, so a null page entity or a missing
        // resource throws to the caller.
        HashMap<String, String> map = new HashMap<>(4);
        map.put(getString(R.string.data_classification_tab_event_type) , "myExpIncome");
        map.put(getString(R.string.data_rights_invite_common_user_id) , UserInfoEngine.getInstante().getMyPageEntity().userid);
        map.put(getString(R.string.data_rights_invite__common_columnType), "rightCenter");
        track(map);
    }

    public void clickRevenue() {
        // This map starts at the default capacity, while the two methods above pass 4. The three
        // entries are the same kind either way.
        HashMap<String, String> map = new HashMap<>();
        map.put(getString(R.string.data_classification_tab_event_type) , "myRealIncome");
        map.put(getString(R.string.data_rights_invite_common_user_id) , UserInfoEngine.getInstante().getMyPageEntity().userid);
        map.put(getString(R.string.data_rights_invite__common_columnType), "rightCenter");
        track(map);
    }

    public void clickDayOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put(getString(R.string.data_classification_tab_event_type) , "myDailyOrder");
        map.put(getString(R.string.data_rights_invite_common_user_id) , UserInfoEngine.getInstante().getMyPageEntity().userid);
        map.put(getString(R.string.data_rights_invite__common_columnType), "rightCenter");
        track(map);
    }

    public void clickMonthOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put(getString(R.string.data_classification_tab_event_type) , "myMonthOrder");
        map.put(getString(R.string.data_rights_invite_common_user_id) , UserInfoEngine.getInstante().getMyPageEntity().userid);
        map.put(getString(R.string.data_rights_invite__common_columnType), "rightCenter");
        track(map);
    }

    public void clickMemberNum() {
        HashMap<String, String> map = new HashMap<>();
        map.put(getString(R.string.data_classification_tab_event_type) , "myTotalMembers");
        map.put(getString(R.string.data_rights_invite_common_user_id) , UserInfoEngine.getInstante().getMyPageEntity().userid);
        map.put(getString(R.string.data_rights_invite__common_columnType), "rightCenter");
        track(map);
    }

    public void clickFeaturedItems() {
        HashMap<String, String> map = new HashMap<>();
        map.put(getString(R.string.data_classification_tab_event_type) , "selectedSales");
        map.put(getString(R.string.data_rights_invite_common_user_id) , UserInfoEngine.getInstante().getMyPageEntity().userid);
        map.put(getString(R.string.data_rights_invite__common_columnType), "rightCenter");
        track(map);
    }

    public void clickGetPraize() {
        HashMap<String, String> map = new HashMap<>();
        // This writes "checkMyRight", the same event value as clickGetSelectorRight. Here it goes
        // under the tab and invite key resources, with column "rightCenter" instead of "homePage".
        map.put(getString(R.string.data_classification_tab_event_type) , "checkMyRight");
        map.put(getString(R.string.data_rights_invite_common_user_id) , UserInfoEngine.getInstante().getMyPageEntity().userid);
        map.put(getString(R.string.data_rights_invite__common_columnType), "rightCenter");
        track(map);
    }

    // 点击进入邀请精选员页面
    public void clickInviteSelector(String userId) {
        try {
            HashMap<String, String> map = new HashMap<>();
            // The event and column values are both fixed, so only the caller's userId varies.
            map.put(getString(R.string.data_collection_event_Type), "inviteSelector");
            map.put(getString(R.string.data_collection_user_id), userId);
            map.put(getString(R.string.data_collection_column_type), "goInviteSelector");
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击获取精选员权益
    public void clickGetSelectorRight(String userId) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "checkMyRight");
            map.put(getString(R.string.data_collection_user_id), userId);
            // This column value separates this event from the "checkMyRight" event that
            // clickGetPraize records with "rightCenter".
            map.put(getString(R.string.data_collection_column_type), "homePage");
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 热点精选主题
    public void clickHotContentTheme(String userId) {
        try {
            HashMap<String, String> map = new HashMap<>();
            // This is a fixed event and column pair with the caller's user id. No theme id is
            // recorded.
            map.put(getString(R.string.data_collection_event_Type), "openContentTheme");
            map.put(getString(R.string.data_collection_user_id), userId);
            map.put(getString(R.string.data_collection_column_type), "contentTheme");
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*点击首页-banner*/
    public void clickHomeBanner(String figureId,String userId){
        // This overload records a figure id with a caller-supplied user id.
        // clickHomeBanner(String) records a category id and takes the id from BusinessUtils. Both
        // use the carousel event value.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openCarouselfigure");
            map.put(getString(R.string.data_collection_user_id) , userId);
            map.put(getString(R.string.data_collection_figureid), figureId);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /*点击首页-打开商品详情*/
    public void clickHomeBannerOpengoodsDetial(String merchandiseId,String userId,String modelTypeId,String modelContent,String figureId){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            // The column is one of the e-prefixed values used by the detail-opening methods in
            // this part: eOpenCategoryIcon, eOpenLayModelUp or eOpenLayModelDown, ePopup,
            // eCartList and ePromoting appear elsewhere.
            map.put(getString(R.string.data_collection_column_type), "eOpenCarouselfigure");
            map.put(getString(R.string.data_collection_user_id) , userId);
            map.put(getString(R.string.data_collection_merchandise_id) , merchandiseId);
            map.put(getString(R.string.data_collection_modelcontent) , modelContent);
            map.put(getString(R.string.data_collection_modeltypeid) , modelTypeId);
            map.put(getString(R.string.data_collection_figureid) , figureId);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /*点击首页-分类打开商品列表*/
    public void clickHomeClass(String modelContent,String userId,String modelTypeId){
        // Unlike clickHomeClass(String), this overload stores no category id. The entry is
        // described by the model type id and content, and the user id comes from the caller.
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openCategoryIcon");
            map.put(getString(R.string.data_collection_user_id), userId);
            map.put(getString(R.string.data_collection_modeltypeid), modelTypeId);
            map.put(getString(R.string.data_collection_modelcontent), modelContent);
            track(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*点击首页-分类打开商品详情*/
    public void clickHomeClassOpenCategory(String modelContent,String userId,String modelTypeId,String merchandiseId){
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            map.put(getString(R.string.data_collection_column_type), "eOpenCategoryIcon");
            map.put(getString(R.string.data_collection_user_id), userId);
            map.put(getString(R.string.data_collection_modeltypeid), modelTypeId);
            map.put(getString(R.string.data_collection_modelcontent), modelContent);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseId);
            track(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*点击首页-楼层*/
    public void clickHomeFloor(String modelId,String userId, boolean isUp, String modelTypeId, String modelContent){
        try{
            HashMap<String, String> map = new HashMap<>();
            // isUp chooses between the two event values; every other field is the same either way.
            if (isUp){
                map.put(getString(R.string.data_collection_event_Type), "openLayModelUp");
            }else {
                map.put(getString(R.string.data_collection_event_Type), "openLayModelDown");
            }

            map.put(getString(R.string.data_collection_user_id), userId);
            map.put(getString(R.string.data_collection_modelid), modelId);
            map.put(getString(R.string.data_collection_modeltypeid), modelTypeId);
            map.put(getString(R.string.data_collection_modelcontent), modelContent);
            track(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*点击首页-弹窗-进入详情页*/
    public void clickHomePopUpEnterDetails( int modelTypeId, int  modelContent){
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            map.put(getString(R.string.data_collection_column_type), "ePopup");
            // The user id is read from UserInfoEngine instead of being passed in. A null page
            // entity throws inside try, and the event is dropped.
            map.put(getString(R.string.data_collection_user_id) , UserInfoEngine.getInstante().getMyPageEntity().userid);
            // The int arguments become text by concatenation, so 12 and 3 are stored as "12" and
            // "3".
            map.put(getString(R.string.data_collection_modeltypeid), ""+ modelTypeId);
            map.put(getString(R.string.data_collection_modelcontent), ""+ modelContent);
            track(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*点击购物车-打开商品详情*/
    public void clickCarOpenGoodsDetai(String merchandiseId,String userId){
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            // The column value here is the only thing that distinguishes this map from
            // clickePromotingOpenGoodsDetai's map.
            map.put(getString(R.string.data_collection_column_type), "eCartList");
            map.put(getString(R.string.data_collection_user_id), userId);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseId);
            track(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*点击推广-打开商品详情*/
    public void clickePromotingOpenGoodsDetai(String merchandiseId,String userId){
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            // This builds the same four entries as clickHomePromotionDetail; HashMap order does
            // not matter.
            map.put(getString(R.string.data_collection_column_type), "ePromoting");
            map.put(getString(R.string.data_collection_user_id) ,userId);
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseId);
            track(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*点击首页-楼层-详情*/
    public void clickFloorOpenGoosDetai(String modelId, String userId, boolean isUp,String modelTypeId, String modelContent,String merchandiseId) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            // Here isUp picks the column value, not the event type. The event stays the
            // detail-open value, unlike clickHomeFloor, where isUp picks the event.
            if (isUp){
                map.put(getString(R.string.data_collection_column_type), "eOpenLayModelUp");
            }else {
                map.put(getString(R.string.data_collection_column_type), "eOpenLayModelDown");
            }
            map.put(getString(R.string.data_collection_user_id), userId);
            map.put(getString(R.string.data_collection_modelid), modelId);
            map.put(getString(R.string.data_collection_modeltypeid), modelTypeId);
            map.put(getString(R.string.data_collection_modelcontent), modelContent);
            map.put(getString(R.string.data_collection_merchandise_id) ,merchandiseId);
            track(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it runs without an instance; each call reads the application's resources through
     * AppContext. An id that the resources do not hold makes the lookup throw. Callers inside try
     * print that exception and drop the event.
     */
    public static String getString(int id) {
        return AppContext.getApp().getString(id);
    }

    // 点击购物车按钮事件，携带 promotionId
    public void clickShoppingCar(String promotionId) {
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "shoppingCart");
            map.put(getString(R.string.data_collection_column_type), "promotionalGoods");
            // The promotion id is put as given, and the column value is fixed.
            map.put(getString(R.string.data_collection_promotionid), promotionId);
            addUserId(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 邀请有礼弹窗点击事件
    public void clicknvitedGift() {
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "invitedGift");
            // The column value is fixed to "popUp". clickInviteGift and
            // homePopUpActivityInviteGift record the same event value but take the column from the
            // caller.
            map.put(getString(R.string.data_collection_column_type), "popUp");
            addUserId(map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*商品详情*/
    public void clickToProductDetail(String categoryId, String merchandiseId, String columnType, String searchTag, String topicId) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "openGoodsDetail");
            map.put(getString(R.string.data_collection_column_type),columnType);
            map.put(getString(R.string.data_collection_merchandise_id),merchandiseId);
            // The category id goes under data_collection_categoryid, a different resource from the
            // data_collection_category_id key used by the home methods. Each of the three optional
            // fields is skipped when null or empty. For example, ("", "88", "search", "shoes",
            // null) stores the event, the column, merchandise "88" and the search tag, then the
            // user id.
            if(!TextUtils.isEmpty(categoryId)){
                map.put(getString(R.string.data_collection_categoryid),categoryId);
            }
            if(!TextUtils.isEmpty(searchTag)){
                map.put(getString(R.string.data_collection_search_tag),searchTag);
            }
            if(!TextUtils.isEmpty(topicId)){
                map.put(getString(R.string.data_collection_topicid),topicId);
            }
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击首页悬浮窗
    public void clickFloatingWindow(String columnType) {
        try {
            HashMap<String, String> map = new HashMap<>();
            // The event value itself comes from a resource string rather than a literal, so it
            // follows whatever that resource holds.
            map.put(getString(R.string.data_collection_event_Type), getString(R.string.data_collection_main_floating));
            map.put(getString(R.string.data_collection_column_type), columnType);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击主页面，选择进入邀请好友界面
    public void clickInviteGift(String columnType) {
        try {
            HashMap<String, String> map = new HashMap<>();
            // This builds the same map as homePopUpActivityInviteGift, from the same
            // caller-supplied column.
            map.put(getString(R.string.data_collection_event_Type), "invitedGift");
            map.put(getString(R.string.data_collection_column_type), columnType);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击'HomePopUp'界面进入邀请好友界面
    public void homePopUpActivityInviteGift(String columnType) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put(getString(R.string.data_collection_event_Type), "invitedGift");
            map.put(getString(R.string.data_collection_column_type), columnType);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 点击全返活动，跳转对应商品
    public void clickFullReturn(String merchandiseId) {
        try {
            HashMap<String, String> map = new HashMap<>();
            // The event and column values are fixed, and the merchandise id is stored as given,
            // null included.
            map.put(getString(R.string.data_collection_event_Type), "returnMoney");
            map.put(getString(R.string.data_collection_column_type), "productListClick");
            map.put(getString(R.string.data_collection_merchandise_id), merchandiseId);
            addUserId(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
