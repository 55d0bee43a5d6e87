/*
 * Carries a list of message strings and a list of TaskTitleBean topics.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespTaskTitleEntity  extends BaseResp{

    public DataBean data;

    public static class DataBean {
        public List<String> msglist;
        public List<TaskTitleBean> topic;
    }
}
