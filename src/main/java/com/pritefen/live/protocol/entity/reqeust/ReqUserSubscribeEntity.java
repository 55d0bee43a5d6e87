/*
 * Wraps a single subscriberId, which the constructor stores without checking for null or empty.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqUserSubscribeEntity extends BaseRequestEntity {

    public String subscriberId;

    public ReqUserSubscribeEntity(String subscriberId) {
        this.subscriberId = subscriberId;
    }

}
