/*
 * Carries a list of merchandise cards for sharing, each with its price variants as strings, int
 * flags, and a list of tags.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespPracticeSelectionShareGoodStuffEntity extends BaseResp {


    public List<ClassificationContentBean> data;

    public class ClassificationContentBean {

        public String merchandiseId;
        public String price;
        public String purchasePrice;
        public String vipPrice;
        public String contrastPrice;
        public String abbreviation;
        public String brokerageAmount;
        public int soldout;//1上架中 2失效
        public int isPromotion;
        public int isGiftCard;
        public String svipDiscount;
        public String promotionFee;
        public String tagTitle;
        public String squareCoverImage;
        public List<GoodStuffTagBean> merchandiseTags;

        /**
         * Nested in the card class, each tag holds only a picture and a title.
         */
        public class GoodStuffTagBean {
            public String merchandiseTagPic;
            public String merchandiseTagTitle;
        }
    }


}
