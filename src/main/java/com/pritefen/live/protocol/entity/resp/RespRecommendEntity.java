/*
 * Returns a single recommendation id as a String in data.recommendid.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespRecommendEntity extends BaseResp{


    public RecommendEbtity data;

    public class RecommendEbtity{
        public String recommendid;
    }
}
