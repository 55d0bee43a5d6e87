/*
 * Carries one task's reward amount, title, required completion count and status code, all read
 * from the response's data object.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * 未领取任务接口
 */
public class ReseTaskSaleLimitTimeEntity extends BaseResp implements Serializable {
    public Entity data;

    public class Entity  implements Serializable{
        public String amounts;//奖励的有豆点
        public String title;//任务标题
        public int assessType;//任务完成需要的次数
        //状态0：未完成任务1(进度1/10 奖励10有豆点；进度%从0-100递增)2:未领取任务奖励3:已完成任务（包括上一种）4：进度可能被作弊
        public int assessStatusType;
    }
}
