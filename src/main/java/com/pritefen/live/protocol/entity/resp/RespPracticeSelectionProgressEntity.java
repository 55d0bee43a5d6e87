package com.pritefen.live.protocol.entity.resp;

public class RespPracticeSelectionProgressEntity extends BaseResp {

    /**
     * data : {"targetNum":1,"taskStatus":2,"taskDiffTime":15552000000,"currentNum":1}
     */

    public PracticeSelectionBean data;

    public class PracticeSelectionBean {
        /**
         * targetNum : 1       挑战目标的条数
         * taskStatus : 2      挑战任务状态值：1=未开始 2=进行中 3=已过期 4=已完成（可领奖）5=已领取
         * taskDiffTime : 15552000000      密令倒计时，转换成 "xx天xx小时xx分" 显示，只有taskStatus=3有效
         * currentNum : 1      当前成员/视频/绘图数量
         */

        public String targetNum;
        public int taskStatus;
        /**
         * The sample 15552000000 exceeds int range, so this must stay long.
         */
        public long taskDiffTime;
        /**
         * currentNum and targetNum are strings; parse them before comparing progress.
         */
        public String currentNum;

    }
}
