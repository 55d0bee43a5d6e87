/*
 * Holds a spec id, a merchandise id and a share source type for a product poster; the two id
 * Strings come in (merchTypeId, merchandiseId) order, so swapping them still compiles.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqProductPosterEntity extends BaseRequestEntity{

    public ReqProductPosterEntity(String merchTypeId, String merchandiseId, int sourceType) {
        this.merchTypeId = merchTypeId;
        this.merchandiseId = merchandiseId;
        this.sourceType = sourceType;
    }

    public String merchTypeId;
    public String merchandiseId;
    /**
     * 分享方式：0商品详情 1朋友圈海报 2粉丝朋友圈 3专属图
     */
    public int sourceType;
}
