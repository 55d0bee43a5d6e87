/*
 * Decides which coupons apply to a buy-now item or to a shopping cart order, picks the one with
 * the largest deduction, and reports the outcome by publishing a DiscountUtilsMsg. SelectEntity
 * and SelectShopCartDiscountEntity set each coupon's isAvailable flag and reorder the list.
 * getEntity, getEntityForGoldRule and GetShopCartDiscountEntity call them, then keep the flagged
 * coupons through getAvailable, so that filter only means something after the marking pass. The
 * cart path first turns the order's checked groups into ShopTagPriceEntity amounts and subtracts
 * the no-coupon group from the total. All money is handled as decimal strings compared through
 * BigDecimalUtils.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

import com.pritefen.live.common.event.msg.DiscountUtilsMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券规则：判断哪些券可用、自动选券并发出 DiscountUtilsMsg。
 * <p>
 * 一张券可用的条件：
 * 1. canUseStatus 不为 0（列表里 0 表示此券不可用）；
 * 2. 券不限标签（tagId 为空或 "0"）时，按可用券金额计算；限标签时只按该标签下商品的金额计算，
 *    购物车里没有该标签的商品则不可用；
 * 3. 计算金额大于 0，且 useLimit 为 2（满减）时计算金额不低于门槛 amount。
 * 券的抵扣金额为券面额 money 与计算金额中较小的一个。
 * <p>
 * 消息类型（见 ViewOrderAffrimBar.discountMode）：2 不可使用优惠券，3 无可用优惠券，4 已选择优惠券，5 有可用券但未使用。
 */
public class DiscountCouponUtils {

    private static final String TAG = "DiscountCouponUtils";

    /**
     * These texts pair with type codes 2 to 5 in each published DiscountUtilsMsg.
     */
    public static final String typeMsg2 = "不可使用优惠券";
    public static final String typeMsg3 = "无可用优惠券";
    public static final String typeMsg4 = "已选择优惠券";
    public static final String typeMsg5 = "有可用优惠券，未使用";

    /** 商品可以使用优惠券 */
    private static final String CAN_USE_COUPON = "1";
    /** 购物车中不能用券的商品分组 */
    private static final String TAG_NO_COUPON = "138";
    /** 无标签 */
    private static final String TAG_NONE = "0";
    /** 满减券 */
    private static final int USE_LIMIT_THRESHOLD = 2;

    /**
     * 购物车中某个标签分组的金额（元）
     */
    public static class ShopTagPriceEntity {
        /** 分组的标签 id，如 "0"、"138" */
        public String tagName;
        /**
         * Amount in yuan. It is taken directly from tag_total or converted from sum_price, and set
         * to "0" when that conversion throws.
         */
        public String totalAmount;
    }

    /**
     * 立即购买：逐张标记 isAvailable，返回全部券（可用的在前）。
     *
     * @param totalValue   可用券金额
     * @param tagId        商品的券标签 id
     * @param canUseCoupon 商品是否可用券，"1" 为可用，否则全部不可用
     */
    public static List<RespDiscountInfoEntity.DiscountInfoEntity> SelectEntity(String totalValue, String tagId,
                                                                              List<RespDiscountInfoEntity.DiscountInfoEntity> list, String canUseCoupon) {
        // Available and unavailable coupons are collected separately, so the returned list keeps
        // the input order within each half.
        List<RespDiscountInfoEntity.DiscountInfoEntity> available = new ArrayList<>();
        List<RespDiscountInfoEntity.DiscountInfoEntity> unavailable = new ArrayList<>();
        // A null list gives an empty list; null entries are skipped and left out of the result.
        if (list == null) {
            return available;
        }
        // When the item cannot use coupons, every coupon is marked unavailable but is still
        // returned.
        boolean couponAllowed = TextUtils.equals(CAN_USE_COUPON, canUseCoupon);
        for (RespDiscountInfoEntity.DiscountInfoEntity entity : list) {
            if (entity == null) {
                continue;
            }
            boolean ok = false;
            if (couponAllowed && entity.canUseStatus != 0) {
                // A general coupon, or one whose tag matches the item, is tested against the
                // item's whole totalValue. For example, a threshold coupon with amount 100 fails
                // when totalValue is 99.5.
                if (isGeneral(entity) || TextUtils.equals(entity.tagId, tagId)) {
                    ok = reachThreshold(entity, totalValue);
                }
            }
            // The flag is written onto the caller's objects, so a list reused across calls carries
            // the result of the latest call.
            entity.isAvailable = ok;
            if (ok) {
                available.add(entity);
            } else {
                unavailable.add(entity);
            }
        }
        available.addAll(unavailable);
        return available;
    }

