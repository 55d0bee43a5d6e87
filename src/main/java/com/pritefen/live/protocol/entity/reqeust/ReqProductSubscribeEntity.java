/*
 * Pairs a groupon id with a merchandise type id, both Strings set by the constructor in
 * (grouponid, merchtypeid) order, so a swapped call still compiles.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqProductSubscribeEntity extends BaseRequestEntity{

    public ReqProductSubscribeEntity(String grouponid, String merchtypeid) {
        this.grouponid = grouponid;
        this.merchtypeid = merchtypeid;
    }

    /**
     * grouponid : 930606327496843264
     * merchtypeid : 930536150159917056
     */

    public String grouponid;
    public String merchtypeid;
}
