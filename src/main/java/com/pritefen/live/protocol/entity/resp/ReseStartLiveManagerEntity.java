/*
 * Holds the response to starting a live room: the room number and its status code from the server.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * 创建正在直播的房间
 */
public class ReseStartLiveManagerEntity extends BaseResp implements Serializable {

    public Entyty data;

    public class Entyty {
        public int studioStatus;//预告直播间：1，开播直播间：2，直播间关闭：0
        public String roomId;//房间号
    }
}
