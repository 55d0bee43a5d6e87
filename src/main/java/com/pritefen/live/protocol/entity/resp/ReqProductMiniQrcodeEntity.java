/*
 * Request pairing merchandiseId with a user id. The user id field is spelled UserId with a capital
 * U, so the constructor can assign it without writing this.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqProductMiniQrcodeEntity extends BaseRequestEntity {

    public String merchandiseId;
    public String UserId;

    public ReqProductMiniQrcodeEntity(String merchandiseId, String userId) {
        this.merchandiseId = merchandiseId;
        UserId = userId;
    }
}
