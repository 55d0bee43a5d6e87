/*
 * Paged category-content response whose data holds total, totalCount and totalPages next to the
 * page's item list. Each item carries several prices as strings, int codes for price units, a
 * sold-out state, and label and tag lists for display.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.PromoteEntity;

import java.util.List;

/**
 * 分类内容页信息
 */

public class ResClassificationContentEntity extends BaseResp {
    public DataBean data;
    public class DataBean {
        public int total;
        public int totalCount;
        public int totalPages;
        public List<ClassificationContentBean> data;
        public class ClassificationContentBean {
            public String merchandiseType;
            public String merchandiseId;   //商品id
            public int isPromotion;        //是否有促销优惠
            public String purchasePrice; //采购价(成本价)
            public String squareCoverImage;//方形商品图片
            public String abbreviation;    //商品说明
            public String price;           //原价(市场价)
            public String contrastPrice;   //对比价(划线价)
            public String brokerageAmount; // 赚,佣金
            /**
             * Per the note, a positive promotionFee means a struck-through activity price of
             * promotionFee * 0.8 is shown, so "50" gives 40. The value is a String, so callers
             * must parse it before comparing it with zero or multiplying.
             */
            public String promotionFee;    //参加活动的总费用+采购价（正常的采购价去掉，这个字段则为采购价）如果该字段值大于零，显示划线活动价：promotionFee*0.8
            /**
             * comparisonPriceType and purchasePriceType share the unit codes 1 (per portion, the
             * default) and 2 (per kilogram), so a price label should take its unit from the type
             * field that matches that price.
             */
            public int comparisonPriceType; //1-元/份（默认）；2-元/公斤
            public int purchasePriceType; //1-元/份（默认）；2-元/公斤
            public int soldout;   //0：正常，1：售罄，2：预售
            public String labelImage; // 直播、精选标签
            public String tagTitle; // 标签title
            public List<LabelsEntity> labelText; /*感谢团长、特惠*/
            public List<GoodStuffTagBean> merchandiseTags; /*商品的标签*/
            public String vipPrice;
            public String svipDiscount;
            public PromoteEntity promote_info; /*抽奖、还有余款等标签*/
            public class GoodStuffTagBean{
              public String merchandiseTagPic;
              public String merchandiseTagTitle;
            }
        }
    }

}
