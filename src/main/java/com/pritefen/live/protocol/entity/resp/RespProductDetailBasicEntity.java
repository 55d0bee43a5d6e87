/*
 * Holds the basic product detail response, with one data object that has the title, seller, cover
 * image, media files, key/value parameters, labels and tag lists. The payload class extends
 * ProductDetailBean, so it can be passed to code written against that base type. The small nested
 * beans only group related fields and carry no logic.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.ui.product.bean.ProductDetailBean;

import java.io.Serializable;
import java.util.List;

public class RespProductDetailBasicEntity extends BaseResp implements Serializable {

    /**
     * The single payload object. Like any object field, it stays null until something assigns it,
     * so check it before reading nested fields.
     */
    public ProductDetailBasicEntity data;

    /**
     * Static nested, so it can be created without an enclosing RespProductDetailBasicEntity
     * instance.
     */
    public static class ProductDetailBasicEntity extends ProductDetailBean {

        /**
         * 优品短名称
         */
        public String abbreviation;

        public String merchandiseId;
        public SellerBean seller;
        public String title;
        public String squareCoverImage;
        /**
         * The buyer total is stored as a String, so parse it before doing any arithmetic or
         * numeric comparison.
         */
        public String buyertotal;
        public String livePriceImgUrl;
        /**
         * 说明
         */
        public String explain;
        /**
         * 标签
         */
        public String labelImage;
        /**
         * 标签
         */
        public List<LabelsEntity> labelText;
        /**
         * Media entries in response order. Each FileListBean has both a videoUrl slot and an
         * imageUrl slot, plus an int type.
         */
        public List<FileListBean> fileList;

        public String scop;
        /**
         * Parameter rows stored as a List rather than a Map, so duplicate keys stay as separate
         * rows and their order is kept.
         */
        public List<MerchParam> merchParamList;

        /**
         * 是否显示标签 0不显示 1显示
         * */
        public int showedShowcase;

        /**
         * 商品成长值标签标题
         */
        public String growthTag;
        /**
         * 商品成长值标签说明
         */
        public String growthValue;

        /**
         * 直播间ID
         */
        public String roomId;

        /**
         * Tag badges, each given as a picture, an id and a title, all Strings.
         */
        public List<ModeTagListBean> modeTagList;

        /**
         *  商品类型
         */
        public int merchandiseType;

        /**
         * 是否允许活动价 1是 0否
         */
        public int allowActivityPrice;

        public static class ModeTagListBean {
            public String merchandiseTagPic;
            public String merchandiseTagId;
            public String merchandiseTagTitle;
        }

        public static class SellerBean {

            public String nickname;
            public String avatar;
            public String slogan;
        }

        public static class FileListBean {

            public String videoUrl;
            public String imageUrl;
            public String id;
            public int type;
        }

        public static class MerchParam {
            /**
             * key : 配方
             * value : 马裤拉干档
             */

            public String key;
            public String value;
        }

    }


}
