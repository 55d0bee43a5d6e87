/*
 * Deletes a buyer show post, identified by its story id.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 删除买家秀
 */
public class ReqDeleteSeekEntity extends BaseRequestEntity {

    public String storyid;

    public ReqDeleteSeekEntity( String storyid) {
        this.storyid = storyid;
    }
}
