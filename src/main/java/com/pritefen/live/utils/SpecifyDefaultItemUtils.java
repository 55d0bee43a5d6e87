/*
 * Picks default product specifications (merch types) in a spec response and reads their promotion
 * settings. setMainProductItem takes the entry flagged isDefault and looks it up again through
 * getMerchIdItem. If that entry is not sold out, it marks the matching size items as selected.
 * Several lookups change the beans passed in as well as returning values: they set selectedNum to
 * 1 on the entry they choose, and setMainProductItem sets status to 1 on size items. The promotion
 * helpers map promote_rules_type to the constants below, and the list versions decide from the
 * leading entries rather than every entry.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType.IntgMerchTypeListBean;

import java.util.List;

public class SpecifyDefaultItemUtils {

    /**
     * These are the promote_rules_type codes the promotion helpers compare against;
     * NO_PROMOTION_RULE is returned when no rule matches.
     */
    public static final int MONEY_OFF_TYPE = 1;
    public static final int MONEY_OFF_LEVEL_TYPE = 2;
    public static final int NO_PROMOTION_RULE = 0;
    /**
     * 商品规格选择的默认值：默认规格未售空时，将其对应的尺码规格项设为选中
     */
    public static RespProductSpecifyType setMainProductItem(RespProductSpecifyType data) {

        // Each call to getMainProductMerchanId also sets selectedNum to 1 on the default entry, so
        // calling it twice here gives the same result. An empty id skips the whole block.
        String defaultMerhcantId = getMainProductMerchanId(data);

        if (!TextUtils.isEmpty(getMainProductMerchanId(data)) && data != null && data.data != null &&
                data.data.intgMerchTypeList != null && data.data.intgMerchTypeList.size() > 0) {
            // The id comes from the default entry, so this lookup returns that entry.
            IntgMerchTypeListBean intgMerchType = getMerchIdItem(data, defaultMerhcantId);

             // A sold-out default returns the data without marking any size item.
             if (intgMerchType.soldout == 1) {//是否售空规格
                return data;
            }

            // Size items whose itemId appears in the default's itemIdList get status 1; the others
            // keep their status. For example, itemIdList [a, c] with items a, b, c marks a and c.
            for (RespProductSpecifyType.SizeMapInfoBean sizeMapInfoBean : data.data.sizeMapInfo) {
                List<RespProductSpecifyType.SizeMapInfoBean.ItemListBean> itemLists = sizeMapInfoBean.itemList;
               if (itemLists != null && itemLists.size() > 0) {
                   for (RespProductSpecifyType.SizeMapInfoBean.ItemListBean itemListBean : itemLists) {
                       if (intgMerchType.itemIdList.contains(itemListBean.itemId)) {
                           itemListBean.status = 1;//尺码规格第一次默认值选择
                       }
                   }
               }
            }
        }
        return data;
    }

    /**
     *获取默认选中merchantid
     */

    public static String getMainProductMerchanId(RespProductSpecifyType data) {
        // Returns the first entry with isDefault 1 and sets its selectedNum to 1. Returns "" when
        // data is null, the list is empty or no entry is flagged.
        if (data != null && data.data != null && data.data.intgMerchTypeList != null &&
                data.data.intgMerchTypeList.size() > 0) {

            for (IntgMerchTypeListBean intgMerchTypeListBean : data.data.intgMerchTypeList) {
                if (intgMerchTypeListBean.isDefault == 1) {
                    intgMerchTypeListBean.selectedNum = 1;
                    return intgMerchTypeListBean.merchTypeId;
                }
            }
        }

        return  "";
   }

    /**
     * 选中第一个未售空的规格并返回其merchTypeId，没有则返回空串
     */
   public static String getDefaultValue(RespProductSpecifyType data) {

       // Only an entry found in the loop is returned; when no entry has soldout 0, the result is
       // "".
       IntgMerchTypeListBean itembBean = new IntgMerchTypeListBean();

       if (data.data.intgMerchTypeList != null && data.data.intgMerchTypeList.size() > 0) {

           for (IntgMerchTypeListBean intgMerchTypeListBean : data.data.intgMerchTypeList) {
               if (intgMerchTypeListBean.soldout == 0) {
                   itembBean = intgMerchTypeListBean;
                   itembBean.selectedNum = 1;
                   return itembBean.merchTypeId;
               }
           }
       }
       return  "";
    }

    /**
     * 获取默认规格项
     */
    public static IntgMerchTypeListBean getDefaultSpcifyType(RespProductSpecifyType data) {
         // The loop does not stop at a match, so the last entry with isDefault 1 wins, while
         // getMainProductMerchanId takes the first. With no flagged entry, a new empty bean is
         // returned.
         IntgMerchTypeListBean itembBean = new IntgMerchTypeListBean();

        if (data.data.intgMerchTypeList != null && data.data.intgMerchTypeList.size() > 0) {

            for (IntgMerchTypeListBean intgMerchTypeListBean : data.data.intgMerchTypeList) {
               if (intgMerchTypeListBean.isDefault == 1) {
                   itembBean = intgMerchTypeListBean;
               }
            }
        }
        return itembBean;
    }

    /**
     * 获取merchantId的商品规格，找不到时返回默认规格项
     */
    public static IntgMerchTypeListBean getMerchIdItem(RespProductSpecifyType data, String merchartId) {
        // The last entry whose merchTypeId equals the id wins. A sold-out match is still returned,
        // but its selectedNum is not set.
        IntgMerchTypeListBean intgMerchType = new IntgMerchTypeListBean();

        if (data != null && data.data != null && data.data.intgMerchTypeList != null &&
                data.data.intgMerchTypeList.size() > 0 && !TextUtils.isEmpty(merchartId)) {
            for (IntgMerchTypeListBean intgMerchTypeListBean : data.data.intgMerchTypeList) {

                if (TextUtils.equals(intgMerchTypeListBean.merchTypeId, merchartId)) {
                    if (intgMerchTypeListBean.soldout != 1) {
                        intgMerchTypeListBean.selectedNum = 1;//默认选择个数
                    }

                    intgMerchType = intgMerchTypeListBean;
                }
            }
        }

        // Falls back to the default entry when nothing matched or the id was empty. If there is no
        // default either, the fresh bean from getDefaultSpcifyType is returned.
        if (TextUtils.isEmpty(intgMerchType.merchTypeId)) {
            intgMerchType = getDefaultSpcifyType(data);
        }
        return intgMerchType;
    }

    /**
     * 根据merchanId获取返利金额
     */
    public static String getMerchanTypeRebate(RespProductSpecifyType data, String merchTypeId) {
          // getMerchIdItem runs up to four times, and each run may set selectedNum on the match.
          // An unknown id yields the default entry's rebate. A null or empty rebateAmount yields
          // "0".
          if (getMerchIdItem(data, merchTypeId) == null ||
                  getMerchIdItem(data, merchTypeId).rebateAmount == null ||
                  TextUtils.isEmpty(getMerchIdItem(data, merchTypeId).rebateAmount)) {
              return "0";
          }

          return getMerchIdItem(data, merchTypeId).rebateAmount;
   }

    /**
     * 当前规格是否参与活动
     */
    public static boolean isCurrentPromotion(IntgMerchTypeListBean data) {

        if (data.isPromotion == 1) {
            return true;
        }

        return false;
    }

    /**
     * 规格数据是否存在
     */
    public static boolean isDefaultExit(RespProductSpecifyType data) {
        // True only when the spec list exists and has at least one entry.
        if (data != null && data.data != null && data.data.intgMerchTypeList != null &&
                !data.data.intgMerchTypeList.isEmpty()) {
            return true;
        }

         return false;
    }


    //获取返现降价活动集合
    public static List<RespProductSpecifyType.PromoteInfoBean.PromoteRulesBean> getProductPromoteRule(List<Product.IntgMerchTypeList> intgMerchTypeLists) {
        // Entries are read in order. One without promote_info ends the scan with null, one with
        // type 1 or 2 returns its rules, and any other type moves on. For example, [type 0, type
        // 2] returns the second entry's rules, while [no info, type 1] returns null.
        if (intgMerchTypeLists != null) {
            for (Product.IntgMerchTypeList bean : intgMerchTypeLists) {
                if (bean.promote_info != null) {
                    if (bean.promote_info.promote_rules_type == MONEY_OFF_TYPE) {
                        return bean.promote_info.promote_rules;
                    } else if (bean.promote_info.promote_rules_type == MONEY_OFF_LEVEL_TYPE) {
                        return bean.promote_info.promote_rules;
                    }
                } else {
                    return null;
                }
            }

        }
        return null;
    }

    /**
     * 判断所有规格长的活动
     */
    public static int getProductPromotionType(List<Product.IntgMerchTypeList> intgMerchTypeLists) {
        // Uses the same scan as getProductPromoteRule but returns the type constant. A null or
        // empty list gives NO_PROMOTION_RULE.
        if (intgMerchTypeLists != null) {
            for (Product. IntgMerchTypeList bean : intgMerchTypeLists) {
                if (bean.promote_info != null) {
                    if (bean.promote_info.promote_rules_type == MONEY_OFF_TYPE) {
                        return MONEY_OFF_TYPE;
                    } else if (bean.promote_info.promote_rules_type == MONEY_OFF_LEVEL_TYPE) {
                        return MONEY_OFF_LEVEL_TYPE;
                    }
                } else {
                    return NO_PROMOTION_RULE;
                }
            }

        }

        return NO_PROMOTION_RULE;
    }

    /**
     * 判断所有规格长的活动
     */
    public static int getProductSpecifyPromotionType(List<RespProductSpecifyType.IntgMerchTypeListBean> intgMerchTypeLists) {
        // Same scan as getProductPromotionType, over the spec-response beans.
        if (intgMerchTypeLists != null) {
            for (RespProductSpecifyType.IntgMerchTypeListBean bean : intgMerchTypeLists) {
                if (bean.promote_info != null) {
                    if (bean.promote_info.promote_rules_type == MONEY_OFF_TYPE) {
                        return MONEY_OFF_TYPE;
                    } else if (bean.promote_info.promote_rules_type == MONEY_OFF_LEVEL_TYPE) {
                        return MONEY_OFF_LEVEL_TYPE;
                    }
                } else {
                    return NO_PROMOTION_RULE;
                }
            }

        }
        return NO_PROMOTION_RULE;
    }

    /**
     * 获取当前选中商品规格——满减种类
     */
    public static int getCurrentItemPromotionType(Product.IntgMerchTypeList intgMerchTypeList) {
        // Types other than 1 and 2 map to NO_PROMOTION_RULE.
        if (intgMerchTypeList != null && intgMerchTypeList.promote_info != null) {
            if (intgMerchTypeList.promote_info.promote_rules_type == MONEY_OFF_TYPE) {
                return MONEY_OFF_TYPE;
            } else if (intgMerchTypeList.promote_info.promote_rules_type == MONEY_OFF_LEVEL_TYPE) {
                return MONEY_OFF_LEVEL_TYPE;
            }
        }
        return NO_PROMOTION_RULE;
    }

    /**
     * 获取当前选中商品规格——满减种类
     */
    public static int getCurrentITemPromotionTypeSpecify(IntgMerchTypeListBean data) {
        // Unlike getCurrentItemPromotionType, any nonzero type is returned as it is. For example,
        // type 3 gives 3 here but 0 there; null data or a null promote_info gives 0.
        if (data != null && data.promote_info != null) {
            if (data.promote_info.promote_rules_type == 0) {
                return 0;
            } else {
                return data.promote_info.promote_rules_type;
            }
        }
        return 0;
    }

    /**
     * 当前默认选项是否预热
     */
    public static boolean isPreHeat(RespProductSpecifyType data) {
        // Checks the last isDefault entry and accepts status 4 or 7.
        return getDefaultSpcifyType(data).promote_info != null && (getDefaultSpcifyType(data).promote_info.status == 4 ||
                getDefaultSpcifyType(data).promote_info.status == 7);
    }

    /**
     * 当前默认选中是否预热
     */
    public static boolean isCurrentItemPreHeat(IntgMerchTypeListBean data) {
       // Accepts status 4 or 8, unlike isPreHeat, which accepts 4 or 7.
       return  data != null && data.promote_info != null && (data.promote_info.status == 4 ||
                data.promote_info.status == 8);
    }

    /**
     * 是否显示满减标签
     */
    public static boolean isShowCutMoney(HomeProductBean data) {
        if (data != null) {
            if (data.displayPromotonType == 1) {
                // Display type 1 needs promote_info and a maxPromotionAmount for which
                // BigDecimalUtils.compareTo against "0" returns 1.
                return (data.promote_info != null && BigDecimalUtils.compareTo(data.maxPromotionAmount,"0") == 1);
            } else {
                // Display type 2 needs only the amount check. Any other display type, or null
                // data, returns false.
                if (data.displayPromotonType == 2 && BigDecimalUtils.compareTo(data.maxPromotionAmount,"0") == 1) {
                    return true;
                }
            }
       }
      return false;
    }
}
