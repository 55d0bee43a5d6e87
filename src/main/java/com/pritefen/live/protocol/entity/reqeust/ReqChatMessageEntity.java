/*
 * Chat message request built from a message id and a dateline. The two-argument form sets limit to
 * 0 and size to 10000. The three-argument form takes the limit from the caller and sets size to
 * 1000.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 获取聊天消息
 */
public class ReqChatMessageEntity extends BaseRequestEntity {
    public String id;
    public String dateline;
    public int limit;
    public int size;

    public ReqChatMessageEntity(String id, String dateline) {
        this.id = id;
        this.dateline = dateline;
        this.limit = 0;
        this.size=10000;
    }
    public ReqChatMessageEntity(String id, String dateline,int limit) {
        this.id = id;
        this.dateline = dateline;
        this.limit = limit;
        this.size=1000;
    }
}
