/*
 * Models one product as filled by Gson from server JSON and by the build methods from
 * product-detail and specification responses. Where a field has a @SerializedName value/alternate
 * pair, either spelling of the key maps to that field. buildForBuyRightNow writes response values
 * into this instance and returns it. Along the way it calls getIntgMerchTypeList, which turns each
 * specification into an IntgMerchTypeList through getMerchTypeQuantity, transferPromotion and
 * transferPromotionInfo. buildcarouselFileListBean and buildSellerBean return new beans without
 * storing them. The class and most of its nested beans implement Serializable, and toString
 * renders a subset of fields as JSON-like text.
 */
package com.pritefen.live.protocol.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pritefen.live.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.utils.BigDecimalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends ProductLine, so a Product can sit alongside ProductCategory and ProductHead wherever a
 * ProductLine is expected.
 */
public class Product extends ProductLine implements Serializable {
    /**
     * Holds 0 until Gson or buildForBuyRightNow sets it from the response's saleItem.
     */
    public int saleItem = 0;   //1是在售商品

    /**
     * Gson reads this field from either the coverImage or the coverimage key and writes it back
     * under coverImage. Every annotated field below follows the same rule: the value name is
     * primary and the alternate is accepted on input.
     */
    @SerializedName(value = "coverImage", alternate = "coverimage")
    public String coverImage;//用于显示图片
    public SellerBean seller;
    public SalerBean saler;
    /**
     * This String field shares its name with the inner class Saler below. Java keeps variable and
     * type names apart, and in an expression a plain Saler resolves to this field.
     */
    public String Saler;
    public String sellerslogon;
    public EvaluationBean evaluation;
    //出售商品所有
    public String couldDelivery;//是否支持配送1 支持其他 不支持
    public int isSubscribe;//1 商品支持预约 0 商品商品不支持预约
    public String deliveryArea;//配送区域
    public String deliveryTime;//配送时间
    public int isPrepaidcard;//是否预付卡商品 默认为0  0 不是 1 是
    public flatDistrictBean flatDistrict;//长途配送区域    不为空的情况下就是长途配送
    public List<ExpressFeeListBean> expressFeeList;//长途运费
    public String freeShippingAmount;//实现全国包邮的购买数量.若为0,则不能全国包邮.
    public List<String> tags;
    @SerializedName(value = "ispromotion", alternate = "isPromotion")
    public String ispromotion;//服务器返回的促销信息 Y代表不是0元领 N代表是0元领 1商品处于售卖期；0商品属于立即上架
    public String promotionDiffTime;//1商品处于售卖期的情况下才有倒计时字段.
    @SerializedName(value = "tagid", alternate = "tagId")
    public String tagid;    // (包括优惠券和0元购等的)
    public int couldClick;// 0不可点击 1 可点击 2 未开始 3 已结束 4 已抢光(优惠券和0元购情况才有)
    public String canUseCoupon;//optional
    public int couldBuy; // 1是能买 0是不能买(现在仅限于0元领)
    public String description;
    public List<String> descriptionList;//药食同源
    public String intro;
    public String title;
    public String abbreviation;//直播列表使用
    public String price;
    public String originalPrice;
    public String buyertotal;       //"销量" 还是"已购" 还是"真实的销量+假的虚拟销量" 还是"已售"
    public String onsale;
    @SerializedName(value = "soldout", alternate = "soldOut")
    public String soldout;
    @SerializedName(value = "salerStatus", alternate = "salerstatus")
    public String salerstatus;
    public String rank;
    public String nickname;
    public String liveId;
    public String avatar;
    @SerializedName(value = "merchandiseid", alternate = "merchandiseId")
    public String merchandiseId;
    public String merchandiseName;
    public int merchandiseTypeVip;    //类型1:普通商品
    public int merchandiseTypeAllReturn;    //类型2:商品金额全返商品
    public String svipDiscount;
    public int isGiftCard;//0同普通商品 1礼品卡 2代金劵
    public String itemimage;//优惠券和0元购
    @SerializedName(value = "squarecoverimage", alternate = "squareCoverImage")
    public String squarecoverimage;
    public boolean isProductStatus;//服务器返回字段

