/*
 * Carries only page p, set by its constructor, for a list of further recommendations.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 精选带货-更多接口
 */
public class ReqMySelectRecommendEntity extends BaseRequestEntity{
    public ReqMySelectRecommendEntity(int p) {
        this.p = p;
    }
    /**
     * 页码
     */
    public int p;
}