    /**
     * 购物车：逐张标记 isAvailable，返回全部券（可用的在前）。
     * isGold 不影响券是否可选，勾选云朵时手动选券会取消云朵（见确认订单页的 discountMsg）。
     *
     * @param totalValue 可用券金额（含 "138" 分组，计算不限标签券时会减去）
     */
    public static List<RespDiscountInfoEntity.DiscountInfoEntity> SelectShopCartDiscountEntity(String totalValue, ShoppingCartOrderEntity orderEntity,
                                                                                              List<RespDiscountInfoEntity.DiscountInfoEntity> list,
                                                                                              boolean isManually, boolean isGold) {
        List<RespDiscountInfoEntity.DiscountInfoEntity> available = new ArrayList<>();
        List<RespDiscountInfoEntity.DiscountInfoEntity> unavailable = new ArrayList<>();
        if (list == null) {
            return available;
        }
        // The tag group amounts and the general total are computed once for the whole list.
        List<ShopTagPriceEntity> tagPrices = getShopTagPriceEntityList(orderEntity);
        // For example, a totalValue of 300 with a no-coupon group of 50 gives a general base of
        // 250.
        String generalTotal = getGeneralTotal(tagPrices, totalValue);
        for (RespDiscountInfoEntity.DiscountInfoEntity entity : list) {
            if (entity == null) {
                continue;
            }
            boolean ok = false;
            if (entity.canUseStatus != 0) {
                // A tag coupon with no matching group in the cart gets null and stays unavailable.
                String base = getBaseAmount(tagPrices, entity, generalTotal);
                ok = base != null && reachThreshold(entity, base);
            }
            entity.isAvailable = ok;
            if (ok) {
                available.add(entity);
            } else {
                unavailable.add(entity);
            }
        }
        available.addAll(unavailable);
        return available;
    }

    /**
     * 购物车自动选券并发消息：无可用券发 3；isGold 为 true（勾选或刚取消云朵）时不选券，发 5；
     * 否则选抵扣最多的一张发 4。返回选中的券，没有选券返回 null。
     */
    public static RespDiscountInfoEntity.DiscountInfoEntity GetShopCartDiscountEntity(String totalValue, ShoppingCartOrderEntity orderEntity,
                                                                                     List<RespDiscountInfoEntity.DiscountInfoEntity> list,
                                                                                     boolean isManually, boolean isGold) {
        // Without an order there are no groups to price, so it publishes type 3.
        if (orderEntity == null) {
            publishNone(isManually);
            return null;
        }
        // Marks the list, then keeps only the coupons flagged as available.
        List<RespDiscountInfoEntity.DiscountInfoEntity> available =
                getAvailable(SelectShopCartDiscountEntity(totalValue, orderEntity, list, isManually, isGold));
        if (available.isEmpty()) {
            publishNone(isManually);
            return null;
        }
        // With isGold set, no coupon is chosen; the type 5 message carries every usable coupon.
        if (isGold) {
            publishUnused(available, isManually);
            return null;
        }
        // The groups and the general total are rebuilt here, because the marking call computed its
        // own copies internally.
        List<ShopTagPriceEntity> tagPrices = getShopTagPriceEntityList(orderEntity);
        String generalTotal = getGeneralTotal(tagPrices, totalValue);
        RespDiscountInfoEntity.DiscountInfoEntity best = null;
        String bestPrice = null;
        for (RespDiscountInfoEntity.DiscountInfoEntity entity : available) {
            // The deduction is the smaller of face value and base; an empty result falls back to
            // the face value.
            String price = getPriceForMsg(tagPrices, entity, generalTotal);
            if (TextUtils.isEmpty(price)) {
                price = entity.money;
            }
            // Only a strictly larger deduction replaces the current best, so on a tie the earlier
            // coupon in list order is kept.
            if (best == null || BigDecimalUtils.compareTo(price, bestPrice) == 1) {
                best = entity;
                bestPrice = price;
            }
        }
        // Reports the number of usable coupons, the chosen deduction and the chosen coupon as type
        // 4.
        publishSelected(available.size(), bestPrice, best, isManually);
        return best;
    }

    /**
     * 购物车选中券的抵扣金额：不限标签券按 totalValue（调用方已减去 "138" 分组），
     * 限标签券按该标签分组金额，取与券面额中较小的一个；找不到标签分组返回 ""。
     */
    public static String getPriceForMsg(List<ShopTagPriceEntity> tagPrices, RespDiscountInfoEntity.DiscountInfoEntity entity, String totalValue) {
        // Returns "" for a null coupon or an unmatched tag group; GetShopCartDiscountEntity then
        // uses the face value instead.
        if (entity == null) {
            return "";
        }
        String base = getBaseAmount(tagPrices, entity, totalValue);
        if (base == null) {
            return "";
        }
        // A base of zero or less gives a deduction of "0".
        if (BigDecimalUtils.compareTo(base, "0") != 1) {
            return "0";
        }
        // For example, money 20 on a base of 15 gives "15", and money 10 on a base of 15 gives
        // "10".
        return BigDecimalUtils.compareTo(entity.money, base) == 1 ? base : entity.money;
    }

