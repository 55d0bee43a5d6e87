/*
 * Response for a live room's product list: data holds a count and a list of merchandiseItem rows.
 * LiveProductPresenter.loadLiveRoomProductList passes it to the view only when that list is
 * non-null and non-empty. merchandiseItem is a static nested class, so rows can be created on
 * their own, while ProductSelectEntity is an inner class tied to an outer response.
 */
package com.pritefen.live.ui.productlive.bean;

import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.ui.productlive.PromotionEntity;

import java.util.List;

public class RespProductRelatedEntity extends BaseResp {


    public ProductSelectEntity data;

    public class ProductSelectEntity {

        public int merchNum;
        /**
         * A null or empty list makes the presenter show obj.msg and the error view instead of
         * calling completeLiveRoomProductList.
         */
        public List<merchandiseItem> merchandiseList;
    }


    /**
     * Static, unlike the other nested class, so it can be instantiated without an enclosing
     * RespProductRelatedEntity.
     */
    public static class merchandiseItem {

        public int allowActivityPrice;
        public String merchandiseId;
        public String title;
        public String abbreviation;
        public String price;
        public String vipPrice;
        public String coverImage;
        public int    isStick;
        public int    onSale;
        public String merchandiseType;
        public int    isPromotion;
        public int soldOut;
        public String tagTitle;
        public List<LabelsEntity> labelText;
        public List<PromotionEntity.PromoteRulesBean> merchandiseTags;
        public PromotionEntity promote_info;
        public boolean isShowRecord;
        public int localPos; //记录在选择的位置
        public String playMisTiming;
        public String labelImage;


    }
}
