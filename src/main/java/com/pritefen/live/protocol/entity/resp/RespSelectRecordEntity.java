/*
 * Lists selection records in data, one SelectRecord per user, with the internship number, status
 * and level as Strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespSelectRecordEntity extends BaseResp {

    public List<SelectRecord> data;

    /**
     * Has the same fields as RecordListBean in RespSelectorInternshipRecordEntity, but is a
     * separate, inner type.
     */
    public class SelectRecord {

        public String userId;
        public String avatar;
        public String nickname;
        public String date;
        public String internNumber;
        public String internStatus;
        public String level;
        /**
         * 记录店员实习id
         */
        public String salerInternId;
    }
}
