/*
 * Product item for home lists that extends HomeBean but leaves itemType for the caller to set.
 * Prices and amounts are strings, times are long values, and tags come as lists of LabelsEntity
 * and of the nested MerchandiseTagsBean.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.PromoteEntity;

import java.io.Serializable;
import java.util.List;

public class HomeProductBean extends HomeBean implements Serializable{

    public String merchandiseId;
    public String abbreviation;
    public String promotionMerchContent;
    public String coverImage;
    public String merchandiseShowcaseId;
    public String merchandiseShowcaseUserId;
    public String merchandiseType;
    /**
     * Price-like values stay strings as received, so any arithmetic on them needs parsing first.
     */
    public String price;
    public String promotionPriceAfter;
    public String promotionFee;
    public String brokerageAmount;
    public int isPromotion;
    public int soldout;//现货：0    预售：1   待售：2  售空：3
    public int specialsTyle;
    public int displayPromotonType;
    public int minVipPriceMerchTypeId;
    public int purchasePriceType;
    public String vipPrice;
    public String merchTypeId;//	:商品类型Id，等同于类型页面里商品级别的数据，当传0的时候取促单价格，其余取当前的价格
    public int showcaseType;//	:促单类型（1首页专题，2头条专题）
    public long startTime;//	:活动时间，开始 如果为活动曝光，则需要该字段，否则不需要
    public long endTime;//	:活动时间，结束
    public String maxPromotionAmount;//	:单笔订单最大促单限制
    public String tagTitle;//	:标签
    public String squareCoverImage;//	:正方形封面图
    public String labelImage;//	:右下标签图
    public String svipDiscount;//	:花瓣会员折扣
    public String tomorrowBody;//	:次日达
    public boolean isStickyTop;//	:是否置顶
    /**
     * promote_info keeps its snake_case spelling, unlike the other fields, and no annotation
     * renames it.
     */
    public PromoteEntity promote_info;
    public List<LabelsEntity> labelText; //	:标签列表
    public List<MerchandiseTagsBean> merchandiseTags; //	:商品标签
    public int flagType;//	:标识商品曝光地的活动标签类型；0、非活动曝光；1、是首页活动曝光；2、是头条活动曝光；

    /**
     * MerchandiseTagsBean is a non-static inner class, so creating one with new requires an
     * enclosing HomeProductBean instance.
     */
    public class MerchandiseTagsBean  implements Serializable{
        public String merchandiseTagPic;
        public String merchandiseTagTitle;
    }
}
