/*
 * Returns two 0/1 display flags for the rights center, plus an image address and an H5 page
 * address.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 权益中心
 */
public class RespCheckRightCenterEntity extends BaseResp {

    public CheckRightCenter data;

    public class CheckRightCenter {
        public int whetherShowMall;//是否展示积豆商城 0不展示，1展示
        public int whetherShowEquity;//是否展示有颗豆腐额外优惠 0不展示，1展示
        public String discoveryImage;//有颗豆腐额外优惠跳转地址
        public String wxEquityUrl;       //权益H5页面

    }

}