    //自增字段 金额与抵扣金额
    public String earnings;//优惠券和0元购（在线直播使用)
    public int status;//0元购数据专用
    public int merchandiseType; //类型默认值为1
    public float soldPercentage; //在线直播withall使用
    public String surplusNum;//在线直播withall使用
    public List<carouselFileListBean> carouselFileList;
    /**
     * buildForBuyRightNow replaces this whole list with a freshly built one. Each entry carries
     * the svipDiscount value already normalized on this product.
     */
    public List<IntgMerchTypeList> intgMerchTypeList;
    public boolean isVirtual;//是否是虚拟商品

    public int isForeignGood;//  是否是跨境商品 默认为0  0 不是 1 是
    /**
     * Accepts the JSON key intgGroupon or groupon, and writes under intgGroupon.
     */
    @SerializedName(value = "intgGroupon", alternate = "groupon")
    public Groupon groupon;
    public GrouponRule grouponRule;//拼团
    public List<MerchandiseTagListBean> merchandiseTags;

    public String tagTitle;
    public String localDeliveryTime;//长途需要弹出配送时间提示
    public List<String> titleTag;//商品标签
    public String brokerage;

    public String promptMessage;
    public String isSell;
    @SerializedName(value = "manualsetbuyertotal", alternate = "manualSetBuyerTotal")
    public String manualsetbuyertotal;
    public String vipPrice;
    public String roomId;
    public String isAdditive;
    //自定义全局字段，用来区分出售商品或拼币
    public int mType;

    public static class SellerBean implements Serializable {
        public String userId;
        public String nickname;
        public String avatar;
        public String manifesto;
    }

    public static class SalerBean implements Serializable {
        public String userId;
        public String nickname;
        public String avatar;
        public String sellerslogon;
    }

    /**
     * Filled by buildcarouselFileListBean. type is copied as the raw int from the response file
     * entry.
     */
    public static class carouselFileListBean implements Serializable {
        public String url;
        public String urlVideo;
        public String fileId;
        public int type;
    }

    public static class ExpressFeeListBean implements Serializable {
        private String expressFee;
        private String province;
    }

    public static class flatDistrictBean implements Serializable {
        public String provinceTitle;
        public String cityTitle;
        public String districtTitle;
    }

    public static class IntgGrouponBean implements Serializable {
        public String slogon;
        public String shareUrl;
        public String brokerage;
    }

    public static class EvaluationBean implements Serializable {
        public String username;
        public String portrait;
        public List<String> imageList;
        public String comment;
        public int count;
        public String date;
    }

    public static class MerchandiseTagListBean implements Serializable {
        public String merchandiseTagId;
        public String merchandiseTagPic;

    }


    /**
     * A non-static inner class, like Groupon, Saler, IntgMerchTypeList and MerchTypeQuantityList.
     * Each instance keeps a hidden reference to its enclosing Product, and Java serialization
     * writes that Product along with it.
     */
    public class GrouponRule implements Serializable {

        public String grouponRuleId;
        public String brokerage;
    }

    /**
     * When created through its constructor, the string fields start as empty strings and grouponid
     * starts at 0. toString on Product embeds this object unquoted, through its own toString.
     */
    public class Groupon implements Serializable {
        public String brokerage = "";
        @SerializedName(value = "grouponId", alternate = "grouponid")
        public long grouponid = 0;
        @SerializedName(value = "grouponRuleId", alternate = "grouponruleid")
        public String grouponruleid = "";
        @SerializedName(value = "shareicon", alternate = "shareIcon")
        public String shareicon="";
        @SerializedName(value = "shareurl", alternate = "shareUrl")
        public String shareurl="";
        public String slogon="";
        public String description="";
    }

    public class Saler implements Serializable {
        public String userId;
        public String nickname;
        public String avatar;
    }

    /**
     * One purchasable specification of the product, built by getIntgMerchTypeList. Because it is
     * an inner class, the new IntgMerchTypeList() calls there bind each entry to the Product doing
     * the building.
     */
    public class IntgMerchTypeList implements Serializable {
        /**
         * Refers to the static nested Promotion class of this file. It is filled by
         * transferPromotion.
         */
        public com.pritefen.live.protocol.entity.Product.Promotion promotion;

