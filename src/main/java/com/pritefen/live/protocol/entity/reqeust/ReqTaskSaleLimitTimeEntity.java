/*
 * Carries an assessment type, a task status type and the period's start and end times for a
 * sales-task query.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 获取销售任务限时达成期数据
 */

public class ReqTaskSaleLimitTimeEntity extends BaseRequestEntity {
    public int assessType;
    public int assessStatusType;
    /**
     * The start and end times are stored as strings, with no parsing or ordering check.
     */
    public String taskStartTime;
    public String taskEndTime;

    /**
     * 获取销售任务限时达成期数据
     *
     * @param assessType       考核类型0:自然期；1:月指标
     * @param assessStatusType 任务状态类型0:网页任务；1:APP任务
     * @param taskStartTime    任务开始时间attr:考核期开始时间
     * @param taskEndTime      任务结束时间attr:考核期结束时间
     */
    public ReqTaskSaleLimitTimeEntity(int assessType, int assessStatusType, String taskStartTime, String taskEndTime) {
        // The integer codes are stored without range checks, so values other than the documented 0
        // and 1 are kept as passed.
        this.assessType = assessType;
        this.assessStatusType = assessStatusType;
        this.taskStartTime = taskStartTime;
        this.taskEndTime = taskEndTime;
    }
}
