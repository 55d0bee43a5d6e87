/*
 * Paged product list for a discount tag. Data carries totalCount, totalPages and a list of
 * ProductEntity items. Each item has ids, prices kept as Strings, int sold-out and promotion
 * codes, promotion info, labels and merchandise tags.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.PromoteEntity;

import java.util.List;

public class RespDiscountTagEntity extends BaseResp {
    public DiscountTagEntity data;

    public class DiscountTagEntity {
        public int totalCount;
        public int totalPages;
        public List<ProductEntity> data;
    }

    public class ProductEntity {
        /** 商品id*/
        public String merchandiseId;

        /** 配图*/
        public String coverImage;

        /** 商品标签*/
        public String tagTitle;

        /** 商品标签id */
        public String tagId;

        /** 商品优惠价*/
        public String minVipPrice;

        /** 商品缩略名称*/
        public String abbreviation;

        /** 打标图*/
        public String labelImage;

        /** 是否售空 1 售空 2 未售空*/
        public int soldOut;
        public String promotionFee;
        public String minVipPriceMerchTypeId;
        public String brokerageAmount;
        public PromoteEntity promote_info;
        public String merchandiseType;//1 常规  2 跨境
        public int isPromotion;//0不限 1必选 2候选
        public List<LabelsEntity> labelText;
        /**
         * Typed with the bean nested in RespRecommendMerchandiseNewEntity, not the
         * MerchandiseTagsBean declared below. The two are distinct types, so entries of this list
         * cannot be stored in a variable of the local bean type.
         */
        public List<RespRecommendMerchandiseNewEntity.MerchandiseTagsBean> merchandiseTags;
    }

    public class MerchandiseTagsBean {
        public String merchandiseTagTitle;
        public String merchandiseTagPic;
    }
}
