/*
 * Holds merchandise and spec ids from the constructor, plus a featured flag and a room id assigned
 * afterwards.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 规格信息
 */
public class ReqProductSpecifyEntity extends BaseRequestEntity{

    public ReqProductSpecifyEntity(String merchandiseId, String merchTypeId) {
        this.merchandiseId = merchandiseId;
        this.merchTypeId = merchTypeId;
    }

    /**
     * 商品id
     */
    public String merchandiseId;
    public String merchTypeId;
    /**
     * If left unset this is 0, the value this comment marks as featured.
     */
    public int isfromFeatured;//	是否从精选导流 0精选 其他值非
    public String roomId;//房间
}
