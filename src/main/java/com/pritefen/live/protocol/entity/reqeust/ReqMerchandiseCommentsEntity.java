/*
 * Pairs a merchandise id with page number p for a comment list query; the only constructor sets
 * both.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 商品评论
 */
public class ReqMerchandiseCommentsEntity extends BaseRequestEntity {

    public ReqMerchandiseCommentsEntity(String merchandiseId, int p) {
        this.merchandiseId = merchandiseId;
        this.p = p;
    }

    /**
     * 商品id
     */
    public String merchandiseId;
    /**
     * 页码
     */
    public int p;
}
