/*
 * Holds one TaskListBean in rate and a list of TaskListBean in task.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespTaskListEntity extends BaseResp {

    public DataBean data;

    public class DataBean {

        public TaskListBean rate;
        public List<TaskListBean> task;
    }


}