    /**
     * 购物车按标签分组的金额（元）：优先 tag_total，没有时取 sum_price（分）换算为元
     */
    public static List<ShopTagPriceEntity> getShopTagPriceEntityList(ShoppingCartOrderEntity orderEntity) {
        // Returns an empty list rather than null, so callers can iterate without checks.
        List<ShopTagPriceEntity> result = new ArrayList<>();
        if (orderEntity == null || orderEntity.checkList == null) {
            return result;
        }
        // One entry is made per non-null checked group, in checkList order. Duplicate tag names
        // are kept, and getBaseAmount uses the first one.
        for (ShoppingCartOrderEntity.Order order : orderEntity.checkList) {
            if (order == null) {
                continue;
            }
            ShopTagPriceEntity entity = new ShopTagPriceEntity();
            entity.tagName = order.tag_name;
            if (!TextUtils.isEmpty(order.tag_total)) {
                entity.totalAmount = order.tag_total;
            } else {
                try {
                    // sum_price is divided by 100 to two decimals; for example, 12345 becomes
                    // 123.45.
                    entity.totalAmount = BigDecimalUtils.divs(order.sum_price, "100", 2);
                } catch (Exception e) {
                    Logger.e(TAG, "sum_price: " + order.sum_price);
                    entity.totalAmount = "0";
                }
            }
            result.add(entity);
        }
        return result;
    }

    /**
     * 立即购买自动选券并发消息：商品不可用券发 2，无可用券发 3，否则选抵扣最多的一张发 4。
     * 返回选中的券，没有选券返回 null。
     */
    public static RespDiscountInfoEntity.DiscountInfoEntity getEntity(String totalValue, String tagId,
                                                                     List<RespDiscountInfoEntity.DiscountInfoEntity> list,
                                                                     boolean isManually, String canUseCoupon) {
        // An item that cannot use coupons publishes type 2 before any list work is done.
        if (!TextUtils.equals(CAN_USE_COUPON, canUseCoupon)) {
            new DiscountUtilsMsg("0", "0", null, isManually, 2, typeMsg2, "0").publish();
            return null;
        }
        // Marks the list, then filters it; the item's totalValue is the single base for every
        // coupon.
        List<RespDiscountInfoEntity.DiscountInfoEntity> available = getAvailable(SelectEntity(totalValue, tagId, list, canUseCoupon));
        if (available.isEmpty()) {
            publishNone(isManually);
            return null;
        }
        RespDiscountInfoEntity.DiscountInfoEntity best = null;
        String bestPrice = null;
        for (RespDiscountInfoEntity.DiscountInfoEntity entity : available) {
            // Each deduction is capped at the item total; for example, a 50 coupon on a 30 item
            // counts as 30.
            String price = capPrice(entity.money, totalValue);
            if (best == null || BigDecimalUtils.compareTo(price, bestPrice) == 1) {
                best = entity;
                bestPrice = price;
            }
        }
        publishSelected(available.size(), bestPrice, best, isManually);
        return best;
    }

    /**
     * 立即购买在云朵规则下（勾选或刚取消云朵）不自动选券：商品不可用券发 2，无可用券发 3，有可用券发 5。
     */
    public static RespDiscountInfoEntity.DiscountInfoEntity getEntityForGoldRule(String totalValue, String tagId,
                                                                                List<RespDiscountInfoEntity.DiscountInfoEntity> list,
                                                                                boolean isManually, String canUseCoupon) {
        if (!TextUtils.equals(CAN_USE_COUPON, canUseCoupon)) {
            new DiscountUtilsMsg("0", "0", null, isManually, 2, typeMsg2, "0").publish();
            return null;
        }
        // Runs the same marking pass, so the isAvailable flags are set even though no coupon is
        // chosen.
        List<RespDiscountInfoEntity.DiscountInfoEntity> available = getAvailable(SelectEntity(totalValue, tagId, list, canUseCoupon));
        if (available.isEmpty()) {
            publishNone(isManually);
        } else {
            publishUnused(available, isManually);
        }
        // Always returns null; only the published message differs.
        return null;
    }