        public String merchTypeId;
        public String merchTypePic;
        public String content;
        public int isPromotion;
        public String merchandiseId; //商品id
        public int quantity;//库存
        public String  supplyPrice; //成本
        /**
         * getIntgMerchTypeList fills this from the response's comparePrice. The response's price
         * goes to oldPrice, and its purchasePrice goes to grouponPrice.
         */
        public String price;//自定义售价
        public String vipPrice;//自定义会员价
        public int subscribe; //预售商品库存(包含数量0)，(1)代表数量不为0;-1代表数量为0
        public String imgUrl;
        public String repositoryFee;//仓储费
        public String couldDelivery;//是否可配送
        public String svipDiscount; /** svip折扣 */
        public String svipDiscountAmount; /** svip专享 */
        /**
         * Per-warehouse quantities produced by getMerchTypeQuantity. The list is empty, never
         * null, when the response has none.
         */
        public List<MerchTypeQuantityList> intgMerchTypeList;
        public String soldout;//0启用数量 -1售罄
        public String tagTitle; //标签
        public String rebateAmount; //全返金额
        public int editCount;
        /** 抢购价格 */
        public String grouponPrice;
        /** 企业价格 */
        public String oldPrice;

        public int isNew;
        /**
         * The public getIntgMerchTypeList copies this from promote_info.status only when
         * promote_info is present; otherwise it stays at 0.
         */
        public int status;      /** 1上架 -1下架 */

        /**
         * Null when the response entry had no promote_info, because transferPromotionInfo returns
         * null for null input.
         */
        public PromotionInfo promote_info;  /** 促销信息 */
    }

    /**
     * transferred quantity and warehouseId are stored as strings produced by String.valueOf.
     */
    public class MerchTypeQuantityList implements Serializable {
        public String quantity;
        public String merchTypeId;
        public String warehouseId;
    }

    /**
     * transferPromotion stores the response's numeric values here as strings. amount and startTime
     * become "0" when the response gives them empty or null.
     */
    public static class Promotion implements Serializable {

        public String amount;
        public String startTime;
        public String endTime;
        /** 总数 */
        public String total;
        /** 剩余个数 */
        public String num;
        public int rank;
        public String diffTime;
        public String title;

        public String promotionId;
        public String promotionValidType;
        public String tips;
        /** 历史抢购数量 */
        public String historyNum;

        public boolean timeStop;
        public String isNew; //是否新用户专享优惠券
    }

    /**
     * Filled by transferPromotionInfo. tags, gift_merchtype and promote_rules are typed with the
     * response's own RespProductSpecifyType.PromoteInfoBean beans, so they are assigned straight
     * across without conversion.
     */
    public static class PromotionInfo implements Serializable {

        public int promote_id;			    //促销id
        public String start_date;           //促销开始时间
        public String end_date;     	    //促销结束时间
        public int promote_rules_type; 	    //区别以前的逻辑 详情看文档
        public String amount; 			    //促销 字段描述
        public int promotion_inventory;	    //促销库存
        public int limit_num;				//每人限购数量
        public long count_down;				//倒计时
        public String preheat_date;		    //预热时间
        public List<RespProductSpecifyType.PromoteInfoBean.TagsBean> tags; 		//标签集合
        public int status;					//商品状态 1 上架 -1 下架
        public int limit_type;				//限购类型
        public int gift_inventory;			//赠品商品库存
        public int limit_already_num;		//用户已经买的数量
        public int isNew;
        public String template;
        public RespProductSpecifyType.PromoteInfoBean.GiftMerchtypeBean gift_merchtype;		    //赠品信息
        public List<RespProductSpecifyType.PromoteInfoBean.PromoteRulesBean> promote_rules; 		// 满减满赠详情看文档
        public static class PromoteRulesBean {

            public int k;
            public int v;
        }
        public static class GiftMerchtypeBean {

            public String image;			//图片
            public String merchtype_title;	//标题
            public int merchtypeid;			//商品id
            public String title;			//标题
            public int num;					//数量
        }
        public static class TagsBean {
            public String text; 			//标签说明
            public int type; 				//标签类型 0 元购 2 优惠券
        }

    }



