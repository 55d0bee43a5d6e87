/*
 * Requests promotion info for one merchandise type, given as an int id.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 按商品类型获取推广信息
 */
public class ReqCarPromoteEntity extends BaseRequestEntity {
    public int merchtypeid;

    public ReqCarPromoteEntity(int merchtypeid) {
        this.merchtypeid = merchtypeid;
    }
}
