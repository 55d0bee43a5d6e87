/*
 * Recommended goods page whose data holds a total and a list of items. Each item implements
 * MultiItemEntity, so a multi-type list adapter picks its layout from getItemType. Two fields are
 * mapped with Gson's SerializedName so either key spelling is accepted.
 */
package com.pritefen.live.protocol.entity.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.PromoteEntity;

import java.io.Serializable;
import java.util.List;

public class ReseRecommendMerchandiseEntity extends BaseResp implements Serializable{

    public Entity data;

    public class Entity {
        public int total; // 用于判断是否没有更多数据
        public List<RecmmerdEntity> data;

    }

    public class MerchandiseTags {
        public String merchandiseTagPic;
        public String merchandiseTagTitle;
        public String merchandiseTagId;
    }

    public class RecmmerdEntity implements MultiItemEntity { //type 0商品，1广告
        public String abbreviation;
        /**
         * Gson fills this field from either "merchandiseid" or "merchandiseId". When both keys
         * appear, the last one read wins, and serializing writes "merchandiseid".
         */
        @SerializedName(alternate = "merchandiseId", value = "merchandiseid")
        public String merchandiseid;
        public String price; //售价
        public String contrastPrice;//参考价
        public String squareCoverImage;
        public String svipDiscount; //svip标识
        public String title;//产品标题
        public String labelImage; // 直播、精选标签
        public String tagTitle; // 标签title
        public List<LabelsEntity> labelText; /*感谢团长、特惠*/
        public List<MerchandiseTags> merchandiseTags; /*商品的标签*/
        public PromoteEntity promote_info; /*抽奖、还有余款等标签*/
        public int isPromotion;

        public int soldout;
        public String brokerageAmount;
        public String grouponPrice; //拼团价
        public String merchandiseType;
        public int buyertotal;
        public String brokerage;
        public String vipPrice;

        public String grouponFlag;
        public String promotionFee;//参加团购等活动的钱

        public int purchasePriceType;
        @Override
        public int getItemType() {
            // Always returns 0, the goods type in the class note, so every item decoded here is
            // laid out as goods and never as an ad.
            return 0;
        }

    }
}
