/*
 * Paged goods list with a promotion header: data pairs promoteTagText and a list of
 * PromoteEntity.Tags with the page of goods and totalPages. Every nested type here is static, so
 * items can be built without an enclosing response.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.PromoteEntity;

import java.util.List;

/**
 * 文件描述：分类信息
 */
public class ResWithReduceGoodsEntity extends BaseResp{
   public WithReduceGoodsData data;

   public static class WithReduceGoodsData{
       public String promoteTagText;
       public List<PromoteEntity.Tags> promoteTag;
       public List<ReduceProductDataEntity> data;
       public int totalPages; // 总共多少页
   }

   public static class ReduceProductDataEntity {
       public String merchandiseId;
       public String merchandiseType;
       public String purchasePrice; //采购价（成本价）
       public String abbreviation; //商品说明
       public String price; //参团价 \ 售价
       public String squareCoverImage; //方形商品图片
       public int  isGiftCard; // 礼品卡标签
       /**
        * brokerageAmount and contrastPrice are display text per their notes, for example 15 for 15
        * yuan off or earned, so they are kept as strings rather than numbers.
        */
       public String brokerageAmount;  //立减多少钱\赚多少钱 如 15元 赚15元
       public String contrastPrice; //市场价，如 200元
       public String labelImage; //  现货，三日达 商品说明
       public List<LabelsEntity> labelText; /*感谢团长、特惠*/
       public int isPromotion; //是否有促销优惠标签
       public int soldout; //商品状态 0：正常，1：售罄，2：预售
       public List<ReduceProductTagEntity> merchandiseTags; //商品标签
       public String vipPrice; //svip价格
       public String svipDiscount; //svip标签
       public PromoteEntity promote_info; /*公用活动类*/
       public String tagTitle;
       /**
        * tagId and tagTitle sit next to merchandiseTags, which is a separate list of pic and title
        * pairs for the same item.
        */
       public String tagId;
   }

   public static class ReduceProductTagEntity {
       public String merchandiseTagPic;
       public String merchandiseTagTitle;
   }
}
