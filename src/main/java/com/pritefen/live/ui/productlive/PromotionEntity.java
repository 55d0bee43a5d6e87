/*
 * Serializable holder for a product's promotion data: counters, limits, dates, tag labels, rule
 * pairs and a gift entry. All fields are public except gift_merchtype, which is package-private.
 */
package com.pritefen.live.ui.productlive;

import java.io.Serializable;
import java.util.List;

public class PromotionEntity implements Serializable{
    public long count_down;
    public int gift_inventory;
    public int isNew;
    public int limit_already_num;//限时特卖已购买的数量
    public int limit_num;//限购
    public int limit_type;
    public int promote_id;
    public int promote_rules_type;
    public int promotion_inventory;
    public int status;
    public String amount;
    public String end_date;
    public String preheat_date;
    public String start_date;
    public String template;
    /**
     * The product dialog adds a type-101 tag at index 0 for promoted items, so this list must be
     * non-null and modifiable for those items.
     */
    public List<TagsBean> tags;
    public List<PromoteRulesBean> promote_rules;
    GiftMerchtypeBean gift_merchtype;

    /**
     * The nested beans are Serializable as well, so they don't block default serialization of a
     * PromotionEntity.
     */
    public static class TagsBean implements Serializable {
        public String text;
        public int type;
    }

    public static class PromoteRulesBean implements Serializable {
        public int k;
        public int v;
    }

    public static class GiftMerchtypeBean implements Serializable {
        public int gift_inventory;
        public String image;
        public String merchtype_title;
        public int merchtypeid;
        public int num;
        public String title;
    }

}
