/*
 * Order share response: one Share object with product, buyer and order text, long and short share
 * links, a share image, a grade flag, image URLs and a list of file results.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 订单晒单
 */
public class RespOderShareEntity extends BaseResp {

    public Share data;

    public class Share{
        public List<String> showImageList;//图片URL
        public String price;//商品价格
        public String abbreviation;//商品简称
        public String title; //标题
        public String orderDateText;//下单采集
        public String shareComment;//晒单服评
        public String coverimage;
        public String nickName;
        public String orderCount;//购买几次
        public String avatar;//买家头像
        public String orderDate;//跟orderDateText重复
        public String shortUrl;//分享连接短地址
        public String shareUrl;//分享连接长地址
        public String shareImage;//分享图片
        public String grouponPrice;//商品价格
        public String grade;//0||1 不显示||显示
        public List<ShareOrderFileResults> shareOrderFileResults;//视频链接数组
    }

    /**
     * One carousel file entry; duration is kept as a string, not a number.
     */
    public class ShareOrderFileResults{
        public String videoUrl;
        public String duration;
        public int carouselFileType;// 0图片 1视频
        public String url;
    }
}
