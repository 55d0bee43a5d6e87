/*
 * Request entity extending BaseRequestEntity that carries a live id and an integer type, both set
 * once by the constructor.
 */
package com.pritefen.live.im.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqImShareFocuseEntity extends BaseRequestEntity {
    public String liveId;
    public int type;

    public ReqImShareFocuseEntity(String liveId, int type) {
        super();
        this.liveId = liveId;
        this.type = type;
    }
}
