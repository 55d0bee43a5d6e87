/*
 * Pairs a videoId with an operateType int. The constructor takes operateType first and videoId
 * second, which is the reverse of the field order, so callers must keep that argument order.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqVideoVoteEntity extends BaseRequestEntity {

    public String videoId;
    public int operateType;

    /**
     * operateType 操作，0取消，1点赞
     */
    public ReqVideoVoteEntity(int operateType, String videoId) {
        this.operateType = operateType;
        this.videoId = videoId;
    }
}