    @Override
    public String toString() {
        // Builds the text by plain concatenation, with keys matching the Gson names; for example,
        // merchandiseId is written under merchandiseid. String values are inserted as-is inside
        // quotes, so a title of Tea gives ,"title":"Tea" and a null title gives ,"title":"null".
        // groupon, tags and isProductStatus go in unquoted, using their own toString or boolean
        // text.
        return "{" +
                "\"description\":\"" + description + '\"' +
                ",\"nickname\":\"" + nickname + '\"' +
                ",\"avatar\":\"" + avatar + '\"' +
                ",\"title\":\"" + title + '\"' +
                ",\"itemimage\":\"" + itemimage + '\"' +
                ",\"merchandiseid\":\"" + merchandiseId + '\"' +
                ",\"manualsetbuyertotal\":\"" + manualsetbuyertotal + '\"' +
                ",\"price\":\"" + price + '\"' +
                ",\"rank\":\"" + rank + '\"' +
                ",\"groupon\":" + groupon +
                ",\"abbreviation\":\"" + abbreviation + '\"' +
                ",\"buyertotal\":\"" + buyertotal + '\"' +
                ",\"salerstatus\":\"" + salerstatus + '\"' +
                ",\"onsale\":\"" + onsale + '\"' +
                ",\"soldout\":\"" + soldout + '\"' +
                ",\"isSell\":\"" + isSell + '\"' +
                ",\"tagTitle\":\"" + tagTitle + '\"' +
                ",\"ispromotion\":\"" + ispromotion + '\"' +
                ",\"tags\":" + tags +
                ",\"squarecoverimage\":\"" + squarecoverimage + '\"' +
                ",\"isProductStatus\":" + isProductStatus +
                '}';
    }

    /**
     * Maps each entry of the response's data.fileList to a new carouselFileListBean, keeping the
     * original order. It fills url from imageUrl, urlVideo from videoUrl, type from type and
     * fileId from id. The result is returned without being stored in carouselFileList.
     */
    public List<carouselFileListBean> buildcarouselFileListBean(RespProductDetailBasicEntity cityPrice) {
        List<carouselFileListBean> list = new ArrayList<>();
        // data and data.fileList must be non-null because size() is called directly. An empty
        // fileList yields an empty list.
        for (int i = 0; i < cityPrice.data.fileList.size(); i++) {
            carouselFileListBean carouselFileListBean = new carouselFileListBean();
            carouselFileListBean.url = cityPrice.data.fileList.get(i).imageUrl;
            carouselFileListBean.urlVideo = cityPrice.data.fileList.get(i).videoUrl;
            carouselFileListBean.type = cityPrice.data.fileList.get(i).type;
            carouselFileListBean.fileId = cityPrice.data.fileList.get(i).id;
            list.add(carouselFileListBean);
        }
        return list;
    }

    /**
     * Returns a new SellerBean built from data.seller without assigning it to this.seller. Only
     * avatar, nickname and slogan (stored as manifesto) are copied, so userId stays null.
     * data.seller must be non-null.
     */
    public SellerBean buildSellerBean(RespProductDetailBasicEntity cityPrice) {
        SellerBean sellerBean = new SellerBean();
        sellerBean.avatar = cityPrice.data.seller.avatar;
        sellerBean.nickname = cityPrice.data.seller.nickname;
        sellerBean.manifesto = cityPrice.data.seller.slogan;
        return sellerBean;
    }

    /**
     * Fills this product from the response's data for an immediate purchase and returns this so
     * callers can chain. Scalar ids and flags are turned into strings with String.valueOf, and the
     * specification list is rebuilt from scratch.
     */
    public Product buildForBuyRightNow(RespProductSpecifyType cityPrice) {
        this.tagid = cityPrice.data.tagid;
        this.merchandiseId = String.valueOf(cityPrice.data.merchandiseId);
        this.canUseCoupon = String.valueOf(cityPrice.data.canUseCoupon);
        this.couldBuy = cityPrice.data.couldBuy;
        this.couldDelivery = String.valueOf(cityPrice.data.couldDelivery);
        this.soldout = String.valueOf(cityPrice.data.soldout);
        this.onsale = String.valueOf(cityPrice.data.onsale);
        this.saleItem = cityPrice.data.saleItem;
        this.isForeignGood = cityPrice.data.isForeignGood;
        // Accepts only a discount that is non-empty and not the literal text "null" or "0";
        // TextUtils.isEmpty treats null and "" alike. Such a value goes through
        // BigDecimalUtils.divs with "100" and scale 2. Any other value, for example "" or "null",
        // leaves svipDiscount as "0".
        if (!TextUtils.isEmpty(cityPrice.data.svipDiscount) && !TextUtils.equals(cityPrice.data.svipDiscount, "null") && !TextUtils.equals(cityPrice.data.svipDiscount, "0")) {
            this.svipDiscount = BigDecimalUtils.divs(cityPrice.data.svipDiscount, "100", 2);
        } else {
            this.svipDiscount = "0";
        }

        this.isGiftCard = cityPrice.data.isGiftCard;
        this.freeShippingAmount = String.valueOf(cityPrice.data.freeShippingAmount);
        // Must run after the svipDiscount block, because the unqualified svipDiscount here is the
        // field just set. Moving it earlier would hand every specification the previous value.
        this.intgMerchTypeList = getIntgMerchTypeList(cityPrice, svipDiscount);
        tagid = String.valueOf(cityPrice.data.couponTagId);
        earnings = cityPrice.data.discountAmount;
        merchandiseTypeVip = cityPrice.data.merchandiseTypeVip;
        merchandiseTypeAllReturn = cityPrice.data.merchandiseTypeAllReturn;
        merchandiseType = cityPrice.data.merchandiseType;
        return this;
    }

