/*
 * Models the cart order response and flattens the cart display response into one list of typed
 * rows for a multi-type list. builder passes the y, yn and n groups to builderShowEntity. For each
 * product it emits an optional promotion header (from findPromoteIdValue), a product row (from
 * builderMerchtypeEntity) and one row per variant, marking each with itemtype so the view can pick
 * a layout. Variant rows get a reference back to their product row, and their brokerage, tag names
 * and optionally their price are adjusted along the way. The marker interface
 * ShoppingCarMerchEntity lets all three row kinds share one list.
 */
package com.pritefen.live.protocol.entity;

import android.text.TextUtils;

import com.pritefen.live.engine.ProductTagEngine;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.utils.BigDecimalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCartOrderEntity implements Serializable {
    /**
     * 商品原价
     */
    public String total_amount;
    /**
     * 商品支付金额
     */
    public String total_price;
    /**
     * 商品运费
     */
    public String total_expressfee;
    public String free_shipping_amount;
    /**
     * 商品会员优惠
     */
    public String total_svip_amount;
    /**
     * 商品折扣优惠
     */
    public String total_discount;
    public String pass;
    public String total_new_amount;
    public int crossborder;
    public RespAddressListEntity.AddressEntity cart_address;
    public List<ShopCarEntity> shopList;
    public ReseShoppingCheckSubmitEntity.OrderMapEntity orderMapEntity;
    public List<Order> checkList;
    /**
     * 展示给用户的实体
     */
    public List<ShoppingCarMerchEntity> merchEntity;

    /**
     * One checkout group: tag name and totals, per-group sums as strings, the raw merchandise list
     * and a list of cart rows.
     */
    public static class Order implements Serializable {
        public String tag_total;
        public String sum_price;
        public String sum_expressfee;
        public String sum_buyprice;
        public String sum_amount;
        public String tag_name;
        public List<ReseShoppingShowEntity.ShowEntity> merchandise_list;
        public List<ShoppingCarMerchEntity> shoppingcarmerchentity;

    }

    /**
     * Copies a display entity's product-level fields into a new MerchtypeEntity row. Example for
     * tagid: an entity tagid "7" with argument "3" gives "7"; an empty entity tagid with argument
     * "3" gives "3". itemtype and promotionInfo are not set here; builderShowEntity fills them
     * after this returns.
     */
    public static MerchtypeEntity builderMerchtypeEntity(String tagId, ReseShoppingShowEntity.ShowEntity showEntity) {
        MerchtypeEntity merchtypeEntity = new MerchtypeEntity();
        merchtypeEntity.merchandiseid = showEntity.merchandiseid;
        merchtypeEntity.promote_id = showEntity.promote_id;
        merchtypeEntity.title = showEntity.title;
        merchtypeEntity.shop_id = showEntity.shop_id;
        merchtypeEntity.abbreviation = showEntity.abbreviation;
        merchtypeEntity.ispromotion = showEntity.ispromotion;
        merchtypeEntity.coverimage = showEntity.coverimage;
        merchtypeEntity.grouponid = showEntity.grouponid;
        merchtypeEntity.coupontagid = showEntity.coupontagid;
        merchtypeEntity.brokerage = showEntity.brokerage;
        merchtypeEntity.crossborder = showEntity.crossborder;
        merchtypeEntity.onsale = showEntity.onsale;
        merchtypeEntity.deleted = showEntity.deleted;
        merchtypeEntity.saleitem = showEntity.saleitem;
        merchtypeEntity.soldout = showEntity.soldout;
        // 商品自带的 tagid 优先
        if (!TextUtils.isEmpty(showEntity.tagid)) {
            merchtypeEntity.tagid = showEntity.tagid;
        } else {
            merchtypeEntity.tagid = tagId;
        }
        merchtypeEntity.squarecoverimage = showEntity.squarecoverimage;
        merchtypeEntity.expressfee = showEntity.expressfee;
        merchtypeEntity.expresspath = showEntity.expresspath;
        return merchtypeEntity;
    }

    /**
     * 平铺多重布局
     */
    public static List<ShoppingCarMerchEntity> builder(ReseShoppingShowEntity.Entity entity) {
        // Rows are appended in the order y, yn, n. The first two groups are built as valid rows
        // that can have promotion headers; the n group is built as invalid rows. Each call uses
        // pattern 0, so prices are not passed through BigDecimalUtils, and an empty tag id, so no
        // tag names are attached. entity must be non-null.
        List<ShoppingCarMerchEntity> shoppingCarMerchEntities = new ArrayList<>();
        shoppingCarMerchEntities.addAll(builderShowEntity(0, "", entity.y, true, entity.promote));
        shoppingCarMerchEntities.addAll(builderShowEntity(0, "", entity.yn, true, entity.promote));
        shoppingCarMerchEntities.addAll(builderShowEntity(0, "", entity.n, false, entity.promote));
        return shoppingCarMerchEntities;
    }

    /**
     * Turns one list of display entities into rows. pattern 1 passes each variant price through
     * BigDecimalUtils.divs with "100" and scale 2; other patterns leave prices alone. valid
     * chooses between two layouts. The normal layout has product rows with itemtype 0, variant
     * rows with itemtype 1 and promotion headers. The invalid layout uses itemtype 3 for both and
     * has no headers. A null promote map also means no headers.
     */
    public static List<ShoppingCarMerchEntity> builderShowEntity(int pattern, String tagId, List<ReseShoppingShowEntity.ShowEntity> evaluateProductEntityList, boolean valid, HashMap<String, Promote> promote) {
        List<ShoppingCarMerchEntity> shoppingCarMerchEntities = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (evaluateProductEntityList == null || evaluateProductEntityList.size() == 0) {
            return shoppingCarMerchEntities;
        }
        // Holds the promote id of the most recent product that had one, so a header is emitted
        // only when that id changes. Example: promote ids P, P, Q, P give headers before the 1st,
        // 3rd and 4th products. A product with an empty promote id neither adds a header nor
        // resets this value.
        String promotionId = "";
        // Set once the first invalid product row has been added. After that, later invalid
        // products add only their variant rows and no product row.
        boolean isErrOrSoldOutDeleted = false;
        for (ReseShoppingShowEntity.ShowEntity mShowEntity : evaluateProductEntityList) {
            MerchtypeEntity merchtypeEntity = builderMerchtypeEntity(tagId, mShowEntity);
            if (valid) {
                if (promote != null && !TextUtils.isEmpty(merchtypeEntity.promote_id)) {
                    //  【1】判断该组没有参加活动
                    if (TextUtils.isEmpty(promotionId)) {
                        promotionId = merchtypeEntity.promote_id;
                        // An id missing from the map, or mapped to null, adds no header.
                        // promotionId is still updated, so a following product with the same id
                        // adds no header either.
                        PromotionMerchEntity promotionMerchEntity = findPromoteIdValue(promotionId + "", promote);
                        if(promotionMerchEntity != null){
                            shoppingCarMerchEntities.add(promotionMerchEntity);
                        }
                    } else {
                        if (!TextUtils.equals(merchtypeEntity.promote_id, promotionId)) {
                            promotionId = merchtypeEntity.promote_id;
                            PromotionMerchEntity promotionMerchEntity = findPromoteIdValue(promotionId + "", promote);
                            if(promotionMerchEntity != null){
                                shoppingCarMerchEntities.add(promotionMerchEntity);
                            }
                        }
                    }
                }
                merchtypeEntity.itemtype = 0;
                shoppingCarMerchEntities.add(merchtypeEntity);
            } else {
                merchtypeEntity.itemtype = 3;
                if (!isErrOrSoldOutDeleted) {
                    shoppingCarMerchEntities.add(merchtypeEntity);
                }
                if (!valid) {
                    isErrOrSoldOutDeleted = true;
                }
            }

            // Each product's variants follow its product row. merchtype_list must be non-null.
            for (Merchtype item : mShowEntity.merchtype_list) {
                if (valid) {
                    item.itemtype = 1;
                } else {
                    item.itemtype = 3;
                }
                if (pattern == 1) {
                    item.price = BigDecimalUtils.divs(item.price, "100", 2);
                }
                // Tag names come from the tagId argument, not from the product row's own tagid,
                // and they are computed again for each variant.
                if(!TextUtils.isEmpty(tagId) && !TextUtils.equals("0",tagId)){
                    List<String> tagName = ProductTagEngine.getInstante().builderSingTag(tagId);
                    item.tagName = ProductTagEngine.getInstante().buildersTag(tagName);

                }
                // An empty brokerage is written back to the display entity as "0.0". This changes
                // the source entity and gives every variant a non-empty value.
                if (TextUtils.isEmpty(mShowEntity.brokerage)) {
                    mShowEntity.brokerage = "0.0";
                }
                item.brokerage = mShowEntity.brokerage;

                // Each variant points back to its product row. Each variant also overwrites the
                // product row's promotionInfo in turn, so the row ends up with the last variant's
                // promotion_info.
                item.merchtypeEntity = merchtypeEntity;
                merchtypeEntity.promotionInfo = item.promotion_info;
                shoppingCarMerchEntities.add(item);
            }

        }


        return shoppingCarMerchEntities;
    }


    public static class TagEntity implements Serializable {
        public int type;
        public String text;
    }

    public static class PromotionInfo implements Serializable {
        public String promotionid;
        public String promote_id;
        public String validtype;
        /**
         * 活动状态 0 正常状态，1：未开始，2：已结束，3：已售空
         */
        public int status;
        /**
         * 活动类型 1-秒杀, 2-限购, 3-会员
         */
        public String limit_type;
        /**
         * 秒杀预热时间
         */
        public String preheat_date;
        /**
         * 秒杀开始时间
         */
        public String start_date;
        /**
         * 秒杀结束时间
         */
        public String end_date;
        /**
         * 倒计时的时间
         */
        public String count_down;
        /**
         * 秒杀 和 限购 的每人限购数量
         */
        public String limit_num;

        public String limit_already_num;

        public List<TagEntity> tags;

        /**
         * 会员专享的文字
         */
        public String amount;
        public String isnew;

        /**
         * 当为赠品的时候，打赠品需要的参数
         */
        public GiftMerchtype gift_merchtype;

        /**
         * 本地添加
         */
        public String difftime;

        public String tips; // 赠品商品中 可能会有
        public String is_coupon;

    }

    public static class PriceInfo implements Serializable {
        /**
         * 5      预售商品
         * 4      入库秒杀商品
         * 3      限时会员活动商品
         * 2       限时秒杀活动商品
         * 1       普通商品
         * 0       兑换商品
         */
        public String type;
        public String money;
    }

    /**
     * 赠品信息.
     */
    public static class GiftMerchtype implements Serializable {
        public String merchtypeid;
        public String merchtype_title;
        public String gift_inventory;

        public String title;
        public String image;
        /**
         * 区间描述
         */
        public String num;

    }

    /**
     * 促销对象
     */
    public static class Promote implements Serializable {
        /**
         * 	促销类型
         * factor 赠送倍数
         * fulls/fulls_goods 满数量（金额） FULL_SHIPPING 满包邮
         * save 返现
         */
        public String promote_rules_type;
        /**
         * 活动id
         */
        public String promote_id;
        /**
         * 	达到目标的金额
         */
        public String about_target_amount;
        public String hit_target_amount;
        /**
         * 达到目标的对象
         */
        public PromoteRules hit_target_rules;
        public PromoteRules about_target_rules;
        /**
         * 组合商品
         */
        public List<PromoteRules> promote_rules;
        public String promote_name;
    }

    /**
     * Non-static inner class, so creating one needs a ShoppingCartOrderEntity instance.
     */
    public class PromoteRules implements Serializable {
        /**
         * 触发条件  金额/数量
         */
        public String k;
        /**
         * 值
         */
        public String v;
    }
    /**
     * Promotion header row placed before the products of one promotion. It takes every field of a
     * Promote except promote_name. The rule objects and the rules list are held by reference, the
     * same objects the Promote holds.
     */
    public static class PromotionMerchEntity implements ShoppingCarMerchEntity ,Serializable{
        public String promote_id;
        public String promote_rules_type;
        public PromoteRules hit_target_rules;
        public PromoteRules about_target_rules;
        public String about_target_amount;
        public String hit_target_amount;
        public List<PromoteRules> promote_rules;
        public PromotionMerchEntity(String promote_id, String promote_rules_type, PromoteRules hit_target_rules, PromoteRules about_target_rules, String about_target_amount, String hit_target_amount, List<PromoteRules> promote_rules) {
            this.promote_id = promote_id;
            this.promote_rules_type = promote_rules_type;
            this.hit_target_rules = hit_target_rules;
            this.about_target_rules = about_target_rules;
            this.about_target_amount = about_target_amount;
            this.hit_target_amount = hit_target_amount;
            this.promote_rules = promote_rules;
        }
    }
    /**
     * Looks up a promotion by id and wraps it in a new header row. It returns null when the id is
     * absent or mapped to null. promoteMap must be non-null; builderShowEntity checks this before
     * calling.
     */
    public static PromotionMerchEntity findPromoteIdValue(String promotionId, HashMap<String, Promote> promoteMap) {
        if (promoteMap.containsKey(promotionId)) {
            Promote promoteE = promoteMap.get(promotionId);
            if (promoteE != null) {
                PromotionMerchEntity promotionMerchEntity = new PromotionMerchEntity(promoteE.promote_id, promoteE.promote_rules_type, promoteE.hit_target_rules, promoteE.about_target_rules, promoteE.about_target_amount, promoteE.hit_target_amount, promoteE.promote_rules);
                return promotionMerchEntity;
            }
        }
        return null;
    }

    /**
     * Empty marker interface implemented by PromotionMerchEntity, MerchtypeEntity and Merchtype,
     * so every row kind can be stored in one List.
     */
    public interface ShoppingCarMerchEntity {

    }

    /**
     * 套装组合
     *
     */
    public class Merchandise implements Serializable {
        public String express_tip;
        public String merchandiseid;
        public String title;
        public String promote_id;
        public String squarecoverimage;
        public String shop_id;
        public List<Merchtype> merchtype_list;

    }

    /**
     * 分组信息.
     */
    public static class MerchtypeEntity implements ShoppingCarMerchEntity, Serializable {
        public String brokerage;

        public String abbreviation;
        public String ispromotion;
        public String coverimage;
        public int grouponid;
        public String merchandiseid;
        public String promote_id;
        public String coupontagid;
        public String shop_id;
        public String onsale; // 是否在售
        public String deleted; // 假删
        public String saleitem; // 是否是系列商品 0 单品1 系列
        public int soldout;
        public String tagid;
        public String tagtotal;
        public String squarecoverimage;
        public PromotionInfo promotionInfo;
        public boolean crossborder;
        public int expressfee;

        public List<String> expresspath;

        public String title;
        /**
         * Row layout set by builderShowEntity: 0 for a valid product row and 3 for an invalid one.
         */
        public int itemtype;
    }

    /**
     * Variant row of a product. builderShowEntity sets itemtype to 1 for valid rows and 3 for
     * invalid ones, and fills brokerage, tagName and merchtypeEntity. It also rewrites price when
     * pattern is 1.
     */
    public static class Merchtype implements ShoppingCarMerchEntity, Serializable {
        /**
         * 提货券对应tagid
         */
        public String coupontagid;
        /**
         * 提货券标题
         */
        public String coupontagtitle;
        public String brokerage;
        public long grouponid;
        public String saleItem;
        /**
         * 0 没有库存 非0 有库存
         */
        public int soldout;
        public String merchtypeid;
        /**
         * 原价
         */
        public String originalprice;
        public String title;
        /**
         * 邮费
         */
        public String expressfee;

        public String price;
        public String image;
        public String imgUrl;
        public String updated_at;
        /**
         * 选中了多少个
         */
        public int num;
        /**
         * 库存限制最大了多少个
         */
        public int quantity;
        public String valid;
        public String selected;
        public String invalid_reason;
        public int itemtype;
        public int subscribe;
        public PromotionInfo promotion_info;
        /**
         * 标签
         */
        public List<String> tagName;
        /**
         * 本地计算好
         */
        public MerchtypeEntity merchtypeEntity;
    }

}
