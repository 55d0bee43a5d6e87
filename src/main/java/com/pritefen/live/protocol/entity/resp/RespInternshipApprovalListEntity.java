/*
 * Paged approval list: int counts and pages, plus RecordList entries with user and apply ids,
 * avatar, nickname, apply time, an int order quantity and an applyStatus code.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespInternshipApprovalListEntity extends BaseResp {
    public IntershipApproval data;

    public class IntershipApproval {
        public int totalCount;
        public int totalPages;
        public List<RecordList> data;
    }

    public class RecordList {
        public String userId;
        public String leaderApplyId;
        public String avatar;
        public String nickname;
        public String applyTime;
        public int orderQuantity;
        public int applyStatus;//1 待审核 2 通过 3 未通过
    }

}