    /**
     * Same sequence as the response-based overload, but it reads the fields from a single
     * ProductSpecifyType rather than from cityPrice.data. It likewise writes into this and returns
     * this.
     */
    public Product buildForBuyRightNow(RespProductSpecifyType.ProductSpecifyType productSpecifyType) {
        this.tagid = productSpecifyType.tagid;
        this.merchandiseId = String.valueOf(productSpecifyType.merchandiseId);
        this.canUseCoupon = String.valueOf(productSpecifyType.canUseCoupon);
        this.couldBuy = productSpecifyType.couldBuy;
        this.couldDelivery = String.valueOf(productSpecifyType.couldDelivery);
        this.soldout = String.valueOf(productSpecifyType.soldout);
        this.onsale = String.valueOf(productSpecifyType.onsale);
        this.saleItem = productSpecifyType.saleItem;
        this.isForeignGood = productSpecifyType.isForeignGood;
        if (!TextUtils.isEmpty(productSpecifyType.svipDiscount) && !TextUtils.equals(productSpecifyType.svipDiscount, "null") && !TextUtils.equals(productSpecifyType.svipDiscount, "0")) {
            this.svipDiscount = BigDecimalUtils.divs(productSpecifyType.svipDiscount, "100", 2);
        } else {
            this.svipDiscount = "0";
        }

        this.isGiftCard = productSpecifyType.isGiftCard;
        this.freeShippingAmount = String.valueOf(productSpecifyType.freeShippingAmount);
        this.intgMerchTypeList = getIntgMerchTypeList(productSpecifyType, svipDiscount);
        tagid = String.valueOf(productSpecifyType.couponTagId);
        earnings = productSpecifyType.discountAmount;
        merchandiseTypeVip = productSpecifyType.merchandiseTypeVip;
        merchandiseTypeAllReturn = productSpecifyType.merchandiseTypeAllReturn;
        merchandiseType = productSpecifyType.merchandiseType;
        return this;
    }

