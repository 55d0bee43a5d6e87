/*
 * Holds page p and row count size for a list query.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 首页 直播列表
 */
public class ReqMerchandiseEntity extends BaseRequestEntity {
    public int p;//页码

    public ReqMerchandiseEntity(int p) {
        this.p = p;
    }

    public ReqMerchandiseEntity(int p, int size) {
        this.p = p;
        this.size = size;
    }

    /**
     * The one-argument constructor keeps this default, so new ReqMerchandiseEntity(2) yields p=2
     * and size=1.
     */
    public int size = 1;//条数
}
