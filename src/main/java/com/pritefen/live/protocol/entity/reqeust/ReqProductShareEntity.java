/*
 * Pairs a merchandise id with page p for a product share list; the only constructor sets both.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqProductShareEntity extends BaseRequestEntity {

    public ReqProductShareEntity(String merchandiseid, int p) {
        this.merchandiseid = merchandiseid;
        this.p = p;
    }

    /**
     * merchandiseid : 930154491586654208
     * p : 1
     */

    public String merchandiseid;
    public int p;
}
