/*
 * Returns the icon URL for a task entrance in data.iconUrl.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespSelectionTaskEntranceEntity extends BaseResp {

    public Data data;

    public class Data {
        public String iconUrl;
    }

}
