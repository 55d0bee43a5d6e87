/*
 * Wraps one recommendation code string, set by the constructor, for a referrer check.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description:判断是否推荐人
 */
public class ReqRecommendEntity extends BaseRequestEntity{

    public ReqRecommendEntity(String recomcode) {
        this.recomcode = recomcode;
    }

    public String recomcode;
}
