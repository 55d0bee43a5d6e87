/*
 * Request body with a room id and spu id from the constructor, plus a video user id taken from the
 * logged-in user.
 */
package com.pritefen.live.ui.productlive.bean;

import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqStickyEntity extends BaseRequestEntity {

    public String roomId;
    /**
     * This initializer runs before the constructor body, so the user id is read from LoginEngine
     * when the request is built; the + "" turns userid into its string form.
     */
    public String videoUserId = LoginEngine.getUser().userid + "";
    public String spuId;

    public ReqStickyEntity(String roomId, String spuId){
        this.roomId = roomId;
        this.spuId = spuId;
    }
}
