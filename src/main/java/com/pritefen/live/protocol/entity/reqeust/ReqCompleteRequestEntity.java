/*
 * Marks one task complete, carrying only its task id.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 完成任务
 */
public class ReqCompleteRequestEntity extends BaseRequestEntity {

    public String taskid;

    public ReqCompleteRequestEntity(String taskid) {
        this.taskid = taskid;
    }
}
