/*
 * Holds start time text, page p and size, all set by one constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 促销
 */
public class ReqPromotionEntity extends BaseRequestEntity {
    /**
     * 当前时间 (毫秒)
     */
    public String startTime;
    public int p;
    public int size;

    public ReqPromotionEntity(Long startTime, int p, int size) {
        // A Long argument selects String.valueOf(Object), so 1000L gives "1000" and a null Long
        // gives "null" instead of throwing.
        this.startTime = String.valueOf(startTime);
        this.p = p;
        this.size = size;
    }
}
