/*
 * Holds shared constants as public static final fields: string keys for extras, preferences and
 * broadcast actions, and integer or string codes for statuses, types and menu choices. There are
 * no methods or state. Primitive and string-literal finals are compile-time constants, so Java
 * copies their values into the classes that use them, and changing a value means recompiling those
 * callers. Many groups reuse the same small integers, so a value means something only within its
 * own group; for example, 1 is both ORDER_WAIT_PAY and COUPON_INVALID.
 */
package com.pritefen.live.enviroment;

/**
 * 此类定义了一些跨activity使用的常量
 */
public class ConstantsCode {

    /**
     * The value matches the name of the standard HTTP Authorization header.
     */
    public static final String AUTHORIZATION_TOKEN = "Authorization";
    public static final String REFRESH_TOKEN = "refreshToken";

    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";  //机器人类型的
    /**
     * The MESSAGE_ codes run from 1 to 4 with no zero, so an int left at its default of 0 matches
     * none of them.
     */
    public static final int MESSAGE_SYSTEM = 1;                   //系统消息
    public static final int MESSAGE_CONFERENCE = 2;               //优活会议消息
    public static final int MESSAGE_SEEK = 3;                     //优活求购消息
    public static final int MESSAGE_GOODS = 4;                    //优活商品消息

    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";


    /**
     * 绑定微信
     */
    public static final String BIND_WECHAT = "BIND_WECHAT";

    /**
     * 绑定手机
     */
    public static final String BIND_MOBILE = "BIND_MOBILE";


    /**
     * A value stored under this key can be read back only through the same literal, so writer and
     * reader should both use this constant.
     */
    public static final String EXTRA_FROM = "from";

    /**
     * The constant names are spelled CHANAGED, but the string values are what match, so renaming
     * the constants does not change the action strings.
     */
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends"; //有人请求加你好友
    public static final String GROUP_USERNAME = "item_groups"; //群聊消息
    public static final String CHAT_ROOM = "item_chatroom";  //聊天室相关的申请
    public static final String CHAT_ROBOT = "item_robots";   //机器人
    /**
     * 微信授权需要传递身份标识
     */
    public static final String SALER_AND_SELLER = "salerAndSeller";
    public static final int USERTYPE_VIP = 1; //Vip用户
    public static final int USERTYPE_SVIP = 1;
    public static final int USERTYPE_NONE_VIP = 2;//不是Vip用户
    public static final int USERGROUP_SELECCT = 12;//客户端Vip选FansId


    /**
     * Together with the USERTYPE_ values above, the user-type codes here cover 0, 1, 2 and 3.
     */
    public static final int USERTYPE_SELECTOR = 0;
    public static final int USERTYPE_SEEKER = 3;

    public static final String LEADERLIST_SALES = "sales";
    public static final String LEADERLIST_LIKE = "like";

    public static final String IS_VALID = "isvalid";


    public static final String USER_NAME = "userName";

    public static final String CAN_UPGRADE_TO_SHOPKEEPER = "can_upgrade_to_shopkeeper";	//是否能升级到掌柜

    public static final String EXTRA_CHAT_TYPE = "chatType";


    public static final int UNKNOW_SOURCE_INSTALL_CODE = 10087;


    /**
     * 头像选择
     */

    public static final String SELECT_CANCEL_KEY = "cancel";
    /**
     * These keys are Strings, so they must be compared with equals rather than ==.
     */
    public static final String SELECT_CAMERA_KEY = "camera";
    public static final String SELECT_ALBUM_KEY = "album";
    public static final String SELECT_VIDEO_KEY = "video";

    /**
     * 性别 ,团队等人员层级信息，媒体人信息
     */
    public static final String SELECT_GENDER = "gender";
    public static final String SELECT_TEAM = "team";
    public static final String SELECT_MEDIA = "media";
    public static final String SELECT_MARKET = "market";
    public static final String SELECT_CHANNEL = "channel";

