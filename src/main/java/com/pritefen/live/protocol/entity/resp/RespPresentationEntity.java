/*
 * Carries one list of presentation entries together with a total count.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespPresentationEntity extends BaseResp{

    public Presentation data;

    public class Presentation {

        public List<PresentationEntity> presentation;
        /**
         * A separate int that is not derived from the list's size.
         */
        public int total;
    }

    /**
     * Every field is a string, including ids, status and time values, so callers parse them as
     * needed.
     */
    public class PresentationEntity {
        public String presentationid;
        public String userid;
        public String merchandiseid;
        public String title;
        public String sellerid;
        public String isSell;
        public String description;
        public String pmtime;
        public String pstnstatus;
        public String images;
        public String startdateline;
        public String popularity;
        public String tag;
        public String nickName;
        public String avator;
    }
}
