/*
 * Serializable holder of an image string and a specialTopicId, nested as a static class so it
 * needs no outer instance.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class RespHomeFloatViewEntity extends BaseResp{
    public static class HomeFloatViewEntity implements Serializable{
        public String image;
        public String specialTopicId;
    }
    public HomeFloatViewEntity data;
}
