/*
 * Home head data: banner and diamond position lists, both of HomeHeadBean, plus a salerAvatar
 * string.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespHomeHeadEntity extends BaseResp{
    public static class HomeHeadEntity{
        public List<HomeHeadBean> bannerRespList;
        public List<HomeHeadBean> diamondPositionList;
        public String salerAvatar;
    }
    public HomeHeadEntity data;
}