    public static final String SELECT_WECHATGOUP = "wechatgoup";
    /**
     * 一定注意，一定要时刻跟服务器商量好标志位，不要随意乱改
     */
    public static final String TEAMS_BESTIR = "bestir";
    /**
     * Each _TIME code is its base team code plus 2: 1 becomes 3 and 2 becomes 4.
     */
    public static final int TEAMS_SMALL = 1;//蓝军
    public static final int TEAMS_BIG = 2;//红军
    public static final int TEAMS_SMALL_TIME = 3;//蓝军时光
    public static final int TEAMS_BIG_TIME = 4;//红军时光

    /**
     * SELECT_LIST_ runs from 0 to 2 and SELECT_DETAIL/SELECT_MATERIAL from 0 to 1, so the same
     * numbers appear in both groups.
     */
    public static final int SELECT_LIST_HEAD = 0;//头
    public static final int SELECT_LIST_PRODUCT = 1;//精选
    public static final int SELECT_LIST_CATEGORY = 2;//栏目

    public static final int SELECT_DETAIL_FRAGMENT = 0;//详情
    public static final int SELECT_MATERIAL_FRAGMENT = 1;//供应资料

    //会议链接过来
    public static final String EXTRA_CONFERENCE_ID = "conferenceId";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_TITLE = "title";

    /**
     * This code is the String "13", not an int, so it matches only through String equality.
     */
    public static final String JUMP_TYPE_INVITE_OPEN_SELECTOR = "13"; //会议邀请
    /**
     * 视频播放状态
     */
    public static final int VIDEO_PLAYING = 0;
    public static final int VIDEO_STOP = 1;
    public static final int VIDEO_RELEASE = 2;
    public static final int VIDEO_RESTART = 3;

    /**
     * 微信登录token存放字段
     */
    public static final String AUTHORIZATION_WECHAT_ENTITY = "AuthWechatEntity";
    public static final String LAST_WECHAT_TOKEN_TIME = "lastWechatTokenTime";

    /**
     * 发布列表点击内容的类型
     */
    public static final int CONTENT_COMMODITY = 1;      //商品
    public static final int CONTENT_CLASSIFY = 2;       //分类
    public static final int CONTENT_SUBJECT = 3;        //专题
    public static final int CONTENT_LIVE = 5;           //直播


    /**
     * 商品栏目商品条目
     */

    public static final int ITEM_MERCHTYPE = 1;
    public static final int ITEM_MERCHANDISE = 0;

    /**
     * 订单 状态
     */
    public static final int ORDER_WAIT_PAY = 1;
    public static final int ORDER_WAIT_DELIVER = 2;
    public static final int ORDER_TAKE_DELIVERY = 3;
    public static final int ORDER_EVALUATE = 4;
    public static final int ORDER_EREFUND = 5;
    /**
     * ORDER_ALL is 0, so an int order filter left at its default already selects all orders.
     */
    public static final int ORDER_ALL = 0;

    public static final int ORDER_PAY_WALLET = 1;
    public static final int ORDER_PAY_WEACHT = 2;
    public static final int ORDER_PAY_TYPE = 4;

    public static final int ORDER_FROM_VIP_APP = 0;
    public static final int ORDER_FROM_TOURIST = 1;
    public static final int ORDER_FROM_MERCHANDISE = 2;
    public static final int ORDER_FROM_SHOPPINGCAR = 3;

    /**
     * These share their values 2, 3 and 4 with ORDER_STATUS_COMPLETE, ORDER_STATUS_CANCEL and
     * ORDER_STATUS_REVOKE below.
     */
    public static final int ORDER_DETAIL_SHARE_DONE = 2;
    public static final int ORDER_DETAIL_SHARE_CANCELED = 3;
    public static final int ORDER_DETAIL_SHARE_REVOKED = 4;

