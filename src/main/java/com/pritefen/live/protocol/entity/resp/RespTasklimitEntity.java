/*
 * Describes a page of limited tasks: a total plus a list of TaskEntity. Each task mixes String
 * ids, times and amounts with int codes for type, status, rank and grant state, and carries
 * rewards in two forms: awardJson as a list of TaskAwardEntity and prizeJson as a single Prize.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.TaskAwardEntity;

import java.util.List;

public class RespTasklimitEntity extends BaseResp {

    public Entity data;

    public class Entity {
        public int total;
        public List<TaskEntity> data;
    }

    public class TaskEntity {

        public String id;
        public String taskId;
        public String salerId;
        public int taskType;
        public String amounts;
        public String expectTime;
        public int actionStatus;
        public List<TaskAwardEntity> awardJson;
        public int rank;
        public int choiceSaler;
        public int grantStatus;
        public String grantTime;
        public String createTime;
        public String creatorId;
        public String title;
        public String prizeText;
        public String startTime;
        public String endTime;
        public String remark;
        public String orderNumber;
        public String grades;
        public int assess;
        public Prize prizeJson;

    }

    public class Prize{
        public String money;
        public String cash;
        public String amount;
        public String couponid;
        public String couponnumber;
        /**
         * type is an int code, while money, cash and amount are Strings.
         */
        public int type;
    }
}
