/*
 * Live poster response: a list of entries, each with one picture URL.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespLivePosterEntity extends BaseResp {
    public List<LivePosterItemEntity> data;

    public static class LivePosterItemEntity {
        public String picUrl;
    }
}
