/*
 * Category request with paging. The full constructor sets categoryid, p, size and type. The short
 * one sets only p and size, leaving categoryid null and type at 0.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 分类
 */
public class ReqCategoryEntity extends BaseRequestEntity {
    public String categoryid;
    public int p;
    public int size;
    public int type;

    public ReqCategoryEntity(String categoryid,int p,int size,int type) {
        this.categoryid = categoryid;
        this.p = p;
        this.size = size;
        this.type = type;
    }
    public ReqCategoryEntity(int p,int size) {
        this.p = p;
        this.size = size;
    }
}
