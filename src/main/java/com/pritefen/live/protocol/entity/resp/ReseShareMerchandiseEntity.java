/*
 * Share data for one goods item: share links, images, QR code, slogan and title, and price strings
 * for the reference, retail, member, purchase, newcomer and promotion-fee prices. The promotion
 * block reuses RespProductSpecifyType.PromoteInfoBean.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class ReseShareMerchandiseEntity extends BaseResp implements Serializable {

    public Entity data;

    public static class Entity {
        public String jsAppUrl;
        public String shareIcon;
        public String shareUrl;
        public String shareImage;
        public String brokerage;
        public String title;
        public String buyertotal;
        public String abbreviation;
        public String qrCodeImg;
        public String slogan;
        public String merchTypeContent;
        public RespProductSpecifyType.PromoteInfoBean promote_info;
        public String contrastPrice;//参考价
        public String retailPrice; //售卖价 （安卓、苹果使用）
        public String vipPrice; //会员价
        public String svipDiscount; //svip折扣
        public String purchasePrice; // 采购
        public String shortUrl;
        public String merchandiseId;
        /**
         * promotionStatus and isNewPromotion are separate ints: one marks a newcomer item, and the
         * other whether the newcomer activity is running now.
         */
        public int promotionStatus;//是不是新人商品
        public int isNewPromotion; //是否正在参加新人活动
        public String newComerPrice; //新人商品特价
        public String promotionFee;

    }
}
