/*
 * Holds an internship record page, with rule text and images, the finished, unfinished and total
 * intern counts as Strings, and a list of RecordListBean rows in data.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespSelectorInternshipRecordEntity extends BaseResp implements Serializable {

    public SelectorInternship data;

    /**
     * An inner class tied to an enclosing response, whereas RecordListBean is static and can be
     * built on its own.
     */
    public class SelectorInternship implements Serializable {

        public List<RecordListBean> recordList;

        /**
         * 选品实习规则
         */
        public String rule;

        /**
         * 头像
         */
        public String avatar;
        /**
         * 通关人数
         */
        public String finishedNumber;
        /**
         * 未通关人数
         */
        public String unfinishedNumber;
        public String imgUrl;

        /**
         *实习生总人数
         */
        public String total;

        /**
         * 成长值
         */
        public String level;

        /**
         * 规则图
         */
        public String ruleImg;
        /**
         * 昵称
         */

        public String nickname;
    }

    /**
     * Has the same fields as SelectRecord in RespSelectRecordEntity, but is a separate type.
     */
    public static class RecordListBean implements Serializable {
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
