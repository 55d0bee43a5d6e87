/*
 * Carries a list of RespVideoItemEntity with totalCount and totalPages on the top level.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespVideoListEntity extends BaseResp{

    public List<RespVideoItemEntity> data;

    public int totalCount;
    public int totalPages;//总页数
}