    /**
     * These are Chinese display texts, unlike the other String constants here, which are ASCII
     * keys.
     */
    public static final String PRODUCT_TOP_MERCHAN = "商品";
    public static final String PRODUCT_TOP_DETAILS = "详情";
    public static final String PRODUCT_TOP_COMMENTS = "如市说";
    public static final String PRODUCT_TOP_MATERIAL = "素材";

    public static final int PRODUCT_RECOMMEND = 0;
    public static final int PRODUCT_COMMENTS = 1;

    /**
     * In numeric order the statuses are: 1 normal, 2 complete, 3 cancel, 4 revoke, 5 pay complete,
     * 6 cancelling.
     */
    public static final int ORDER_STATUS_COMPLETE = 2;
    public static final int ORDER_STATUS_CANCEL = 3;
    public static final int ORDER_STATUS_REVOKE = 4;
    public static final int ORDER_STATUS_CANCEL_ING = 6;
    public static final int ORDER_STATUS_NORMAL = 1;
    public static final int ORDER_STATUS_PAY_COMPLETE = 5;

    /**
     * 申请状态
     */
    public static final int APPLY_SUCCEED = 0;
    public static final int APPLY_REJECT = 1;
    public static final int APPLY_CHECK = 2;

    /**
     * 虚拟物品类型
     */
    public static final int ITEM_PICTURE = 0;
    public static final int ITEM_VIDEO = 1;
    public static final int ITEM_PROMOTION = 4;
    public static final int ITEM_INVALID = 3;               //已失效商品

    /**
     * 优惠券 过期状态
     * 1 未领取   2 未使用     3 已使用           4 已过期
     * 0 未失效   1 已失效
     */
    public static final int COUPON_VALID = 0;
    public static final int COUPON_INVALID = 1;


    public static final int COUPON_NOUSE = 2;
    public static final int COUPON_USE = 3;
    public static final int COUPON_EXPIRE = 4;
    public static final int COUPON_NORECEIVE = 1;


    /**
     * 活动 状态
     * 0 活动开始
     * 1 活动结束
     */
    public static final int GROUP_START = 0;
    public static final int GROUP_CLOSE = 1;

    /**
     * The express codes begin at 4, not 0 or 1.
     */
    public static final int EXPRESS_ORDER_NOT_DELIVERED = 4;
    public static final int EXPRESS_ORDER_DELIVERED = 5;

    public static final int MYPAGE_ITEM_NICKNAME = 2;
    public static final int MYPAGE_ITEM_SELECT = 5;
    /**
     * 发送状态 消息
     */
    public static final int GRANT_DELAY = 0;
    public static final int GRANT_SEND = 1;
    public static final int GRANT_UNFINISHED = 2;

    /**
     * 功能引导图
     */
    public static final String MY_PAGE_ENTITY = "mypage";
    public static final String USER_ENTITY = "user";

    /**
     * 红包 palyload
     */
    public static final int USE_PARTNERSHIP = 0;
    public static final int USE_VIP = 1;
    public static final int USE_FANS = 2;


    /**
     * 时间任务标记位
     */
    public static final String TASK_SCORE_PRE = "the_task_id_score_";

    /**
     * 任务的类型
     */
    public static final int TASK_ORDER_EARNINGS = 1;
    public static final int TASK_ORDER_SALE = 2;

    /**
     * 任务状态
     */
    public static final int TASK_STATUS_ING = 0;
    public static final int TASK_STATUS_STOP = 1;

    /**
     *  购物车、提货单的 删除状态/计算状态
     */
    public static final int STATUS_CALCULATE = 0;
    public static final int STATUS_DELETE = 1;

    /**
     *  提货单 是否显示已分享标识
     */
    public static final int ORDER_SHOW_SHARE = 1;
    public static final int ORDER_SHOW_SHARE_GOTO = 0;
    public static final int ORDER_SHOW_TAKE_DELIVERY = 1;

    /**
     *  购物车、提货单的 收藏/取消收藏状态
     */
    public static final int OPTION_EXIST = 0;
    public static final int OPTION_REMOVE = 1;

