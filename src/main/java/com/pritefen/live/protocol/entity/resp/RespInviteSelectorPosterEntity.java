/*
 * Invite selector poster response: data holds a header image, a bottom image and a list of
 * merchandise entries, each with a cover, an id, prices and a short name.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespInviteSelectorPosterEntity extends BaseResp {

    public InviteSelectorPoster data;

    public class InviteSelectorPoster {
        public String headerImage;
        public List<merchandiseEntity> merchdiseList;
        public String bottomImage;
    }

    public class merchandiseEntity {
        public String coverImage;
        public String merchandiseId;
        /**
         * Both prices are strings, so parse them before doing any arithmetic or comparison.
         */
        public String minPrice;
        public String minVipPrice;
        public String abbreviation;
    }

}
