/*
 * Message center list response: an offset string, an unread indicator and a list of
 * MessageListBean items.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespMessageCenterListEntity extends BaseResp {

    public DataBean data;

    public static class DataBean {
        public String offset;
        public int isNotRead;
        public List<MessageListBean> data;
    }
}
