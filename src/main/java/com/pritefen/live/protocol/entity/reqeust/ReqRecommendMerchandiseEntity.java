/*
 * Collects a recommended-merchandise query: comma-separated merchandise ids, an order id, page p,
 * recommend type, size and price type, all set by one constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 专属团长推荐商品
 */
public class ReqRecommendMerchandiseEntity extends BaseRequestEntity {
    /**
     * 商品id列表（字符串，逗号分隔）  多个id用逗号分割
     */
    public String merchandiseIds;
    /**
     * 订单id（用于判断）
     */
    public String orderId;
    /**
     * 页码数
     */
    public int p;
    /**
     * 推荐类型  推荐类型，1-系统推荐，2-挖娃页
     */
    public int recommendType;
    /**
     * 分页条数
     */
    public int size;
    /**
     * 价格区间    价格区间，0默认价格[20-50] 1高价品[50-100]
     */
    public int priceType;

    /**
     * The last four parameters are all ints, in (p, recommendType, size, priceType) order, so
     * passing size 10 in the recommendType slot compiles unnoticed.
     */
    public ReqRecommendMerchandiseEntity(String merchandiseIds, String orderId, int p, int recommendType, int size, int priceType) {
        this.merchandiseIds = merchandiseIds;
        this.orderId = orderId;
        this.p = p;
        this.recommendType = recommendType;
        this.size = size;
        this.priceType = priceType;
    }
}
