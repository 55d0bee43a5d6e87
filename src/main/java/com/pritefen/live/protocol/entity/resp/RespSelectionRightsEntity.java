/*
 * Describes a user's selection rights across three phases: data holds the int position,
 * salerStatus, bought and showed flags plus the Before, Between and After blocks. Each block
 * declares its own RecommendUser and Privilege classes. These are distinct types with the same
 * field names, so an object from one block can't be assigned to another block's field. Every class
 * here is a non-static inner class, so building one by hand needs an enclosing instance, as in
 * bean.new Before().
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:选品权限
 */
public class RespSelectionRightsEntity extends BaseResp {

    /**
     * position, salerStatus, bought and showed are ints that read as 0 when never assigned, which
     * is the same value as their listed 0 states.
     */
    public class SelectionRightsBean implements Serializable {
        /**
         *  位置（1选品前，2选品中，3选品后）。 目前选品前弹窗用
         */
        public int position;
        /**
         * （'选品状态
         普通会员=0未选品 ;
         ​优品店员=1已选品;
         VIP资格消失=2曾选品'
         */
        public int salerStatus;
        /**
         *是否购买 是否显示选品流程 0不显示，1显示
         */
        public int bought;
        /**
         *' 是否弹窗 0不弹窗,1弹窗'
         */
        public int showed;

        /**
         * 选品前
         */
        public Before before;
        /**
         * 选品中
         */
        public Between between;
        /**
         * 选品后
         */
        public After after;

        /**
         * Data for the before phase. rebate is an int, while price and the calculator amounts are
         * Strings.
         */
        public class Before {

            /**
             * 奖励金额
             */
            public int rebate;
            public String rule;

            /**
             *1为未开通，2为已开通，3为通过，4为审核未通过
             */
            public  int status;
            /**
             * 申请开通说明流程图
             */
            public String applyRule;
            public RecommendUser recommendUser;
            public String welfareDescription;

            /**
             * Holds Before.Privilege objects, not the After or Between classes of the same name.
             */
            public List<Privilege> privilegeList;

            public String price;
            /**
             * Rows with the same fields as the Calculator in RespRightsCalculatorEntity, but a
             * separate type.
             */
            public List<Calculator> calculatorList;

            public class Calculator {
                public String title;
                public String description;
                public String amount;
            }

            public class Privilege{
                public String title;
                public String description;
                public String icon;
            }

            public class RecommendUser {

                /**
                 * 推荐人昵称
                 */
                public String nickname;
                /**
                 * 推荐人头像
                 */
                public String avatar;
            }
        }

        /**
         * Data for the after phase: counts, an invite code and links, upgrade targets, and the
         * expiry both as display text and as a long timestamp.
         */
        public class After {
            /**
             * 待审核的
             */
            public int unexaminedCount;

            public String announcement;

            /**
             *  申请开通说明流程图链接
             */
            public String applyRule;

            /**
             * 三张banner
             */
            public String banner;

            /**
             * 过期时间 展示字段
             */
            public String expire;
            /**
             * 过期时间 时间戳 用于判断
             */
            public long expireDate;

            /**
             * fansNum, teamNum and unexaminedCount are ints, while withdrawAmount is a String.
             */
            public int fansNum;

            public String inviteCode;

            /**
             * Each Invite holds an int inviteType together with a linkUrl String and an
             * inviteImgUrl String.
             */
            public List<Invite> inviteList;

            /**
             * 权益优势
             */
            public List<Privilege> privilegeList;

            public RecommendUser recommendUser;

            /**
             * 成为选品人天数
             */
            public String remindText;

            /**
             * Upgrade figures are plain ints, so a ratio such as currentScore / targetScore needs
             * a cast to double. In int math 40 / 100 gives 0, and a targetScore of 0 throws
             * ArithmeticException.
             */
            public Upgrade salerUpgrade;

            /**
             *状态：1选品中，2过期未续费，3铜牌选品人，4银牌选品人，5金牌选品人
             */
            public int status;
            /**
             *选品人团队人数
             */
            public int teamNum;

            /**
             * 商品返点
             */
            public String welfareDescription;

            public String withdrawAmount;

            /**
             * rankTitle is free text, while isTopRank is an int flag.
             */
            public class Upgrade {
                /**
                 *当前粉丝数
                 */
                public int currentFansNum;
                /**
                 *当前积分
                 */
                public int currentScore;
                /**
                 *（该字段暂保留一次)
                 */
                public int expectFansNum;
                public int expectScore;


