/*
 * Carries a list of sellers; each SellerEntity holds id, nickname, avatar, intro, links and
 * background image as Strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespSellerListsEntity extends BaseResp{

    public List<SellerEntity> data;

    /**
     * RespSellerSingleEntity reuses this class; it is non-static, so each instance needs an
     * enclosing RespSellerListsEntity.
     */
    public class SellerEntity implements Serializable {
        public String userid;
        public String nickname;
        public String avatar;
        public String intro;
        public String url;
        public String description;
        public String backgroundimage;
    }

}
