/*
 * Carries the data for a member's rights page: identity and grade, day and month sales counts,
 * earnings, a product list, progress bar ranks, images, links and a consultant contact. Data and
 * Rank are static nested classes, while Consultant and Product are inner classes tied to a Data
 * instance. Counts are ints, and money amounts and rates come as Strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespRightsEntity extends BaseResp {
    public Data data;

    public static class Data {

        public String avatar;
        public String nickName;
        /**=1在职，=2离职，3=已选秀
         * 因为选秀权益前没有身份字段，离职判断是
         * 未成为KOL且选秀，判断是上级是否存在，上级是否有上司*/
        public int identityType;
        /**
         * svip and isValid are int flags, so each reads as 0 when never assigned.
         */
        public int svip;
        public int isValid;
        public String userId;
        public String memberUrl;//成功日期点击事件地址
        public String incomePageUrl;//历史收益 我的收益点击事件地址（前往查看）
        public String dayOrderUrl;//本日销售单量点击事件地址
        public String monthOrderUrl;//本月销售单量点击事件地址
        public int dayOrderNum;//本日销售单量
        public int monthOrderNum;//本月销售单量
        public String revenue;//收益
        public String popRank;//排行
        /**
         * Products whose minPrice and minVipPrice are Strings. They can be shown as they are but
         * must be parsed before any math.
         */
        public List<Product> merchandiseList;
        /**
         * 进度条
         * */
        public List<Rank> progressBarList;//进度条列表
        public String nextRank;
        public String nextRate;//（下一档）15%
        public String salerUrl;//商品导流点击事件地址
        public String salerRateUrl;//销售利润率点击事件地址


        public int salerNum;//我的核心店员数量

        /**
         * currentRate and nextRate are display Strings such as "15%", so remove the percent sign
         * before parsing them.
         */
        public String currentRate;
        public int memberNum;//粉丝人数

        public String receiveHeadImage;
        public String receiveMiddleImage;
        public String receiveBelowImage;
        public String receivedImage;

        public String superiorName;//:我的上级

        /**
         * isRelegation is an int flag, while relegationAmount and upgradeAmount are Strings.
         */
        public int isRelegation;
        public String relegationAmount;//离职目标金额
        public String expectedProfits;//预期收益金额
        public String upgradeAmount;
        public String grade;//等级


        public String protocolUrl;// 离职规则弹窗页面

        public Consultant channel;//会员咨询
        public String lowRewardTip;//收益提示

        public String aboveImage;//会员权益背景图 KOL及离职
        public String belowImage;//会员权益背景图 KOL价格
        public String inviteMemberImage;//邀请好友入会背景图
        public String inviteSalerImage;//邀请好友加入项目背景图
        public String inviteMemberWxUrl;//邀请好友入会二维码URL地址
        public String inviteFeaturedUrl;//邀请好友加入项目二维码URL地址
        /**
         * 我的我的上级
         */
        public String salerName;

        public String salerTip;

        public static class Rank {


            /**
             * An int flag. limitAmount and rank are both kept as Strings.
             */
            public int isCurrently;
            /**
             * 进度条相对的值
             */
            public String limitAmount;
            /**
             * 额度或者粉丝人数
             */
            public String rank;
        }

        /**
         * An inner class, so creating one outside the response needs an enclosing Data instance,
         * as in data.new Consultant().
         */
        public class Consultant {
            /**
             * 微信好友名称
             */
            public String nickname;
            /**
             * 二维码
             */
            public String qrCode;

            /**
             * 头像
             */
            public String avatar;
            /**
             * An int here but a String on Data.userId, so compare the two only after conversion.
             */
            public int userId;
        }

        public class Product {

            public String merchandiseId;
            public String abbreviation;
            public String coverImage;
            /**
             * 价格
             */
            public String minPrice;
            public String minVipPrice;
        }
    }
}
