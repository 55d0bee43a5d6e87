/*
 * Serializable recommended-product row with display fields for price, commission, cover image and
 * tags.
 */
package com.pritefen.live.ui.product.bean;

import java.io.Serializable;
import java.util.List;

public class ProductRecommendBean extends ProductDetailBean implements Serializable {

    public int isPromotion;
    public String merchandiseId;//商品ID
    public String abbreviation;
    public String purchasePrice;
    public String brokerageAmount;//佣金
    public int purchasePriceType;
    public String contrastPrice;
    public String squareCoverImage;
    public String tagTitle;
    public List<MerchandiseTagsBean> merchandiseTags;


    /**
     * A non-static inner class, so each tag instance keeps a reference to its enclosing
     * ProductRecommendBean.
     */
    public class MerchandiseTagsBean implements Serializable {
        public String merchandiseTagPic;
        public String merchandiseTagTitle;
    }

}
