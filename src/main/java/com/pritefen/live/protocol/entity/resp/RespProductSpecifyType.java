/*
 * Models the product specification response as one ProductSpecifyType with sale flags, prices,
 * stock, labels, promotion info and three lists. sizeMapInfo holds the option groups and their
 * items. intgMerchTypeList holds the merch type entries, each with its own prices, stock and
 * promotion. expressFreeList holds per-province shipping fees. Options and merch types point at
 * each other only through String id lists: merchTypeIdList on an item, and itemIdList on a merch
 * type. Every class declared here implements Serializable, so the tree can go through Java
 * serialization as long as LabelsEntity and ProductDetailBean also allow it.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.ui.product.bean.ProductDetailBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 获取商品的规格类型
 */


 public class RespProductSpecifyType extends BaseResp implements Serializable {

    /**
     * The single payload. Specs, merch types and promotion data are all read through this one
     * object.
     */
    public ProductSpecifyType data;


    /**
     * Static nested and a subclass of ProductDetailBean, so it can be passed wherever that base
     * type is accepted. Its flags are ints, and an int field that is never assigned holds 0.
     */
    public static class ProductSpecifyType extends ProductDetailBean implements Serializable {
        /**
         * (0会员/1非会员)
         */
        public int merchandiseTypeVip;
        /**
         * 商品是否支持远购宝(0否;1是)
         */
        public int merchandiseTypeAllReturn;
        /**
         *
         *商品ID
         */
        public int merchandiseId;
        /**
         * 优品/零购
         */
        public int merchandiseType;
        /**
         *isForeignGood":0  是否是海外购商品(1是 0不是)
         */
        public int isForeignGood;
        /**
         * isCrossOrder":1   (1 跨境订单 2海淘订单 3国内正常发货)
         * */
        public int isCrossOrder;
        /**
         *满减规则
         */
        public int useSizeMapInfo;
        /**
         * 金额满减免运费
         */
        public int freeShippingAmount;
        /**
         * 借款：返还佣金金额
         */
        public String brokerage;
        /**
         * 原价
         */
        public String price;
        /**
         * 折扣：本来是1,下面相应的是1.88  2.88  3.88
         */
        public String svipDiscount;
        /**
         * 库存
         */
        public int surplusNum;
        /**
         * 是否支持满减
         */
        public int saleItem;
        /**
         * 官方为固定：可抵扣xx元
         */
        public String discountAmount;
        /**
         * "canUseCoupon": 1(商品是否支持红包)
         */
        public int canUseCoupon;

        /**
         * An int tag id. The tagid field below is a String, so compare the two only after
         * converting one of them.
         */
        public int couponTagId;

        /**
         * couldDelivery, couldBuy, soldout and onsale are separate int flags at product level.
         * IntgMerchTypeListBean has its own int soldout and a String couldDelivery, so read the
         * value from the object and type that fit the check.
         */
        public int couldDelivery;

        public int couldBuy;

        public int soldout;

        public int onsale;

        /**
         * Option groups in response order. Each group lists items whose int status decides how
         * that item can be picked.
         */
        public List<SizeMapInfoBean> sizeMapInfo;

        /**
         * promptType and promptCouldClick are int codes, and promptMessage is the text that goes
         * with them.
         */
        public int promptType;

        public String promptMessage;

        public int promptCouldClick;

        /**
         * 用于营销标签列表，最后一项是用来显示返还（显示部分）
         */
        public List<LabelsEntity> labelText;

        /**
         * 标签图片
         */
        public String labelImage;

        public String tagid;
        /**
         * 用于返佣比例(最后一项用来显示借款)
         */
        public String tagTitle;

        /**
         * 1 特卖商品
         */
        public int isGiftCard;

        /**
         *
         * 1 不可以立即购买
         */
        public String showBuyNow;

        /**
         * 国家icon
         */
        public String countryIcon;

        /**
         * 国家标题
         */
        public  String countryTitle;

        /**
         * 返现金额
         */
        public String rebateAmount;

        /**
         * 活动：信息
         */
        public PromoteInfoBean promote_info;




        /**
         * One entry per merch type, each with its own prices, total and per-warehouse stock,
         * promotion and condition map.
         */
        public List<IntgMerchTypeListBean> intgMerchTypeList;

        /**
         * Per-province shipping fee rows. expressFee is a String, so parse it before adding it to
         * any total.
         */
        public List<ExpressFreeListBean> expressFreeList;

      }


    /**
     * One option group: classId and classTitle name the group, and itemList holds its choices.
     */
    public static class SizeMapInfoBean implements Serializable {
        /**
         * classId : 103
         * classTitle : 商品规格
         * itemList : [{"merchTypeIdList":[],"itemId":"11","condition":{},"itemTitle":"整理工具","status":0}]
         */
        public String classId;
        /**
         * 商品规格
         */
        public String classTitle;
        public List<ItemListBean> itemList;

        /**
         * One choice inside a group. merchTypeIdList holds merch type ids as Strings, and
         * condition maps String keys to lists of String ids.
         */
        public static class ItemListBean implements Serializable {
            /**
             * merchTypeIdList : []
             * itemId : 11
             * condition : {}
             * itemTitle : 整理工具
             * status : 0
             */

            public String itemId;
            /**
             * 状态：0不可选，1可选，2可选择
             */
            public int status;
            /**
             * 和摁钮的名称
             */
            public String itemTitle;
            public List<String> merchTypeIdList;
            /**
             * A LinkedHashMap iterates in insertion order, so walking condition follows the order
             * its entries were added. The HashMap used for merchTypeCondition gives no such order.
             */
            public LinkedHashMap<String,List<String>> condition;
        }
    }

    /**
     * One merch type. Prices and discounts are Strings, while quantity, historynum, selectedNum
     * and the status flags are ints. selectedNum is set by the picker on the client rather than
     * read from the response.
     */
    public static class IntgMerchTypeListBean implements Serializable {

        /**
         * content : 预设：73_5.1 鑫骏1.7 14-22 320
         * price : 315.
         * comparePrice : 9
         * quantity : 0
         * merchTypePic :
         * merchTypeId : 73
         * merchTypeCondition : {"5":"预设","1":"规格:73_5.1 鑫骏1.7"}
         * merchandiseType : 1
         * status : 1
         */
        /**
         * 规格颜色
         */
        public String content;

        /**
         * A decimal String. A value such as "315." still parses, since new BigDecimal("315.")
         * gives 315 with scale 0.
         */
        public String price;

        public String comparePrice;

        /**
         * Overall quantity as an int. Per-warehouse quantities sit separately in
         * merchTypeQuantityList, and nothing in this class keeps the two in step.
         */
        public int quantity;

        public String merchTypePic;

        /**
         * A String id here, while PromotionBean.merchTypeId is also a String but
         * GiftMerchtypeBean.merchtypeid is an int.
         */
        public String merchTypeId;

        /**
         * A HashMap, so its key order is not defined. Look entries up by key instead of relying on
         * their position.
         */
        public HashMap<String,String> merchTypeCondition;

        public int merchandiseType;

        public int status;

        public String purchasePrice;

        public int isPromotion;

        public PromotionBean promotion;

        public List<String> itemIdList;

        /**
         * 此属性用于选择器（零购时候）已经选择的商品
         */
        public int selectedNum;

        public String imgUrl;


        /**
         * 可用仓库和
         */
        public List<MerchTypeQuantityListBean>merchTypeQuantityList;


        public String growthTag;
        public String growthValue;
        public String svipDiscount;
        public String svipDiscountAmount;
        public String repositoryFee;
        /**
         * 售价/成本价 默认是-1
         */
        public String supplyPrice;
        /**
         * 库存是否能够发货 默认是-3
         */
        public String couldDelivery;
        /**
         *超级会员价
         */
        public String vipPrice;
        /**
         * 历史购买数量
         */
        public int historynum;
        /**
         * 是否为默认规格
         */
        public int isDefault;

        public int soldout;

        /**
         * 是否允许可预约 1是 0否
         */
        public int subscribe;

        public List<LabelsEntity> labelText;

        public  String  labelImage;

        /**
         * A long here but an int in PromotionBean, so copying this value into
         * PromotionBean.diffTime needs a narrowing cast.
         */
        public long diffTime;

        public String rebateAmount;

        /**
         * An int id, while PromotionBean.merchandiseId is a String, so compare them only after
         * conversion.
         */
        public int merchandiseId;

        /**
         * 购买价格 用于根零价格 -1
         */
        public int grouponPrice;

        /**
         * 活动：信息
         */
        public PromoteInfoBean promote_info;

        /**
         * Usable stock for one warehouse, identified by its int warehouseId.
         */
        public static class MerchTypeQuantityListBean implements Serializable {
            /**
             * 可使用的数量
             */
            public int quantity;
            /**
             * 仓库ID
             */
            public int warehouseId;

        }


        /**
         * Promotion details for one merch type. Some keys appear twice with a different case or
         * type: merchandiseid as an int and merchandiseId as a String, startTime and starttime,
         * endTime and endtime. Java field names are case-sensitive, so each is a separate field
         * and holds a value only if its exact key is present.
         */
        public static class PromotionBean implements Serializable {

            /**
             * 1预热，2进行，3结束
             */
            public int promotionValidType;

            /**
             * 使用优惠后的价格
             */
            public String amount;

            /**
             * 秒杀活动摘要详情
             */
            public String tips;

            public int isNew;


            /**
             * merchandiseId : 29
             * merchTypeId : 57
             * promotionId : 63
             * title : 新人特惠
             * num : 3
             * warehouseids : 0,1
             * historyNum : 12
             * rank : 0
             * total : 1
             * startTime : 2020-05-13 18:46:15
             * endTime : 2020-05-13 18:55:15
             * validtype : 0
             */
            public int merchandiseid;
            public int num;
            /**
             * One String that holds several ids. The example "0,1" split on "," gives the two ids
             * "0" and "1".
             */
            public String warehouseids;
            public String merchandiseId;
            public String merchTypeId;
            public String promotionId;
            public String title;
            public int historyNum;
            public int rank;
            public int total;
            public String startTime;

            public String endTime;

            public int diffTime;

            /**
             * A String, while promotionValidType above is an int, so the two can't be compared
             * directly.
             */
            public String validtype;

            public String starttime;

            public String endtime;
        }


    }


    /**
     * Static nested row made of a province and a fee, both Strings.
     */
    public static class  ExpressFreeListBean implements Serializable{


        /**
         * expressFee : 18
         * province : 新疆
         */
        public String expressFee;
        public String province;
    }

    /**
     * Campaign details, reached from both ProductSpecifyType and IntgMerchTypeListBean through
     * their promote_info fields. Times come both as date Strings and as a long count_down. Stock
     * is split into promotion_inventory and gift_inventory, and the limit fields are plain ints.
     */
    public static class PromoteInfoBean implements Serializable{
        /**
         * 溢价
         */
        public String originalPrice;
        /**
         * 秒
         */
        public long count_down;
        /**
         * 起始时间
         */
        public String start_date;
        /**
         * 结束时间
         */
        public String end_date;
        public String preheat_date;
        /**
         * 100秒杀0新人满减
         */
        public int promote_rules_type;
        /**
         * promote_id : 2
         */
        public int promote_id;
        /**
         * A String, so parse it before comparing it with any price.
         */
        public String amount;
        /**
         * status : 1
         */
        public int status;
        /**
         * "最多限购2件"
         */
        public String template;
        /**
         * 活动商品库存
         */
        public int promotion_inventory;
        /**
         * 赠品库存
         */
        public int gift_inventory;

        /**
         * The gift merch type. It has its own gift_inventory with the same name as the field on
         * the outer bean, so read the one on the object you actually hold.
         */
        public  GiftMerchtypeBean gift_merchtype;
        /**
         * key  => 组合数量 满xx件
         * v    => 赠品id
         */
        public List<PromoteRulesBean> promote_rules ;

        /**
         * Display tags, each a text String with an int type.
         */
        public List<TagsBean> tags;
        /**
         * 限购类型：1全局2新用户时间段限购
         */
        public int limit_type;
        /**
         * 限购数量
         */
        public int limit_num;
        /**
         * 已经购买产品的数量
         */
        public int limit_already_num;
        /**
         * 是否是新加的用户  0：不是  1： 是
         */
        public  int isNew;

        public static class TagsBean implements Serializable{

            public String text;
            public int type;
        }

        public static class GiftMerchtypeBean implements Serializable{

            /**
             * merchtypeid : 1
             * num : 1
             */
            /**
             * titile
             */
            public String title;
            public String image;

            /**
             * 赠品库存
             */
            public int gift_inventory;
            /**
             * 类型数据
             */
            public String merchtype_title;
            /**
             * Ints here, while IntgMerchTypeListBean.merchTypeId is a String, so matching a gift
             * to a merch type needs Integer.parseInt or String.valueOf.
             */
            public int merchtypeid;
            public int num;
        }

        /**
         * One rule made of two ints. A list of these keeps response order, and nothing here sorts
         * it by k.
         */
        public static class PromoteRulesBean implements Serializable {
            /**
             * 组合数量
             */
            public int k;
            /**
             * 赠品id
             */
            public int v;
        }
    }

}
