/*
 * Describes the video index: banner and resource lists of RespVideoItemEntity, a list of avatar
 * strings, and int codes for room status and publish mark.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespVideoIndexListEntity extends BaseResp{

    public RespVideoIndexEntity data;

    public static class RespVideoIndexEntity {
        public List<RespVideoItemEntity> banner;
        public List<RespVideoItemEntity> resource;
        public List<String> avatarList;
        public int roomStatus;//直播间状态
        public int videoPublishMark;//是否有视频发布
    }
}
