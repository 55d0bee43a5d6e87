/*
 * Pages through gold trade history: the caller sets page p, and size is fixed at 20.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqGoldTradeHistoryEntity extends BaseRequestEntity {
    public int p;
    public int size;

    public ReqGoldTradeHistoryEntity(int p) {
        this.p = p;
        this.size = 20;
    }
}
