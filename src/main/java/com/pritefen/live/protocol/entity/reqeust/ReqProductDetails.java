/*
 * Holds a merchandise id from the constructor, plus an optional spec id string, a featured flag
 * and a room id.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 商品详情
 */
public class ReqProductDetails extends BaseRequestEntity{

    public ReqProductDetails(String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    /**
     * 商品id
     */
    public String merchandiseId;

    /**
     * 规格id
     */
    public String merchTypeIdList;
    /**
     * If left unset this stays 0, which the comment marks as featured, so any other case must set
     * a value explicitly.
     */
    public int isfromFeatured;//	是否从精选导流 0精选 其他值非

    public String roomId;//房间
}
