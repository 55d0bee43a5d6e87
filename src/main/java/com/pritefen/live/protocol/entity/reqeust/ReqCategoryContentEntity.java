/*
 * Category content request with paging by p and size. The four-argument constructor also sets
 * categoryId and priceType. The two-argument one leaves categoryId null and priceType at 0.
 * Neither constructor takes a type, so type stays 0.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 分类内容
 */
public class ReqCategoryContentEntity extends BaseRequestEntity {
    public String categoryId;
    public int priceType;
    public int p;
    public int size;
    public int type;

    public ReqCategoryContentEntity(String categoryId,int priceType,int p ,int size) {
        this.categoryId = categoryId;
        this.priceType = priceType;
        this.p = p;
        this.size = size;
        this.type=type;
    }

    public ReqCategoryContentEntity(int p ,int size) {
        this.p = p;
        this.size = size;
    }
}
