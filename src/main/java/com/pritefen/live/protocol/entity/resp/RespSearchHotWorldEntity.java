/*
 * Returns the search hot words as one String in data, with no list structure.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * Describe:搜索热词
 */
public class RespSearchHotWorldEntity extends BaseResp{

    public String data;
}
