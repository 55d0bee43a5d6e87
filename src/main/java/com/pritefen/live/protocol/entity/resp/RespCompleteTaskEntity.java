package com.pritefen.live.protocol.entity.resp;

/**
 * 新手任务完成列表
 */
public class RespCompleteTaskEntity extends BaseResp {

    /**
     * data : {"awardAmount":10,"awardType":2}
     */

    public DataBean data;

    public static class DataBean {
        public int awardAmount; // 奖励的豆点
        public int awardType; // 类型 1：获成长值 2：获赠业务点数
    }
}
