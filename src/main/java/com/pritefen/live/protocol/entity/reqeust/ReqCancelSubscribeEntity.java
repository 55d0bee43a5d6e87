/*
 * Cancels a subscription by subscriber id, kept in a private field that is set once.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqCancelSubscribeEntity extends BaseRequestEntity {

    private String subscriberId;

    public ReqCancelSubscribeEntity(String subscriberId) {
        this.subscriberId = subscriberId;
    }
}