    /**
     * 购物车是否免运费：满包邮金额为 0 即包邮，大于 0 时商品金额达到即包邮，小于 0 不包邮
     */
    public static boolean isFreeShip(ShoppingCartOrderEntity orderEntity) {
        // A missing threshold means no free shipping.
        if (orderEntity == null || TextUtils.isEmpty(orderEntity.free_shipping_amount)) {
            return false;
        }
        // A zero threshold ships free whatever the total.
        int flag = BigDecimalUtils.compareTo(orderEntity.free_shipping_amount, "0");
        if (flag == 0) {
            return true;
        }
        // For example, with a threshold of 99, a total_price of 99 ships free and 98.9 does not. A
        // negative threshold fails the flag check.
        return flag == 1 && BigDecimalUtils.compareTo(orderEntity.total_price, orderEntity.free_shipping_amount) != -1;
    }

    /**
     * Coupons with no tag or tag "0" are general and are priced against the whole coupon-eligible
     * total.
     */
    private static boolean isGeneral(RespDiscountInfoEntity.DiscountInfoEntity entity) {
        return TextUtils.isEmpty(entity.tagId) || TextUtils.equals(TAG_NONE, entity.tagId);
    }

    /**
     * 金额大于 0，满减券还需不低于门槛
     */
    private static boolean reachThreshold(RespDiscountInfoEntity.DiscountInfoEntity entity, String base) {
        // A base of zero or less never qualifies, even for coupons without a threshold.
        if (BigDecimalUtils.compareTo(base, "0") != 1) {
            return false;
        }
        // Only threshold coupons with a non-empty amount are compared against it, and a base equal
        // to the amount passes.
        if (entity.useLimit == USE_LIMIT_THRESHOLD && !TextUtils.isEmpty(entity.amount)) {
            return BigDecimalUtils.compareTo(base, entity.amount) != -1;
        }
        return true;
    }

    /**
     * 可用券金额减去不能用券的 "138" 分组
     */
    private static String getGeneralTotal(List<ShopTagPriceEntity> tagPrices, String totalValue) {
        String total = totalValue;
        // Every group whose tag name is the no-coupon tag is subtracted, so duplicate groups are
        // each subtracted.
        for (ShopTagPriceEntity tagPrice : tagPrices) {
            if (TextUtils.equals(TAG_NO_COUPON, tagPrice.tagName)) {
                total = BigDecimalUtils.sub(total, tagPrice.totalAmount);
            }
        }
        return total;
    }

    /**
     * 计算券门槛和抵扣的金额；限标签券找不到分组返回 null
     */
    private static String getBaseAmount(List<ShopTagPriceEntity> tagPrices, RespDiscountInfoEntity.DiscountInfoEntity entity, String generalTotal) {
        // General coupons ignore the groups. Tag coupons take the first group whose tag name
        // equals their tagId.
        if (isGeneral(entity)) {
            return generalTotal;
        }
        if (tagPrices != null) {
            for (ShopTagPriceEntity tagPrice : tagPrices) {
                if (TextUtils.equals(entity.tagId, tagPrice.tagName)) {
                    return tagPrice.totalAmount;
                }
            }
        }
        return null;
    }

    /**
     * Returns the smaller of face value and total; when the two are equal, money is returned.
     */
    private static String capPrice(String money, String total) {
        return BigDecimalUtils.compareTo(money, total) == 1 ? total : money;
    }

    /**
     * Reads only the isAvailable flag, so it depends on a marking pass having run on the same
     * objects. The select methods drop null entries, so this loop sees none.
     */
    private static List<RespDiscountInfoEntity.DiscountInfoEntity> getAvailable(List<RespDiscountInfoEntity.DiscountInfoEntity> list) {
        List<RespDiscountInfoEntity.DiscountInfoEntity> available = new ArrayList<>();
        for (RespDiscountInfoEntity.DiscountInfoEntity entity : list) {
            if (entity.isAvailable) {
                available.add(entity);
            }
        }
        return available;
    }

    /**
     * Type 3 carries a zero count, zero amounts and no coupon list.
     */
    private static void publishNone(boolean isManually) {
        new DiscountUtilsMsg("0", "0", null, isManually, 3, typeMsg3, "0").publish();
    }

    /**
     * Type 5 passes the usable coupons themselves along with their count.
     */
    private static void publishUnused(List<RespDiscountInfoEntity.DiscountInfoEntity> available, boolean isManually) {
        new DiscountUtilsMsg(String.valueOf(available.size()), "0", available, isManually, 5, typeMsg5, "0").publish();
    }

    /**
     * 发已选券：moneyAmount 为实际抵扣，discountAmount 为券面额
     */
    private static void publishSelected(int count, String price, RespDiscountInfoEntity.DiscountInfoEntity entity, boolean isManually) {
        // Wraps the single chosen coupon in a one-element list, the same shape as the type 5 list.
        List<RespDiscountInfoEntity.DiscountInfoEntity> selected = new ArrayList<>();
        selected.add(entity);
        new DiscountUtilsMsg(String.valueOf(count), price, selected, isManually, 4, typeMsg4, entity.money).publish();
    }
}
