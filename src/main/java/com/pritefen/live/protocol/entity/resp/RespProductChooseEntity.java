/*
 * Carries two video lists, recommended and ordered, that share one item type, plus an int activity
 * flag. Items can also be built in code with the ten-argument constructor and then adjusted
 * through chainable setters.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespProductChooseEntity extends BaseResp {

    public ProductChooseDataEntity data;

    public static class ProductChooseDataEntity {
        public List<ProductChooseVideoItemEntity> recommendVideoList;
        public List<ProductChooseVideoItemEntity> orderVideoList;
        public int wasNewActivity;

    }

    public static class ProductChooseVideoItemEntity implements Serializable {

        public int viewType;
        public String spuId;
        public int videoStatus; // 1已上架  2侵权  3审核不通过  4已提交  5已拒绝  6已下架
        public String taskCode; // 挑战码
        public String spuName;
        public int representBonusType;
        public String representBonusMoney;
        public String residueSubmitNum;
        public String showPrice;
        public String coverImage;
        public int productNum;

        /**
         * hideSplit and isRecommend are plain fields with no setter, so they are changed by direct
         * assignment.
         */
        public boolean hideSplit;
        public int isRecommend;

        /**
         * Leaves every field at its default of 0, false or null.
         */
        public ProductChooseVideoItemEntity() {
            super();
        }

        /**
         * Sets ten fields; productNum, hideSplit and isRecommend keep their defaults until set.
         */
        public ProductChooseVideoItemEntity(int viewType, String spuId, int videoStatus, String taskCode, String spuName, int representBonusType, String representBonusMoney, String residueSubmitNum, String showPrice, String coverImage) {
            this.viewType = viewType;
            this.spuId = spuId;
            this.videoStatus = videoStatus;
            this.taskCode = taskCode;
            this.spuName = spuName;
            this.representBonusType = representBonusType;
            this.representBonusMoney = representBonusMoney;
            this.residueSubmitNum = residueSubmitNum;
            this.showPrice = showPrice;
            this.coverImage = coverImage;
        }

        /**
         * Returns this so calls chain: new
         * ProductChooseVideoItemEntity().setViewType(1).setProductNum(3) sets both values on one
         * object.
         */
        public ProductChooseVideoItemEntity setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public ProductChooseVideoItemEntity setProductNum(int productNum) {
            this.productNum = productNum;
            return this;
        }

    }
}