    //日志打印开关
    public static final String IS_OPEN_LOGGER = "is_open_logger";


    /**
     * Account conflict
     */
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

    /**
     * 聊天类型
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static final String WITHDRAW_HISTORY_TIME = "WithdrawHistoryTime";

    /**
     * 单聊  对方信息
     */
    public static final int CHAT_MENU_FORBID = 1;
    public static final int CHAT_MENU_CLOSE = 2;
    public static final int CHAT_MENU_SHARE = 0;


    /**
     * CHAT_ACTION_USER has the same text, "user", as USER_ENTITY above, so the two can be told
     * apart only by where each is used.
     */
    public static final String CHAT_ACTION_MUTE = "mute";
    public static final String CHAT_ACTION_PRESENTATION = "presentation";
    public static final String CHAT_ACTION_USER = "user";
    public static final int CHAT_OPTION_ENABLED = 0;
    public static final int CHAT_OPTION_DISABLE = 1;

    public static final String CHAT_ADD_USER = "add";
    public static final String CHAT_CLOSE_STATUS = "done";
    public static final String CHAT_CLOSE = "close";
    public static final String CHAT_IMPORT = "import";
    public static final String CHAT_DISABLE = "disable";
    public static final String CHAT_ENABLED = "enabled";

    // 保存文本、保存图片、保存语音
    public static final String CHAT_ITEM_SAVE_TEXT = "save_text";
    public static final String CHAT_ITEM_SAVE_IMAGE = "save_image";
    public static final String CHAT_ITEM_SAVE_VOIDE = "save_voide";


    /**
     * 分享类型
     */

    //微信好友
    public static final int SHARE_TYPE_WECHAT = 101;
    //微信朋友圈
    public static final int SHARE_TYPE_CIRCLE = 102;
    //保存本地
    public static final int SHARE_TYPE_SAVE_IMG = 103;


    /**
     * 优惠券使用类型
     */
    public static final int GIFT_INVALID = 0;
    public static final int GIFT_VALID = 1;

    /**
     *  会议状态
     */
    public static final String CONFERENCE_COLOSE = "1";
    public static final String CONFERENCE_COMPLETE = "2";
    public static final String CONFERENCE_STARTED = "3";

    public static final String CONFERENCE_ING = "4";

    public static final int PRACTICE_SELECTION_ALL = 0;
    public static final int PRACTICE_SELECTION_PENDING = 1;
    public static final int PRACTICE_SELECTION_APPROVED = 2;

    /**
     * The prize types are 0, 1 and 4; none uses 2 or 3.
     */
    public static final int PRIZE_TYPE_EMPTY = 0;
    public static final int PRIZE_TYPE_COUPIN = 1;
    public static final int PRIZE_TYPE_CASH = 4;



    public static final int UNEXPRESS = 1;
    /**
     * The recommend types are 1, 2, 3, 4 and 7.
     */
    public static final int RECOMMENDTYPE_SEARCH = 1;

    public static final int RECOMMENDTYPE_PAY = 2;

    public static final int RECOMMENDTYPE_ORDER = 3;

    public static final int RECOMMENDTYPE_PRODUCT = 4;

    public static final int RECOMMENDTYPE_CAR = 7;

    /**
     * The key text begins with a digit and must match exactly wherever it is stored and read.
     */
    public static final String MOBILE_AUTO_PLAY_BY_4G = "4G_2G_auto_play";

    /**
     * The click codes are consecutive from 1 to 7.
     */
    public static final int CLICK_RIGHT_NOW = 1;

    public static final int CLICK_CART_TYPE = 2;

    public static final int CLICK_BOTH = 3;

    public static final int CLICK_PREHEAT = 4;

    public static final int CLICK_HEATING = 5;

    public static final int CLICK_ALREADY_SOLD_OUT = 6;

    public static final int CLICK_LIVE_STATUS = 7;


}