    /**
     * Builds one IntgMerchTypeList per specification in cityPrice.data.intgMerchTypeList, keeping
     * the original order. Each entry gets the supplied svipDiscount and the response-level
     * tagTitle.
     */
    public List<IntgMerchTypeList> getIntgMerchTypeList(RespProductSpecifyType cityPrice, String svipDiscount) {
        List<IntgMerchTypeList> intgMerchTypeListList = new ArrayList<>();
        List<RespProductSpecifyType.IntgMerchTypeListBean> intgMerchTypeList = cityPrice.data.intgMerchTypeList;
        // A null or empty source list skips the loop, so the caller always receives a list,
        // possibly empty.
        if (intgMerchTypeList != null && intgMerchTypeList.size() > 0) {
            for (int i = 0; i < intgMerchTypeList.size(); i++) {
                IntgMerchTypeList listBean = new IntgMerchTypeList();
                listBean.content = intgMerchTypeList.get(i).content;
                listBean.imgUrl = intgMerchTypeList.get(i).imgUrl;
                listBean.isPromotion = intgMerchTypeList.get(i).isPromotion;


                // Copies the promotion status only when promote_info exists; otherwise status
                // keeps its default of 0.
                if(intgMerchTypeList.get(i).promote_info != null) {
                    listBean.status = intgMerchTypeList.get(i).promote_info.status;
                }
                listBean.intgMerchTypeList = getMerchTypeQuantity(intgMerchTypeList.get(i).merchTypeQuantityList);
                listBean.merchandiseId = String.valueOf(intgMerchTypeList.get(i).merchandiseId);
                listBean.merchTypePic = intgMerchTypeList.get(i).merchTypePic;
                // Price fields are remapped rather than copied by name: comparePrice becomes
                // price, purchasePrice becomes grouponPrice, and the response's price becomes
                // oldPrice.
                listBean.price = intgMerchTypeList.get(i).comparePrice;
                listBean.grouponPrice = intgMerchTypeList.get(i).purchasePrice;
                listBean.oldPrice = intgMerchTypeList.get(i).price;
                listBean.vipPrice = intgMerchTypeList.get(i).vipPrice;
                // The same product-level discount string is shared by every specification entry.
                listBean.svipDiscount = svipDiscount;
                listBean.promotion = transferPromotion(intgMerchTypeList.get(i).promotion);

                listBean.quantity = intgMerchTypeList.get(i).quantity;
                listBean.repositoryFee = intgMerchTypeList.get(i).repositoryFee;
                listBean.soldout = String.valueOf(intgMerchTypeList.get(i).soldout);
                listBean.subscribe = intgMerchTypeList.get(i).subscribe;
                listBean.supplyPrice = String.valueOf(intgMerchTypeList.get(i).supplyPrice);
                listBean.merchTypeId = intgMerchTypeList.get(i).merchTypeId;
                listBean.couldDelivery = intgMerchTypeList.get(i).couldDelivery;
                // tagTitle comes from the response as a whole, so all entries carry the same
                // title.
                listBean.tagTitle = cityPrice.data.tagTitle;
                listBean.svipDiscountAmount = intgMerchTypeList.get(i).svipDiscountAmount;
                listBean.rebateAmount = intgMerchTypeList.get(i).rebateAmount;
                listBean.promote_info = transferPromotionInfo(intgMerchTypeList.get(i).promote_info);
                intgMerchTypeListList.add(listBean);
            }
        }
        return intgMerchTypeListList;
    }
    /**
     * Private counterpart for a single ProductSpecifyType, used by the matching
     * buildForBuyRightNow. It applies the same field mapping, and tagTitle is taken from cityPrice
     * itself.
     */
    private List<IntgMerchTypeList> getIntgMerchTypeList(RespProductSpecifyType.ProductSpecifyType cityPrice, String svipDiscount){
        List<IntgMerchTypeList> intgMerchTypeListList = new ArrayList<>();
        List<RespProductSpecifyType.IntgMerchTypeListBean> intgMerchTypeList =  cityPrice.intgMerchTypeList;
        // A null or empty source list returns an empty list, never null.
        if(intgMerchTypeList != null && intgMerchTypeList.size() > 0){
            for (int i = 0; i < intgMerchTypeList.size(); i++){
                IntgMerchTypeList listBean = new IntgMerchTypeList();
                listBean.content = intgMerchTypeList.get(i).content;
                listBean.imgUrl = intgMerchTypeList.get(i).imgUrl;
                listBean.isPromotion = intgMerchTypeList.get(i).isPromotion;
                listBean.intgMerchTypeList = getMerchTypeQuantity(intgMerchTypeList.get(i).merchTypeQuantityList);
                listBean.merchandiseId = String.valueOf(intgMerchTypeList.get(i).merchandiseId);
                listBean.merchTypePic = intgMerchTypeList.get(i).merchTypePic;
                listBean.price = intgMerchTypeList.get(i).comparePrice;
                listBean.grouponPrice = intgMerchTypeList.get(i).purchasePrice;
                listBean.oldPrice = intgMerchTypeList.get(i).price;
                listBean.vipPrice = intgMerchTypeList.get(i).vipPrice;
                listBean.svipDiscount = svipDiscount;
                listBean.promotion = transferPromotion(intgMerchTypeList.get(i).promotion);
                listBean.quantity = intgMerchTypeList.get(i).quantity;
                listBean.repositoryFee = intgMerchTypeList.get(i).repositoryFee;
                listBean.soldout = String.valueOf(intgMerchTypeList.get(i).soldout);
                listBean.subscribe = intgMerchTypeList.get(i).subscribe;
                listBean.supplyPrice = String.valueOf(intgMerchTypeList.get(i).supplyPrice);
                listBean.merchTypeId = intgMerchTypeList.get(i).merchTypeId;
                listBean.couldDelivery = intgMerchTypeList.get(i).couldDelivery;
                listBean.tagTitle = cityPrice.tagTitle;
                listBean.svipDiscountAmount = intgMerchTypeList.get(i).svipDiscountAmount;
                listBean.rebateAmount = intgMerchTypeList.get(i).rebateAmount;

                listBean.promote_info = transferPromotionInfo(intgMerchTypeList.get(i).promote_info);
                intgMerchTypeListList.add(listBean);
            }

        }
        return intgMerchTypeListList;
    }

