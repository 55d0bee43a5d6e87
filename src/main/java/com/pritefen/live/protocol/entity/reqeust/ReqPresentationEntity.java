/*
 * Carries only page p, set by its constructor, for a merchandise performance query.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 商品表现
 */
public class ReqPresentationEntity extends BaseRequestEntity{

    /**
     * p : 1
     */
    public ReqPresentationEntity(int p) {
        this.p = p;
    }
    public int p;


}
