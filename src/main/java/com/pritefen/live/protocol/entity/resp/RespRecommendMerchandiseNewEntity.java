/*
 * Holds one page of recommended products. data wraps the item list together with int total count
 * and page count. Each RecommendEntity is a ProductDetailBean that also implements the adapter
 * library's MultiItemEntity, so it can go straight into a multi-type list adapter.
 */
package com.pritefen.live.protocol.entity.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.PromoteEntity;
import com.pritefen.live.ui.product.bean.ProductDetailBean;

import java.io.Serializable;
import java.util.List;

public class RespRecommendMerchandiseNewEntity extends BaseResp implements Serializable {
    public Entity data;

    public class Entity {
        public List<RecommendEntity> data;
        public int totalCount;
        public int totalPages;
    }

    public class RecommendEntity extends ProductDetailBean implements MultiItemEntity {
        @Override
        public int getItemType() {
            // Always 501, whatever the fields hold, so every recommendation is laid out with the
            // layout registered for type 501.
            return 501;
        }
        public String abbreviation;
        public List<LabelsEntity> labelText;//(可选，标签返现)
        public String merchandiseId;//优品id
        /**
         * A String here, unlike the int merchandiseType in RespProductSpecifyType, so compare it
         * with equals, as in "1".equals(merchandiseType).
         */
        public String merchandiseType;//优品类型(1优品,2零购)
        public String brokerageAmount;
        public String contrastPrice;
        public String purchasePrice;//售价
        public int purchasePriceType;
        public String price;
        public int soldout;

        public String labelImage;

        public String squareCoverImage;
        public String promotionFee;

        public int isPromotion; //是否是秒杀商品 1-是 0-否

        public PromoteEntity promote_info;

        public String svipDiscount;
        public String tagTitle;
        public String vipPrice;

        public List<MerchandiseTagsBean> merchandiseTags;
    }

    public class MerchandiseTagsBean {
        public String merchandiseTagPic;//标签图url
        public String merchandiseTagTitle;//标签标题

    }


}
