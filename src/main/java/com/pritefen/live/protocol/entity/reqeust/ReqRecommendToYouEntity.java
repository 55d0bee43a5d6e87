/*
 * Holds four int parameters for a recommendations list, all set by one constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 精选商品、超级品返-为你推荐-精选商品、超级品返
 */
public class ReqRecommendToYouEntity extends BaseRequestEntity{
    /**
     * The argument order is (recommendType, priceType, p, size), so (1, 0, 1, 5) reproduces the
     * example below; a swapped int still compiles.
     */
    public ReqRecommendToYouEntity(int recommendType, int priceType, int p, int size) {
        this.recommendType = recommendType;
        this.priceType = priceType;
        this.p = p;
        this.size = size;
    }

    /**
     * recommendType : 1
     * priceType : 0
     * p : 1
     * size : 5
     */
    public int recommendType;
    public int priceType;
    public int p;
    public int size;
}