    /**
     * Converts each warehouse quantity entry, keeping order, with quantity and warehouseId turned
     * into strings by String.valueOf. Null or empty input gives an empty list.
     */
    public List<MerchTypeQuantityList> getMerchTypeQuantity(List<RespProductSpecifyType.IntgMerchTypeListBean.MerchTypeQuantityListBean> merchTypes) {
        List<MerchTypeQuantityList> merchTypeQuantityArray = new ArrayList<>();
        if (merchTypes != null && merchTypes.size() > 0) {
            for (int i = 0; i < merchTypes.size(); i++) {
                MerchTypeQuantityList merchTypeQuantity = new MerchTypeQuantityList();
                merchTypeQuantity.quantity = String.valueOf(merchTypes.get(i).quantity);
                merchTypeQuantity.warehouseId = String.valueOf(merchTypes.get(i).warehouseId);
                merchTypeQuantityArray.add(merchTypeQuantity);
            }
        }
        return merchTypeQuantityArray;
    }


    /**
     * Copies a response promotion into a new Promotion, converting numeric fields to strings. For
     * example, an amount of "5" is kept, while "" or null becomes "0". startTime is handled the
     * same way.
     */
    public Promotion transferPromotion(RespProductSpecifyType.IntgMerchTypeListBean.PromotionBean promotion) {
        Promotion newPromotion = new Promotion();
        if(!TextUtils.isEmpty(promotion.amount)) {
            newPromotion.amount = promotion.amount;
        } else {
            newPromotion.amount = "0";
        }

        // String.valueOf turns each numeric response value into text, for example 3600 becomes
        // "3600".
        newPromotion.diffTime = String.valueOf(promotion.diffTime);
        newPromotion.endTime = String.valueOf(promotion.endTime);
        newPromotion.num = String.valueOf(promotion.num);
        newPromotion.rank = promotion.rank;

        if(!TextUtils.isEmpty(promotion.startTime)) {
            newPromotion.startTime = promotion.startTime;
        } else {
            newPromotion.startTime = "0";
        }

        newPromotion.total = String.valueOf(promotion.total);
        newPromotion.promotionValidType = promotion.validtype;
        newPromotion.promotionId = promotion.promotionId;
        newPromotion.promotionValidType = String.valueOf(promotion.promotionValidType);
        newPromotion.tips = promotion.tips;
        newPromotion.historyNum = String.valueOf(promotion.historyNum);
        newPromotion.isNew = String.valueOf(promotion.isNew);
        return newPromotion;
    }

    /**
     * Returns null for a null bean, which leaves promote_info null on the specification. Otherwise
     * it returns a new PromotionInfo whose fields are assigned one by one from the response bean.
     */
    public PromotionInfo transferPromotionInfo(RespProductSpecifyType.PromoteInfoBean promoteBean) {
        if(promoteBean == null) {
            return null;
        }
        PromotionInfo infoBean = new PromotionInfo();

        infoBean.amount = promoteBean.amount;
        infoBean.count_down = promoteBean.count_down;
        infoBean.end_date = promoteBean.end_date;
        // gift_merchtype, promote_rules and tags are object references, so this bean and the
        // response bean share the same instances after assignment.
        infoBean.gift_merchtype = promoteBean.gift_merchtype;
        infoBean.isNew = promoteBean.isNew;
        infoBean.limit_already_num = promoteBean.limit_already_num;
        infoBean.limit_num = promoteBean.limit_num;
        infoBean.limit_type = promoteBean.limit_type;
        infoBean.preheat_date = promoteBean.preheat_date;
        infoBean.promote_id = promoteBean.promote_id;
        infoBean.promote_rules_type = promoteBean.promote_rules_type;
        infoBean.promotion_inventory = promoteBean.promotion_inventory;
        infoBean.start_date = promoteBean.start_date;
        infoBean.status = promoteBean.status;
        infoBean.template = promoteBean.template;
        infoBean.promote_rules = promoteBean.promote_rules;
        infoBean.tags = promoteBean.tags;


        return infoBean;
    }
}
