/*
 * Serializable snapshot of a user's personal page data: account and role flags, counts, balances,
 * per-period statistics and many page links. Period figures sit in four inner classes that share
 * the same fields, and further inner classes hold settings, evaluation prompts, channel,
 * withdrawal and coupon data. Every member is a public field, so the object is filled and read
 * directly and has no logic of its own.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;

import java.io.Serializable;
import java.util.List;

public class MyPageEntity implements Serializable {

    public String mobile;
    public String status;

    public String refreshToken;

    /**
     * 是否是买手
     * 0：不是, 1:是
     **/
    public int whetherSaler;
    public String recomcode;
    public String userid;
    public String avatar;
    public String nickname;

    /**
     * 1：临时买手
     * * 0：不是
     */
    public int userType;
    /**
     *0 不展示频道 0:不展示
     */
    public int showedShowcase;
    /**
     * 0 不展示供货专区，1:展示
     */
    public int showedSupplier;
    /**
     * 供货商图片URL
     */
    public String supplierImgUrl;

    public String tag;
    public String pid;
    //美咖币
    public String goldNum;
    public String cityId;

    /**
     * 优惠券数量
     */
    public String couponNum;
    /**
     * 优惠券码
     */
    public String couponCodeNum;
    /**
     * Counts up to this point are strings, unlike the int counters further down such as toPayNum.
     */
    public String giftCardNum;
    public String inviteCode;
    public String memberUrl;
    /**
     * 会员数量
     */
    public String memberNum;
    /**
     * 关注通道的人数
     */
    public String attentionNum;
    /**
     * 收益折现
     */
    public String revenue;
    /**
     * 粉丝数
     */
    public String fansNum;
    /**
     * 视频数量
     */
    public String videoNum;

    public int svip;
    public String svipEndTime;
    /**
     * 0：不允许 ，1: 允许
     */
    public int allowVipUpgrade;
    /**
     * 0: 不显示, 1:显示
     */
    public int showBalance;
    /**
     * withdrawAmount and withdrawamount differ only in letter case but are separate fields, so
     * each must be read or set on its own.
     */
    public String amount;
    public String withdrawAmount;
    public String withdrawamount;

    /**
     * The four period objects share one shape of order count, sales, income and VIP order count,
     * so code that reads one period can read the others the same way.
     */
    public GrandTotal grandTotal;
    public Today today;
    public Week week;
    public Month month;
    /**
     * 总
     */
    public String rebatetotal;
    /**
     * 总
     */
    public String rebateTotalUrl;
    /**
     * 本月
     */
    public String rebateMonthUrl;
    /**
     * 本周
     */
    public String rebateWeekUrl;
    /**
     * 今日
     */
    public String rebateDayUrl;
    /**
     * 总
     */
    public String orderTotalUrl;
    /**
     * 本月
     */
    public String orderMonthUrl;
    /**
     * 本周
     */
    public String orderWeekUrl;
    /**
     * 今日
     */
    public String orderDayUrl;
    /**
     * 总
     */
    public String salesTotalUrl;
    /**
     * 本月
     */
    public String salesMonthUrl;
    /**
     * 本周
     */
    public String salesWeekUrl;
    /**
     * 今日
     */
    public String salesDayUrl;


    public String applyAnchorUrl;
    public String myInvoiceUrl;
    public String businessSchoolUrl;
    public int isShowAnchor;

    //优好币规则 赠送
    public String exclusiveMembershipReward;


    //VIP订单
    public String vipOrderTotalUrl;
    /**
     * The month, week and day VIP order links follow the same pattern as vipOrderTotalUrl.
     */
    public String vipOrderMonthUrl;
    public String vipOrderWeekUrl;
    public String vipOrderDayUrl;

    //标签
    public String leaderName;//领袖的名字
    /**
     * leaderAvatar and leaderqr sit with leaderName as the leader's details.
     */
    public String leaderAvatar;
    public String leaderqr;

    public String inviteFeaturedUrl; //收美咖市||会员邀请有礼页面
    public String inviteMemberUrl; //收极省||VIP邀请页面
    public String inviteFeaturedImage; //收美咖市||会员邀请有礼分享图片
    public String inviteMemberImage; //收极省||VIP邀请分享图片


    //任务分享赚的几个数量
    public int toPayNum;
    public int toShipNum;
    public int toReceiptNum;
    public int toEvaluationNum;
    public int toAfterSaleNum;


    public String rank;//销售排行榜排名
    public String rankratio;//百分比
    public String rankscore;//美咖币
    public String ranktitle;//详细到多少名的标题

    public Setting setting;


    /**
     * membernum is a separate field from memberNum above; they differ only in case.
     */
    public String membernum;

    public EvaluationResult evaluationResult;
    public EvaluationTag evaluationTag;

    public int payEncryptSet;//是否设置了支付密码

    /**
     * 会员分享任务数量
     */
    public int daynum;
    public int monthnum;
    public int couponnum;

    public int teamnum;//团队 收美咖师
    public int fansnum;//粉丝
    public int grouponnum;//拼货


    /*第一步:填写邀请码 显示 6 ， 第二步：点击微信授权后, 1
     * 第一步:填写邀请码 邀请码不错去 6*/
    public int isInvited;

    public Channel channel;

    /**
     * 任务render计数
     */
    public int salerTaskNum;

    /**
     * Typed as the inner CounponInfo class, which holds a coupon list together with its own count.
     */
    public CounponInfo couponInfo;

    /**
     * wx相关信息
     */
    public RespSelectionWXCardEntity.SelectionWXEntity wxEntity;

    public Withdraw withdraw;

    /**
     * 备货专家的接龙商品和做活动商品
     */
    public RespSelectionWXCardEntity.SelectionWXEntity managerEntity;

    /**
     * 达人还是买手
     */
    public int salerAndSeller;

    public int allowUploadMaterial;//是否可以上传

    /**
     * 是否升级
     */
    public int upgradedSaler;
    public int toBeUpgradeCount;

    /**
     * gradeType defaults to -1, not 0 like the other int fields, so a page where it is never set
     * reads -1.
     */
    public int gradeType = -1;



    /**
     * These inner classes are not static, so each instance belongs to an enclosing MyPageEntity:
     * creating one outside that object needs outer.new GrandTotal(), and Java serialization of one
     * also writes its outer object.
     */
    public class GrandTotal implements Serializable {
        public int orderNum;
        public String sales;
        public String income;
        public int vipOrderNum;
    }

    public class Today implements Serializable {
        public int orderNum;
        public String sales;
        public String income;
        public int vipOrderNum;
    }

    public class Week implements Serializable {
        public int orderNum;
        public String sales;
        public String income;
        public int vipOrderNum;
    }

    public class Month implements Serializable {
        public int orderNum;
        public String sales;
        public String income;
        public int vipOrderNum;
    }


    public class Setting implements Serializable {
        public String order_complete_share;
    }

    public class EvaluationTag implements Serializable {
        public String text;
        public int valid;//1、显示 0 不显示
    }

    //分享赚信封里的数据
    public class EvaluationResult implements Serializable {
        public int valid;//1、显示 0 不显示

        public String evaluationImage;
        public String text;
        public String createShareOrderText;
    }

    /**
     * Holds a QR code string together with a user id and nickname.
     */
    public class Channel implements Serializable {
        public String qrcode;
        public String nickname;
        public String userid;
    }

    public class Withdraw implements Serializable {
        public String msg;
        public int enabled;
    }

    /**
     * count is stored apart from couponList, so it is not taken from the list size.
     */
    public class CounponInfo implements Serializable {
        public List<CounponEntity> couponList;
        public int count;
    }

    /**
     * The money fields amount and money are strings, while status and useLimit are int codes
     * listed in their own comments.
     */
    public class CounponEntity implements Serializable {
        /**
         * 在首页代金券展示区间可领取的活动id，领取后返回给活动维护人员用的
         */
        public String couponId;
        /**
         * 优惠券抵用金额
         */
        public String amount;
        /**
         * 优惠券使用条件
         */
        public String title;
        /**
         * 优惠券满多少(元)
         */
        public String money;
        /**
         * 优惠券开始享受时间
         */
        public String startTime;
        /**
         * 优惠券结束享受时间
         */
        public String endTime;
        /**
         * 优惠券状态
         * 1：待享受（时间）
         * 2：立即领取
         * 3：已领取
         */
        public int status;
        /**
         * 优惠券使用限制
         * 1: 全场可用
         * 2: 大牌可用
         */
        public int useLimit;
    }
}
