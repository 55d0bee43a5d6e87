/*
 * Wraps one leader id for a manager change request, stored unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqManagerChangeEntity extends BaseRequestEntity {
    public String leaderId;

    public ReqManagerChangeEntity(String leaderId){
        this.leaderId = leaderId;
    }
}
