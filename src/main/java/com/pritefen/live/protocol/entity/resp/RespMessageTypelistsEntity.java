/*
 * Message type list response: a total plus message entries with image, position status, id,
 * seller, title, time, links and merchandise id, all as strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespMessageTypelistsEntity extends BaseResp {

    public ResMessageTypelists data;

    public class ResMessageTypelists {
        public List<MessageTypelists> data;
        public int total;
    }

    public class MessageTypelists {

        public String image;//图片
        public String pstnstatus;
        public String id;
        public String sellerName;
        public String title;
        public String dateline;//抢购时间
        public String url;
        public String icon;
        public String merchandiseid;//商品id

    }
}
