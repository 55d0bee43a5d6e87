/*
 * Request body that carries a room id and a video user id, both set once by the constructor and
 * sent as they are.
 */
package com.pritefen.live.ui.productlive.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqLiveRoomProductEntity extends BaseRequestEntity {

    public String roomId;
    public String videoUserId;

    public ReqLiveRoomProductEntity(String roomId,String videoUserId){
        this.roomId = roomId;
        this.videoUserId = videoUserId;
    }
}
