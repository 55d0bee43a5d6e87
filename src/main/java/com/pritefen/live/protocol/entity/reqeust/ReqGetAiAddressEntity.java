/*
 * Wraps one text string for an address request, stored unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqGetAiAddressEntity extends BaseRequestEntity {
    public String text;

    public ReqGetAiAddressEntity(String text) {
        this.text = text;
    }
}
