/*
 * Subscriber list response: a paged wrapper with counts and a page total around a list of
 * subscriber entries.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 关注列表
 */
public class RespListSubscribersEntity extends BaseResp {

    public Subscribers data;


    public class Subscribers {
        public int totalCount;
        /**
         * String sibling of the int totalCount above.
         */
        public String totalCounts;
        public int totalPages;
        public List<SubscribesEntity> data;
    }

    public class SubscribesEntity {
        public String avatar;
        public String nickname;
        public String subscriberId;
        public String userId;
        /**
         * isLeader is a string, unlike the int subscribed flag below.
         */
        public String isLeader;
        public int subscribed;//0为未关注，1为已关注
        public long timeTag;
    }
}
