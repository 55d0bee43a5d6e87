/*
 * Wraps one description string, copied as given, in a request entity.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqEditdescriptionEntity extends BaseRequestEntity {
    public String description;

    public ReqEditdescriptionEntity(String description) {
        this.description = description;
    }
}
