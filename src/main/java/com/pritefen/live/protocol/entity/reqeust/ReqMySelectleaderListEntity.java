/*
 * Carries only page p, set by the constructor, for a leader list query.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 精选带货-为你推荐-精选团长
 */
public class ReqMySelectleaderListEntity extends BaseRequestEntity{
    public ReqMySelectleaderListEntity(int p) {
        this.p = p;
    }
    /**
     * p : 1
     */
    public int p;

}
