/*
 * Vote response; its data payload carries a single count string.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespVideoVoteEntity extends BaseResp {
    public static class VoteData{
        public String dzCount;
    }

    public VoteData data;
}
