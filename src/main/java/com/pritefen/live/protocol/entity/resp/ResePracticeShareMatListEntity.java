/*
 * Paged goods list for a practice sharing task: data gives totalPages, totalCount and items with
 * price strings, a sold-out code, a promotion flag, tags and a price type int.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 实习任务商品列表
 */
public class ResePracticeShareMatListEntity extends BaseResp implements Serializable {

    public Entity data;

    public static class Entity {
        //总页数
        public int totalPages;
        //总共条数
        public int totalCount;
        public List<ShareMat> data;
    }

    /**
     * ShareMat and MerchandiseTags are non-static inner classes while Entity is static, so
     * creating items by hand needs an enclosing response instance.
     */
    public class ShareMat {
        public String merchandiseId;
        public String abbreviation;//商品说明
        public String squareCoverImage;//方形商品图片
        public int soldout;//0：正常，1：售罄，2：预售
        public int isPromotion;//是否有促销优惠
        public String contrastPrice;//对比价(划线价)
        public String brokerageAmount;
        public String promotionFee;
        public String svipDiscount;
        public String minPrice;//拼团价
        public String minVipPrice;//拼团会员价
        public String purchasePrice;//下面都没用到
        public String tagTitle; // 标签title
        public List<MerchandiseTags> merchandiseTags; /*商品的标签*/
        public int purchasePriceType;
    }

    public class MerchandiseTags { //商品的标签
        public String merchandiseTagPic;
        public String merchandiseTagTitle;
    }


}
