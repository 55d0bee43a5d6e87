/*
 * Latest messages response: data wraps a list of message entries with a read count, time, icon,
 * type, title, text and seller id.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 最新消息
 */
public class RespMessageListsEntity extends BaseResp {
    public RespMessage data;

    public class RespMessage {
        public List<MessageEntity> data;
    }

    public class MessageEntity {
        public int pushcount;//推送阅读数
        public String dateline;
        public String icon;//图片
        public String type;//消息类型 0，1，2，3
        public String title;
        public String message;//信息标题
        public String sellerid;
    }

}