                public  int isTopRank;
                /**
                 *目标末尾xx% 或者 最高榜６ 第xx名
                 */
                public String rankTitle;

                /**
                 *  目标需达到的粉丝数
                 */
                public int targetFansNum;

                /**
                 *积分目标升级积分
                 */
                public int targetScore;
            }

            public class RecommendUser {
                /**
                 *推荐人昵称
                 */
                public String nickname;

                /**
                 *推荐人头像
                 */
                public String avatar;
            }

            public class Privilege{
                public String title;
                public String description;
                public String icon;
            }

            public class Invite{
                /**
                 * inviteType
                 * 链接类型
                 * 类型：1系统，2商品
                 */
                public  int  inviteType;

                /**
                 * 链接
                 */
                public  String  linkUrl;
                /**
                 * 对应商品
                 */
                public  String  inviteImgUrl;
            }
        }

        /**
         * Data for the in-progress phase: a task, adviser contact, rule, banner and guide links,
         * withdrawal info and an int status. expireDate is an int here but a long in After.
         */
        public class Between {

            /**
             * 互动闯关的任务
             */
            public Task task;

            /**
             * 专属顾问微信二维码
             */
            public String adviserQCode;

            /**
             * 专属顾问微信昵称
             */
            public String adviserNickname;

            /**
             * 专属顾问微信头像
             */
            public String adviserAvater;

            /**
             * 申请开通说明流程图
             */
            public String applyRule;

            /**
             * 可提现奖励
             */
            public String withdrawAmount;

            /**
             *2选品人专属精选权益
             * （下面的组数据)
             */
            public List<Privilege> privilegeList;
            
            /**
             *推荐人
             */
            public RecommendUser recommendUser;
            /**
             * 福利说明（后台可编辑）
             */
            public String welfareDescription;

            /**
             * banner图链接
             */
            public String banner;

            /**
             *（引导小程序链接）
             */
            public String guideUrl;

            /**
             *未提现原因 0默认 1：已提现
             */
            public int withdrawStatus;

            /**
             * 阶段结束时间(如是已结束,首页显示成为选品人的剩余天数)
             * 7：阶段已完成
             */
            public int expireDate;

            /**
             * 1：阶段未开启
             * 0晋升前剩余4天，3：阶段已结束
             * 2： 阶段未达成，3：达成结束
             * 7：阶段完成
             */
            public int status;


            /**
             * A task with String reward and invite count, a long countdown and a list of ItemList
             * entries.
             */
            public class Task {
                /**
                 * 发放奖励
                 */
                public String sendTips;
                /**
                 * 闯关规则说明
                 */
                public String rewardAmount;
                /**
                 * 邀请人数
                 */
                public String inviteCount;
                /**
                 *  进行闯关1对1直播时间
                 */
                public long countdown;

                public List<ItemList> itemList;

                /**
                 * avatarList holds image URLs as Strings, and taskStatus is an int flag.
                 */
                public class ItemList {
                    /**
                     * 1.自己进入等级 (组队) 2.对应等级的头像集（排除自身头像）
                     */
                    public List<String> avatarList;
                    /**
                     * 0已闯关 1 非闯关
                     */
                    public int taskStatus;

                    /**
                     * Reward rows for one item, with count, text and amount all as Strings.
                     */
                    public List<TaskRewardAndInviteNum> textItemList;
                    /**
                     * Nested inner classes, so building one needs a chain of enclosing instances:
                     * a Between for the Task, a Task for the ItemList, and an ItemList for this
                     * row.
                     */
                    public class TaskRewardAndInviteNum{
                        /**
                         * 邀请人数
                         * 0信任，1尊贵，2珍稀
                         */
                        public String count;

                        /**
                         * 邀请人数下面表述文字
                         */
                        public String text;

                        /**
                         * 邀请的奖励人数
                         * 邀请奖励额
                         */
                        public  String amount;
                    }
                }
            }


            public class RecommendUser {

                /**
                 * 推荐人昵称
                 */
                public String nickname;
                /**
                 * 推荐人头像
                 */
                public String avatar;
            }

            /**
             * Same fields as the Before and After Privilege classes, declared in a different
             * order, and still a separate type.
             */
            public class Privilege {

                public String title;

                public String icon;

                public String description;
            }
        }
    }

    public SelectionRightsBean data;
}
