/*
 * Carries a list of entries, each a type with an invite code and an invite image link.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespUserCenterGalleryEntity extends BaseResp{

    public List<DataBean> data;


    public class DataBean {

        public String type;
        public String inviteCode;
        public String inviteImgUrl;

    }
}
