/*
 * Describes one video with its author, counts, subscription state, linked merchandise and special
 * topic, and also carries int and boolean fields such as type, currentIndex, notSetView and
 * isVideoDismiss. It extends BaseResp yet is also used as a list element in RespVideoListEntity
 * and RespVideoIndexListEntity.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespVideoItemEntity extends BaseResp{

    public String videoId;
    public String contentTitle;
    public String videoUrl;
    public String coverUrl;
    public String loadingUrl;
    public String playerVideoId;
    public String authorNickname;
    public String authorAvatar;
    public String dzCount;
    public String zfCount;
    public String isPraise;
    public int subscriberStatus;
    public MerchandiseEntity merchandise;
    /**
     * authorId starts as "1" on an object made with new; every other field starts at its Java
     * default.
     */
    public String authorId = "1";
    public SpecialEntity special;
    public int relationType;//视频是否关联商品
    public int type;//滑动方向
    public boolean notSetView;

    public int appid;

    public boolean isShowVideoPause;//是否显示暂停按钮

    public int currentIndex;

    public static class MerchandiseEntity{
//        商品ID merchandiseId
//        商品图片  image
//        标题   title
//        参考价格  price
//        返利金额 rebateAmount
        public String merchandiseId;
        public String image;
        public String title;
        public String price;
        public String rebateAmount;
    }

    public static class SpecialEntity{
//        专题ID specialId
//        图片  image
//        标题  title
//        文案介绍  introduce
        public String specialId;
        public String image;
        public String title;
        public String introduce;
    }

    //当前节点是否需要隐藏视频
    public boolean isVideoDismiss;
}
