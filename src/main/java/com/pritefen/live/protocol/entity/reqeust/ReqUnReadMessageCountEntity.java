/*
 * Adds no fields; the constructor only calls the superclass constructor explicitly.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqUnReadMessageCountEntity extends BaseRequestEntity {
    public ReqUnReadMessageCountEntity() {
        super();
    }
}
