/*
 * Commodity list response: data gives merchNum and merchandiseList. Each entry carries display
 * strings, label and tag lists, a PromoteInfo block whose limit, countdown and preheat values are
 * all strings, and two int flags. Nested types mix static and inner classes.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.LabelsEntity;

import java.io.Serializable;
import java.util.List;

public class ReseCommodityEntity extends BaseResp implements Serializable{

  public Entyty data;

  public class Gift_merchtype{

  }

  public class PromoteInfo{
    public String status;
    public String promote_id;
    public String end_date;
    public String limit_already_num;
    public String amount;
    public String variableType;
    public String count_down;
    public String limit_num;
    public String preheat_date;
    public String limit_type;
    /**
     * Gift_merchtype declares no fields, so this object maps no values.
     */
    public Gift_merchtype gift_merchtype;
    public List<Tag> tags;
  }
  public static class Tag {
    public String type;
    public String text;
  }
  public static class MerchandiseTags {
    public String merchandiseTagPic;
    public String merchandiseTagTitle;
  }

  public class Entyty{

    public int merchNum;

    public List<MerchandiseList> merchandiseList;

  }

  public class MerchandiseList{

    public String abbreviation;
    public String coverImage;
    public String price;
    public String onsale;
    public String merchandiseId;
    public String soldout;
    public String title;
    public String isStick;
    public String merchandiseType;
    public String labelImage; // 直播、精选标签
    public String tagTitle; // 标签title
    public List<LabelsEntity> labelText; /*感谢团长、特惠*/
    public List<MerchandiseTags> merchandiseTags; /*商品的标签*/
    public PromoteInfo promote_info; /*抽奖、还有余款等标签*/
    public String vipPrice;
    /**
     * allowActivityPrice inverts the usual flag sense: 0 allows activity pricing and 1, the
     * default, forbids it, so a nonzero check means "not allowed".
     */
    public int allowActivityPrice;  //“0：”允许参加活动。默认“1：”不允许

    public int isPromotion;
    
  }


}
