/*
 * Holds the app's endpoint addresses as public static strings. Most are built once, when the class
 * is first initialized, by joining a path onto a base read from Constants: getUrl uses
 * HTTP_CONNETION_AREA, getPHPUrl uses HTTP_CONNETION_AREA_PHP and getJavaNewUrl uses
 * HTTP_CONNETION_AREA_JAVA_NEW. A few addresses are fixed literals, and SHARE_URL picks its host
 * from Constants.PROTOCOL_TYPE. The builder methods at the end assemble share and presentation
 * addresses on each call from their arguments. Because the fields are non-final strings computed
 * at initialization, a Constants base changed later reaches only the helper and builder methods,
 * which read their base when called, and never the fields already built.
 */
package com.pritefen.live.enviroment;

import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.utils.BusinessUtils;

/**
 * Every field and method here is static, so no instance is needed. The first access to any member
 * runs all field initializers from top to bottom, and the helper calls in those initializers pull
 * in Constants at that point.
 */
public class ConstantsURL {

    /**
     * A fixed literal rather than a Constants-derived address, so changing the Constants bases
     * does not move it. The fromType query parameter is already part of the stored string.
     */
    public static String Data_STATICS_URL = "https://analytics.shop.example?fromType=app_android";
    /**
     * The test counterpart of Data_STATICS_URL, kept as a separate literal. Nothing in this class
     * chooses between the two.
     */
    public static String Data__TEST_STATICS_URL = "https://analyticstest.shop.example?fromType=app_android";
    //营业执照 信息
    public static String LICENSE_INFO_URL = "https://img.shop.example/html/business-license.html";
    //微信登陆
    public static String WECHAT_URL = "https://api.weixin.qq.com/";
    /**
     * Evaluated once during class initialization. A PROTOCOL_TYPE of 2 or 4 selects the host whose
     * name begins with test, and any other value, for example 1 or 3, selects the wx host. Both
     * literals end in a slash, and builderShare, builderUserShare and builderMySelectShare append
     * hao/share.php directly after it.
     */
    public static String SHARE_URL =
            Constants.PROTOCOL_TYPE == 2 || Constants.PROTOCOL_TYPE == 4 ? "https://test.shop.example/" : "https://wx.shop.example/";
    /**
     * Built from WECHAT_URL, which has to stay declared above this line. Java runs static field
     * initializers in textual order, so if WECHAT_URL were moved below, this line would read null
     * and the string would start with the word null. WECHAT_URL ends in a slash, so no separator
     * is added; WECHAT_USERINFO follows the same rule.
     */
    public static String WECHAT_AUTH = WECHAT_URL + "sns/oauth2/access_token";
    //获取用户信息
    public static String WECHAT_USERINFO = WECHAT_URL + "sns/userinfo";
    /**
     * Like the neighbouring html addresses on the img host, this is a literal that ignores every
     * Constants base.
     */
    public static String SPECIAL_VERSION_URL = "https://img.shop.example/html/privacy-policy.html";
    //服务协议
    public static String SERVICE_AGREEMENT_URL = "https://img.shop.example/html/hosting-agreement.html";

    /**
     * Reads Constants.HTTP_CONNETION_NOT_APP directly instead of going through a helper. The hao/
     * path is joined exactly as written, and WEB_ARREEMENT below uses the same base.
     */
    public static String WEB_HELP = Constants.HTTP_CONNETION_NOT_APP + "hao/help.html";
    public static String WEB_ARREEMENT = Constants.HTTP_CONNETION_NOT_APP + "hao/terms.html";

    //权益 Url
    public static String RIGHTS_URL = Constants.HTTP_CONNETION_AREA_PHP + "hao/?#/center/useevip";
    //冲课榜
    public static String WEB_RANK = getUrl("user/saler/rank");

    //防晒的活动分享
    public static String WEB_SHARE = "https://imgcdn.shop.example/weapp/sunBurn-0634910b09.html";


    //推广协议
    public static String SETTLEMENT = "https://img.shop.example/html/settlement-agreement.html";

    /**
     * The first field built through getUrl, a static method declared at the end of the class. A
     * field initializer may call a method declared further down, though it cannot safely read a
     * field declared further down. The trailing slash is kept in the string, so anything appended
     * to it later starts a new path segment.
     */
    public static String GETVERIFICATIONCODE = getUrl("sms/register/");
    /**
     * getJavaNewUrl puts this path on HTTP_CONNETION_AREA_JAVA_NEW, together with VERIFICATION,
     * BINGD_WECHAT and BINGD_REGISTER. The SMS code fields around it use getUrl and so follow
     * HTTP_CONNETION_AREA instead.
     */
    public static String GET_LOGIN_VERIFICATION_CODE = getJavaNewUrl("user-login/app/get-mobile-captcha");//登录获取验证码
    public static String BIND_UPDATE_PHONE_NUM_VERIFICATION_CODE = getUrl("sms/bindMobile"); // 绑定手机号和更新手机号获取验证码接口
    public static String WITHDRAW_VERIFICATION_CODE = getUrl("sms/withDrawMobile"); //提现修改手机号
    public static String VERIFICATION = getJavaNewUrl("user-login/app/login");//登录
    public static String RECOMMEND = getUrl("user/saler/checkrecomcode");//验证邀请码
    public static String BINDING_MOBILE = getUrl("user/saler/bindphone"); // 绑定和更新手机号
    public static String BINGD_WECHAT = getJavaNewUrl("user-login/app/wechat-authorization");//微信授权
    public static String BINGD_REGISTER = getJavaNewUrl("user-login/app/register");//注册
    public static String GET_SHOP_INFO = getJavaNewUrl("user/get-shop-info"); // 获取店铺信息
    public static String ACTIVESALER = getUrl("user/saler/activesaler");//激活分销员
    public static String MERCHANDISE = getUrl("merchandise/recommendlayout");//获取首页内容
    public static String MERCHANDISE_CATEGORY = getUrl("merchandise/category");//获取分类信息
    public static String SEARCH_PRODUCT = getUrl("merchandise/search");//搜索商品
    public static String APPDETAIL = getUrl("merchandise/details");//获取商品详情
    public static String MERCHANDISE_CLASSLISTS = getUrl("merchandise/classlists");//获取专题
    public static String MERCHANDISE_MERCHDETAIL = getUrl("merchandise/merchdetail");//获取商品
    public static String MERCHANDISE_MERCHTAGS = getUrl("merchandise/merchtags");//获取sku标签
    public static String CREATEGROUPON = getUrl("merchandise/creategroupon");//创建团购
    public static String CLOSEGROUPON = getUrl("merchandise/closegroupon");//关闭团购
    public static String SHAREORDERS = getUrl("merchandise/shareorders");//查询共享订单列表
    /**
     * Unlike APPDETAIL and MERCHANDISE_MERCHDETAIL, this path ends in a slash. Any value appended
     * to the stored string becomes its own path segment, not part of the last one.
     */
    public static String MERCHANDISE_DETAILS = getUrl("merchandise/detail/");//申请试用，快速购买商品详情
    public static String MERCHANDISE_EDITGROUPON = getUrl("merchandise/editgroupon");//编辑组团信息
    public static String CHECK_UPGRADE = getUrl("message/checkversion");//升级
    public static String SALER_EDITINFO = getUrl("user/saler/editinfo");
    public static String MYTEAMAMOUNT = getUrl("user/saler/myteamamount");//我的团队金额统计接口
    public static String MYTEAM = getUrl("user/saler/myteam");//我的团队列表
    public static String RECOMMENDMONTHLIST = getUrl("user/saler/recommendmonthlist");//获取最近三个月业绩
    public static String SALER_TEAM = getUrl("user/saler/team");//获取团队信息
    public static String TEAMUSERINFO = getUrl("user/saler/teamuserinfo");//获取团队信息
    public static String MYSELECT_INFO = getUrl("merchandise/leader");//获取用户关注
    public static String MYSELECT_LEADERRECOMMEND = getUrl("merchandise/leaderrecommend");//获取推荐列表
    public static String MYSELECT_LEADERCATEGORYLIST = getUrl("merchandise/leadercategorylist");//获取标签列表
    public static String MYSELECT_LEADERLIST = getUrl("merchandise/leaderlist");//获取选品师精选
    public static String SALER_EDITDESCRIPTION = getUrl("user/saler/editdescription");//更改选品师简介
    public static String COUPON_COUPONCODE = getUrl("coupon/couponcode");//兑换优惠券码
    public static String COUPON_COUPONCODEDETAIL = getUrl("coupon/couponcodedetail");//优惠券详情
    public static String USER_EDITMOBILE = getUrl("user/saler/editmobile");//更改手机号
    public static String USER_CAROUSEL = getUrl("user/seller/carousel");//轮播接口
    public static String USER_SELLER_LISTS = getUrl("user/seller/lists");//分页获取选品师列表
    public static String USER_SELLER_STORY = getJavaNewUrl("material/list-materials");//获取精选故事
    public static String MERCHANDISE_MERCHLIST = getUrl("merchandise/merchlist");//素材商品列表
    public static String SELLER_CREATESTORY = getUrl("story/create");//创建故事
    public static String SELLER_MERCHANDISE = getUrl("user/seller/merchandise");//申请分享
    public static String MESSAGE_LISTS = getUrl("message/lists");//消息列表
    public static String MESSAGE_TYPELISTS = getUrl("message/typelists");//消息类型列表
    public static String PRESENTATION_LISTS = getUrl("presentation/lists");//直播会话
    public static String USER_STORYDETAIL = getUrl("story/detail");//根据故事ID获取故事内容
    public static String USER_SEEKSINGLE = getUrl("user/seller/detail");//根据ID获取选品师列表
    public static String CHATROOM_STARTUP = getUrl("chatroom/startup");//开启直播间
    public static String CHATROOM_GOING = getUrl("chatroom/going");//检查是否异常断开直播
    public static String CHATROOM_DETAIL = getUrl("presentation/detail");//获取会话信息
    public static String CHATROOM_GETUSER = getUrl("chatroom/getuser");//获取直播间群成员信息
    public static String CHATROOM_CLOSE = getUrl("chatroom/done");//关闭直播
    public static String CHATROOM_DISABLE = getUrl("chatroom/disable");//因违规被禁用接口
    public static String CHATROOM_PULL_MESSAGE = getUrl("chatroom/chatmessage");//获取聊天室聊天记录
    /**
     * The path starts with a slash, and getUrl neither adds nor removes a separator. The result is
     * HTTP_CONNETION_AREA followed directly by /presentation/material, so whether a doubled slash
     * appears depends on how that base ends.
     */
    public static String CHATROOM_MATERIAL = getUrl("/presentation/material");//获取直播间素材
    public static String CHATROOM_CHATROOMHISTORY = getUrl("chatroom/chatroomhistory");//获取直播间直播历史
    public static String MESSAGE_GETUNREADMESSAGETOTAL = getUrl("message/getunreadmessagetotal");//获取选品消息未读总数
    public static String CHATROOM_CALLBACKMESSAGE = getUrl("chatroom/callbackmessage");//即将开始状态的直播，调用该接口回传tim消息
    public static String DELETE_SEEK = getUrl("story/deleteunpublished");//删除未发布的故事
    public static String WITHDRAW_INFO = getUrl("withdraw/summary");
    public static String WITHDRAW_HISTORY = getUrl("withdraw/lists");
    public static String WITHDRAW_BINDING = getUrl("withdraw/bind");//绑定
    public static String WITHDRAW_UNBINDING = getUrl("withdraw/unbind");//解绑
    /**
     * A single-segment path, giving HTTP_CONNETION_AREA followed by withdraw. The other WITHDRAW_
     * fields above use withdraw/ sub-paths on the same base.
     */
    public static String WITHDRAW_POST = getUrl("withdraw");//提现
    //新故事
    public static String STORY_FAVORSTATUS = getUrl("story/favorstatus");//获取点赞状态
    public static String STORY_CREATEFAVOR = getUrl("story/createfavor");//点赞
    public static String STORY_UNFAVOR = getUrl("story/unfavor");//取消点赞
    public static String STORY_DELETE = getUrl("story/delete");//删除
    //通用
    public static String LOCATION_DISTRICT = getUrl("location/district");//获取地址信息
    public static String LOCATION_COORDINATE = getUrl("location/coordinate");//获取地址坐标
    public static String CONFIG_MISCPARAMTER = getUrl("config/miscparamter");//杂项配置
    //新地址管理
    public static String ADDRESS_LIST = getUrl("address/list-address");//地址列表
    public static String ADDRESS_ADD = getUrl("address/create-address");//添加地址
    public static String ADDRESS_EDIT = getUrl("address/update-address");//修改地址
    public static String ADDRESS_DEFALT = getUrl("address/set-default");//设置默认地址
    public static String ADDRESS_DELETE = getUrl("address/delete-address");//删除地址
    public static String ADDRESS_DETAIL = getUrl("address/detail-address");//单个地址信息
    public static String ADDRESS_TAG = getUrl("address/list-category");//获取标签列表信息标签列表
    public static String ADDRESS_SHOPING = getUrl("address/get-shopping-address");//获取购物车中地址
    public static String ADDRESS_SHOPING_LIST = getUrl("address/list-shopping-address");//获取购物车中列表地址
    public static String LIST_PCD = getUrl("address/list-pcd");//获取省市区


    //权益
    public static String INVITE_VIP_LIST = getUrl("invite/vip-invite-data");//权益Vip邀请记录
    public static String INVITE_VIP_CENTER = getUrl("invite/vip-invite-center");//权益Vip邀请中心
    public static String MERCHANDISE_VIP_MERCHANDISE = getUrl("merchandise/vip-merchandise");//权益Vip商品详情
    public static String PAYORDER = getUrl("payorder/pay-trade-order");//订单价格查询
    /**
     * Joins an api/cart path onto the getUrl base, not onto the getPHPUrl base used by the
     * SHOPPINGCART_ fields. It therefore follows HTTP_CONNETION_AREA whenever the two bases
     * differ.
     */
    public static String PAYORDER_CAR = getUrl("api/cart/pay-trade-order");//订单金额（购物车）
    public static String CHECK_EXPIRATION = getUrl("user/check-expiration-time");//判断VIP是否在有效期
    public static String PAYORDERGETVIPBUYRESULT = getUrl("payorder/get-vip-buy-result");//判断拿掉是否购买成功

    //订单管理
    public static String ORDER_LIST_STATUS = getUrl("");//订单状态列表接口
    public static String COMMIT_AFTER_SALE_INFO = getUrl("saleSupport/apply-sale-support");//提交售后申请
    public static String AFTER_SALE_PAY_REASON = getUrl("saleSupport/get-sale-support-reason");//售后状态理由
    public static String GET_AFTER_SALE_INFO = getUrl("saleSupport/check-sale-support");//售后订单查询入口
    public static String GET_GIFT_CARD_INFO = getUrl("coupon/myCoupons");//礼品卡的余额列表
    public static String GET_GIFT_CARD_NUM = getUrl("coupon/myCouponNum");//礼品卡的余额列表金额和数量
    public static String GET_GIFT_CARD_BUY_NEW_ID = getUrl("merchandise/GetNewGiftCardId");//购买或者赠送礼品卡超时获取新的订单号
    public static String GET_GIFT_CARD_INFO_HISTORY = getUrl("coupon/giftCardTarde");//礼品卡的历史记录
    public static String GET_GIFT_CARD_EXCHANGE = getUrl("coupon/exchangeCoupon");//生成兑换码
    public static String GET_GOLD_TRADE_HISTORY = getUrl("gold/trade");//金币历史记录
    public static String GET_GOLD_AMOUNT = getUrl("gold");//金银卡的总金额获取
    public static String PAYORDER_LIST = getUrl("payorder/list");//订单列表
    /**
     * getPHPUrl joins onto HTTP_CONNETION_AREA_PHP, the same base RIGHTS_URL reads directly. This
     * field and REVOKEORDER_REVOKEORDER therefore move with that base, while the order fields
     * around them move with HTTP_CONNETION_AREA.
     */
    public static String PAYORDER_CONFIRMGOODS = getPHPUrl("api/user/order/updatestatus");//确认收货
    public static String REVOKEORDER_REVOKEORDER = getPHPUrl("api/salesupport");
    //支付状态
    public static String ORDER_PAY_TRADE_ORDER = getUrl("order/pay-trade-order");//订单查询入口
    public static String ORDER_PAY_TO_PAY = getUrl("payorder/to-pay");//去支付
    public static String ORDER_PAY_DETAIL = getUrl("payorder/detail");//查询订单详情
    public static String ORDER_REVOKE_REASON = getUrl("revokeOrder/list-revoke-reason");//取消订单理由列表
    public static String ORDER_REVOKE_STATUS = getUrl("revokeOrder/show-revoke-status");//取消订单状态
    public static String COMMIT_EVALUATE_INFO = getUrl("shareorder/create");//提交晒单评价
    public static String EVALUATE_DETAIL = getUrl("shareorder/show");//晒单评价
    public static String SHAREORDER_EXISTSSHARE = getUrl("shareorder/existsShare");//晒单评价
    public static String LOGISTICS_INFO = getUrl("express/queryexpress");//物流信息
    public static String GET_COMPENSATE_STATUS = getUrl("revokeOrder/show-compensate-status");//起用代付

    //酬金账户

    public static String GET_ACCOUNT_WALLET_SUMMARY = getUrl("accountlog/my-amount");//酬金账户-摘要信息
    public static String GET_ACCOUNT_WALLET_LIST= getUrl("accountlog/list");//酬金-列表
    public static String USER_VERIFY_SAVE_ID_INFO= getUrl("user/verify-save-id-info");//酬金-实名认证录入信息不保存
    public static String ADDRESS_LIST_HISTORY_IDCARD= getUrl("address/list-history-idcard");//酬金-获取上次使用的身份证号
    public static String GET_REVENUE_DETAIL= getUrl("accountlog/detail");//酬金-获取单个流水信息
    //消息中心
    public static String GET_MESSAGE_CENTER_TITLE = getUrl("message/catlist");//消息中心头部标题
    public static String GET_MESSAGE_CENTER_ITEM  = getUrl("message/list");//消息中心中部消息列表
    public static String BALANCEPAY_CHECK_BALANCE = getUrl("balancepay/check-balance");//检查订单余额
    public static String REPORT_MESSAGE_READ = getUrl("message/ack");//上报消息已读
    public static String BALANCE_PAY_NOTE = getUrl("balancepay/discount-message");//余额抵用提示信息
    public static String GET_UNREAD_MESSAGE_COUNT = getUrl("message/has/unread");//获取消息中心未读消息数量
    //新人任务
    /**  判断新人任务是否开启  */
    public static String TASK_IS_OPEN_TASK_BAR = getUrl("task/is-open-task-bar");
    public static String TASK_LIST_SALER_LIMIT_TASKING = getUrl("task/list-saler-limit-task");
    public static String LIST_SALER_PAYORDERS_FORTASK = getUrl("task/list-saler-payorders-fortask");
    public static String TASK_COUNT_SALER_SALE_LIMIT_TIME = getUrl("task/count-saler-sale-limit-time");
    public static String TASK_ORDER_SHARE = getUrl("shareorder/showOrder");//订单评价分享信息
    public static String PAYORDER_SHAREMERCHANDISES= getUrl("payorder/shareMerchandises");//分享商品信息

    //领取优惠券
    public static String RECEIVER_COUPON= getUrl("coupon/receive");//领取优惠券

    /**
     * Setting and verifying the payment password both use the getUrl base under payencrypt/, as do
     * MODIFY_MOBILE_CODE and MODIFY_CONFIRM_MOBILE_CODE further down.
     */
    public static String SET_PASSWORD = getUrl("payencrypt/setPasswordByCaptcha");//设置支付密码
    public static String VERIFY_PASSWORD = getUrl("payencrypt/verification");//验证支付密码
    //购物车
    public static String SHOPPINGCART_COUNT = getPHPUrl("api/cart/count");//购物车数量
    /**
     * Every SHOPPINGCART_ field from SHOPPINGCART_COUNT to SHOPPINGCART_ORDER goes through
     * getPHPUrl with an api/cart/ prefix. CAR_PROMOTE further down uses the same helper and
     * prefix.
     */
    public static String SHOPPINGCART_PUSH = getPHPUrl("api/cart/push");//推入商品
    public static String SHOPPINGCART_SHOW = getPHPUrl("api/cart/show");//展示所有商品
    public static String SHOPPINGCART_SELECT = getPHPUrl("api/cart/select");//勾选删除全选
    public static String SHOPPINGCART_REMOVE = getPHPUrl("api/cart/remove");//去掉商品
    public static String SHOPPINGCART_UPDATE = getPHPUrl("api/cart/update");//跟新状态
    public static String SHOPPINGCART_SETADDRESS = getPHPUrl("api/cart/setaddress");//设置默认地址
    public static String SHOPPINGCART_CHECK = getPHPUrl("api/cart/check");//校验商品
    public static String SHOPPINGCART_ORDER = getPHPUrl("api/cart/order");//下单
    //好友邀请新接口
    public static String INVITE_CODE = getUrl("inviteCode/check/invite-code");//判断邀请码是否有效
    public static String INVITE_BINDER = getUrl("inviteCode/bind/saler");//绑定邀请码购买
    public static String INVITE_CENTER_INFO= getUrl("invite/center-info");//中心数据
    public static String INVITE_SHARE = getUrl("inviteCode/share");//分享
    /** 首页内容接口 **/

    public static String PROMOTION_LIST = getUrl("indexRecommend/new/promotion-package");//活动列表

    public static String HOME_SUBJECT_LIST = getUrl("home/specialTopicList");//专题列表
    public static String HEAD_HOME = getUrl("resource/resource-location");//头部资源位
    public static String HOME_RECOMMNEND = getUrl("home/recommendMerchandise");//首页推荐商品
    public static String UP_FLOOR = getUrl("resource/up-floor-resource");//上滑接口
    public static String DOWN_FLOOR = getUrl("resource/down-floor-resource");//下拉接口

    /**
     * Built with getJavaNewUrl, unlike the home and floor fields just above, which use getUrl. It
     * resolves against HTTP_CONNETION_AREA_JAVA_NEW.
     */
    public static String LIVE_TIMELINE = getJavaNewUrl("live-broadcast/timeline");//首页直播接口


    /**分类列表*/
     public static String CLASSIFICATION_LIST = getUrl("merchandise/getClassList");//分类列表接口
     public static String CLASSIFICATION_CONTENT_LIST = getUrl("merchandise/category/v1.0");//分类列表内容接口
     public static String RECOMMEND_TO_YOU_CONTENT = getUrl("recommend/merchandise/v1.0");//推荐给你列表内容接口

     public static String CATEGORY_LIST =getUrl("merchandise/listCategory");//获取全部品类
     public static String PRODUCT_DETAIL = getUrl("merchandise/queryAppDetail");//商品详情
     public static String PRODUCT_SUBSCRIBE = getUrl("merchandise/subscribe");//商品订阅
     public static String PRODUCT_DETAIL_H5 = getUrl("merchandise/queryPageDetail/");//商品详情h5
     public static String PROMOTION_LIST_SECOND = getUrl("merchandise/promotion");//活动列表
     public static String HOME_PRODUCT_SEARCH = getUrl("merchandise/uptodate/search");//商品搜索列表

     public static String UPDATE_JPUSHID = getUrl("indexRecommend/updateUserFiled");
     public static String MODIFY_MOBILE_CODE = getUrl("payencrypt/sendCaptcha");//老手机号获取验证码
     public static String MODIFY_CONFIRM_MOBILE_CODE = getUrl("payencrypt/verifyCaptcha");//校验验证码

     //分享Url

    public static String SHARE_GETMERCHANDISESHAREITEM = getUrl("share/getMerchandiseShareItem") ;//获取活动商品海报和二维码

    /**
     * Gets its result from BusinessUtils.getShareURL. The long type is turned into text with
     * String.valueOf, so 7L becomes 7, and mid is passed on as given. Whatever that helper returns
     * is returned unchanged.
     */
    public static String checkbuilderShare(String shareId, long type, String mid) {
        return BusinessUtils.getShareURL(String.valueOf(type), mid);
    }

    /**
     * Built from the same helper and path as RECOMMEND_TO_YOU_CONTENT, so the two hold equal
     * strings. They are still separate non-final fields, and reassigning one leaves the other as
     * it was.
     */
    public static String RECOMMEND_MERCHANDISE = getUrl("recommend/merchandise/v1.0");

    public static String PRODUCT_DETAIL_BASIC_INFO = getUrl("merchandiseDetail/getBasicDetail");//商品详情基础信息
    public static String PRODUCT_MATERIAL_STORY_LIST = getUrl("story/listStories"); //商品详情素材故事列表
    /**
     * Has the same helper and path as USER_SELLER_STORY, and GET_PRODUCT_DETAILS_INFO further down
     * uses this path with a leading slash. All three are independent fields, so a change to one is
     * not carried to the others.
     */
    public static String PRODUCT_MATERIAL_STORY_MERCHANDISE = getJavaNewUrl("material/list-materials");//获取精选故事
    public static String PRODUCT_COMMENTS_LIST = getUrl("merchandiseDetail/pagedListCommends");//商品评价列表
    public static String PRODUCT_DETAIL_COMMENTS	=getUrl("merchandiseDetail/listCommends");//商品详情评论
    public static String PRODUCT_DETAIL_MERCHTYPE_LIST = getUrl("merchandiseDetail/detailMerchTypeList");//商品详情类型列表
    public static String PRODUCT_DETAIL_MERCHANTYPE_CACHE = getUrl("merchandiseDetail/cacheMerchTypeList");//商品详情类型列表
    public static String PRODUCT_DETAIL_DELIVERY_INFO = getUrl("merchandiseDetail/deliveryInfo");//配送信息


    public static String RIGHTS_MY_TEAM_INFO = getUrl("user/saler/myteamlist");//我的团队
    public static String RIGHTS_MY_VIP_INFO = getUrl("user/saler/myfanslist");//我的会员
    public static String RIGHTS_INVITED_RECORD= getUrl("svip/list-svip-invite-record");//邀请记录
    public static String RIGHTS_INVITED_RULE  = getUrl("svip/count-svip-invite-record");//邀请成功 邀请规则
    public static String RIGHTS_SHARE_SUPER  = getUrl("share/getSVipShareItem");//超级选品师 邀请规则分享


    public static String RIGHT_SHARE_INTERSHIP_SELECTOR  = getUrl("share/getInternshipShareItem");//实习选品师 分享
    public static String SEARCH_HOT_WORLD  = getUrl("indexRecommend/search-hot");//搜索关键词
    public static String REFRESH_REFRESHTOKEN = getUrl("refresh/refreshToken");//登录失败刷新TOKEN
    public static String SHAREORDER_EVALUATION_SETTING = getUrl("payorder/orderMerchImg");//订单晒图晒单选择


    //福利中心
    //选品师
    public static String SELECTION_RIGHTS_INFO = getUrl("privilege-center/saler");//选品师权益
    public static String EXCLUSIVE_MEMBER_RIGHTS_INFO = getUrl("privilege-center/svip");//超级会员权益
    public static String EXCLUSIVE_MEMBER_RIGHTS_CALCULAOR_INFO = getUrl("privilege-center/svip-calculator");//超级会员收益计算器
    public static String PRACTICE_SELECTION_PROGRESS = getUrl("internship/progressbar");//实习选品师进度条

    public static String MERCHANDISE_PRIVILEGEINFORMATION = getUrl("merchandise/privilegeInformation");//商品优惠信息
    public static String BINDGUIDESALER = getUrl("bindGuideSaler");//绑定导购
    public static String GETGUIDESALER = getUrl("getGuideSaler");//获取导购信息


    //我的实习任务
    public static String PRACTICE_TASK = getUrl("internship/my-task");//任务列表
    public static String PRACTICE_SHAREMATLIST = getUrl("merchandise/internship/shareMatList");//素材列表

    public static String SUBJECT_DETAIL = getUrl("home/specialtopicdetail");

    public static String HOME_SHARE_INFO = getUrl("share/mergeshare");//分享信息集合

    public static String INTERNSHIP_RECORD = getUrl("internship/countSalerInternRecord");//我的实习选品师邀请记录
    public static String INTERSHIP_INVITE_DETAIL = getUrl("internship/salerInternRecordInfo");//我的实习选品师邀请详情

    public static String INTERSHIP_INVITE_LIST_RECORD = getUrl("internship/listSalerInternRecord");//邀请列表

    public static String INTERSHIP_APPROVAL = getUrl("internship/approval");//是否实习选品师判断
    /**
     * Built from the same path and helper as RIGHT_SHARE_INTERSHIP_SELECTOR, so both fields start
     * out as equal strings.
     */
    public static String INTERNSHIP_SHARE = getUrl("share/getInternshipShareItem");

    public static String INTERSHIP_APPROVAL_LIST = getUrl("internship/approval-list");//我的实习选品师列表
    public static String SELECTOR_ORDER_NUM = getUrl("merchandiseDetail/salerOrderCount");
    public static String SELECTOR_ORDER_LIST = getUrl("merchandiseDetail/salerOrderList");


    /**
     * Built from the same path and helper as INTERNSHIP_RECORD, so both strings are equal at
     * initialization.
     */
    public static String INTERNSHIP_SALER_RECORD = getUrl("internship/countSalerInternRecord");
    public static String IMMEDIATELY_PRACTICE_SELECTION = getUrl("internship/apply-intern-asler");
    /**
     * Built from the same share/mergeshare path as HOME_SHARE_INFO, through the same getUrl base.
     */
    public static String PRACTICE_SELECTION_ONE_SHARE = getUrl("share/mergeshare");
    public static String PRACTICE_SELECTION_SHARE_GOOD_STUFF = getUrl("merchandise/listShareIntgMerchandise");



    public static String INTERNSHIP_USER_INFO = getUrl("internship/myInternUserInfo");
    /**
     * This one goes through getPHPUrl, while GET_QCLOUD_TEMKEY_JAVA further down uses getUrl with
     * a signature/ path. The field a caller reads decides which base the request is sent to.
     */
    public static String GET_QCLOUD_TEMKEY = getPHPUrl("api/qcloud/gettempkey");//派屏请求地址(腾讯云地址)


    //超级会员兑换码页版本接口调用
    public static String EXCLUSIVE_REDEMPTION_CODE = getUrl("svip/svipExchange");
    //任务
    public static String GET_TASK_TITLE_LIST = getPHPUrl("api/user/task/topiclist");//头部列表
    /**
     * The api/user/task/ fields, including the task entry, the answer info and USE_TASK_ENTRY, all
     * go through getPHPUrl. The task/ fields near TASK_IS_OPEN_TASK_BAR go through getUrl instead.
     */
    public static String GET_TASK_LIST = getPHPUrl("api/user/task/tasklist");//任务列表
    public static String GET_TASK_COMPLETE = getPHPUrl("api/user/task/complete");//任务完成
    public static String GET_TASK_RECEIVE_AWARD = getPHPUrl("api/user/task/award");//领取奖励



    /**
     * Shares its role with GET_QCLOUD_TEMKEY according to the existing comments, but it resolves
     * against HTTP_CONNETION_AREA rather than the PHP base.
     */
    public static String GET_QCLOUD_TEMKEY_JAVA = getUrl("signature/qcloud/credential");//派屏请求地址

    public static String SELECTION_TASK_ENTRANCE = getPHPUrl("api/user/task/entry");//实习选品师任务中控
    //官方素材
    public static String MATERIAL_TOPIC_LIST = getPHPUrl("api/user/ofmaterial/topiclist");//头部列表
    /**
     * The official material fields from MATERIAL_TOPIC_LIST to MATERIAL_COLLECTION_OFFICIAL all
     * use getPHPUrl under api/user/ofmaterial/.
     */
    public static String MATERIAL_LIST = getPHPUrl("api/user/ofmaterial/materiallist");//素材列表
    public static String MATERIAL_COLLECTION = getPHPUrl("api/user/ofmaterial/collection");//收藏
    public static String MATERIAL_SHARE = getPHPUrl("api/user/ofmaterial/share");//分享
    public static String MATERIAL_COLLECTION_OFFICIAL = getPHPUrl("api/user/ofmaterial/mycollection");

    //分享接口
    public static String INVITE_SELECTOR_POSTER = getUrl("merchandise/getVipMerchandiseInfo");


    //分享接口兼容版本接口
    public static String INVITE_SELECTOR_QRCODE_IMAGE = getUrl("share/invite");

    public static String INVITE_GETSHAREURL = getJavaNewUrl("share/getShareInfo");//分享

    /**
     * GET_INVITE_SELECTION_OR_MEMBER_DATA further down is built from this same path and helper, so
     * the two begin as equal, independent strings.
     */
    public static String SHARE_SUBJECT_INFO = getUrl("share/getShareJsAppUrl");//分享
    public static String URL_GET_TASK_ANSWER_INFO = getPHPUrl("api/user/task/question");//答题信息
    /**
     * Holds the same string as SHARE_GETMERCHANDISESHAREITEM, since both use getUrl with
     * share/getMerchandiseShareItem.
     */
    public static String GET_MERCHNDISE_SHARE_ITEM  = getUrl("share/getMerchandiseShareItem");//获取商品分享信息
    public static String GET_MINI_QRCODE_IMAGE = getUrl("share/getShareMerchandiseQrcodeImage");//获取二维码
    public static String GET_SUBJECT_APP_URL = getUrl("share/getJsAppUrl");//申请试用画面分享链接url
    public static String GET_HOME_POP_UP_WINDOW = getUrl("windowpop/index-window-pop");
    /*福利中心 权益展示*/
    public static String GET_RIGHTS_DATA = getUrl("privilege-center/saler/v8.0");

    /*福利中心 邀请信息*/
    public static String GET_INVITE_SELECTION_OR_MEMBER_DATA = getUrl("share/getShareJsAppUrl");
    public static String REMOVE_SELECTION_UPGRADE_UP_POP = getUrl("privilege-center/remove/uppop");
    //新人首单赠送免单券
    public static String API_ORDER_FIRSTORDERSEND = getPHPUrl("api/order/firstordercoupon");

    public static String CHECK_RIGHTCENTER_EXIST = getJavaNewUrl("privilege-center/check");

    public static String UPD_SALER_ACTIVE = getPHPUrl("api/user/saler/active");

    /**
     * Built from the same PHP path as SELECTION_TASK_ENTRANCE, so both fields point to the same
     * address.
     */
    public static String USE_TASK_ENTRY = getPHPUrl("api/user/task/entry");


    //引导试用画面
    public static String DISCOUNT_PRODUCT_LIST =  getUrl("coupon/merchandiseList");
    public static String SELECTION_UPLOAD_WX =  getUrl("user/saler/uploadWeChatCard");
    public static String GET_SELECTION_WX_CARD =  getUrl("user/getWeChatCard");

    public static String GET_HOME_FLOAT_LAYER =  getJavaNewUrl("windowpop/index-floating-layer");//首页悬浮层

    public static String GET_WITH_REDUCE_GOODS =  getJavaNewUrl("list-merchandise/list-merchandise-for-promotion");//促销商品列表
    //购物车促销接口
    public static String CAR_PROMOTE =  getPHPUrl("api/cart/promote");//促销接口
    /**怼屏*/
    public static String GET_VIDEO_DETAIL = getJavaNewUrl("video/details");//商品视频详情接口

    public static String GET_VIDEO_LIST = getJavaNewUrl("video/resource");

    public static String GET_VIDEO_INDEX = getJavaNewUrl("video/index");//视频列表页

    public static String GET_VIDEO_SEARCH = getJavaNewUrl("video/search");//视频搜索

    public static String GET_VIDEO_VOTE = getJavaNewUrl("video/praise");//视频点赞

    public static String GET_VIDEO_SHARE = getJavaNewUrl("video/forward");
    //分享接口兼容版本
    public static String GET_LIVE_SHARE_TYPE = getJavaNewUrl("/share/getShareInfo");
    //获取用户信息
    public static String GET_LIVE_USER_INFO = getUrl("/user/saler/info");
    //获取商品分享信息
    public static String GET_LIVE_POSTER = getJavaNewUrl("/video/livePoster");
    /**
     * 素材统计
     * */
    public static String MATERIALS_PAGE =getJavaNewUrl("material/list-materials/page");
    /**
     * 观选
     * */
    public static String PRODUCT_CHOOSE_LIST= getJavaNewUrl("/video/list-video-merchandises");
    /**
     * Resolved through getAnalysisYiGuanUrl against Constants.HTTP_YIGUAN_ANALYSIS, a base
     * separate from the three API bases, with up appended.
     */
    public static String ANALYSIS_YIGUAN = getAnalysisYiGuanUrl("up");
    /*=====================    燃客接口开始   ===========================*/
    /**获取关注列表*/
    public static String LISTFANS = getJavaNewUrl("subscribed/listFans");
    /**获取粉丝列表*/
    public static String LISTSUBSCRIBERS = getJavaNewUrl("subscribed/listSubscribers");
    /**分页获取我的所有视频*/
    public static String VIDEO_MYVIDEOS = getJavaNewUrl("video/myVideos");
    /**分页获取我的已审核通过的视频*/
    public static String VIDEO_VERIFYVIDEOS = getJavaNewUrl("video/verifyVideos");
    /**保存上传成功的视频*/
    public static String VIDEO_UGC_UPLOAD = getJavaNewUrl("video/release");
    /**订阅*/
    public static String SUBSCRIBED_SUBSCRIBE = getJavaNewUrl("subscribed/subscribe");
    /**取消订阅*/
    public static String SUBSCRIBED_CANCELSUBSCRIBE = getJavaNewUrl("subscribed/cancelSubscribe");
    /*个人主页 */
    /**
    * 分页获取用户 视频作品列表
     */
    public static String USER_VIDEOS = getJavaNewUrl("/video/myVideos");
    /**
     *
     * 用户 关注user
     * */
    public static String USER_SUBSCRIBE = getJavaNewUrl("/subscribed/subscribe");

    /**
     * 获取单个视频订阅的用户列表
     */
    public static String USER_SUBSCRIBE_USERS = getJavaNewUrl("/subscribed/subscriberUsers");
    /*===================   推广任务 ==============*/
    public static String GET_TASK_MONEY=getJavaNewUrl("/video/get-task-statistics-money");//获取视频任务结算数据
    /*=================== 直播首页 ==============*/
    public static String GET_LIVE_LIST=getJavaNewUrl("/live-broadcast/homeLives");//直播roomid列表
    /**
     * These live paths begin with a slash, while other getJavaNewUrl paths such as
     * live-broadcast/timeline do not. The helper joins text exactly as given, so the two styles
     * give different strings on the same base.
     */
    public static String GET_LIVE_BANNER=getJavaNewUrl("/resource/live-banner");//获取banner 接口
    public static String GET_ATTENTION_LIVE=getJavaNewUrl("/live-broadcast/followUserLive");//获取关注用户的直播
    //直播房间
    /**
     *获取精选商品列表接口
     */
    public static String LIVE_ROOM_PRODUCT_LIST=getJavaNewUrl("/live-broadcast/merchandiseListLive");
    /**
     获取相关商品列表接口
     */
    public static String RELATED_PRODUCT_LIST=getJavaNewUrl("/live-broadcast/relatedProductsLive");
    /**
     获取插入互动区的链接
     */
    public static String STICKY_MERCH_ITEM=getJavaNewUrl("/live-broadcast/merchSticky");

    //主播注册流程
    public static String VENDOR_LIVE_FINDANCHOR = getJavaNewUrl("live-broadcast/get-anchor-info");
    public static String VENDOR_LIVE_CREATEANCHOR = getJavaNewUrl("live-broadcast/apply-anchor");

    public static String AUTHENTICATION = getJavaNewUrl("user/convert-real-name");

    //主播工作台
    public static String LIVE_MANAGER = getJavaNewUrl("live-broadcast/redManLives");
    public static String LIVE_START = getJavaNewUrl("live-broadcast/startLiveOperate");
    public static String LIVE_NEW = getJavaNewUrl("live-broadcast/create-live-broadcast-room");
    public static String LIVE_DELETE = getJavaNewUrl("live-broadcast/delLiveTrailer");
    /**
     * Built from the same helper and path as LIVE_ROOM_INFO below, so the two strings are equal at
     * initialization.
     */
    public static String LIVE_BROADCAST_LIVEINFO = getJavaNewUrl("/live-broadcast/liveInfo");
    /**
     * Names the same endpoint as LIVE_ROOM_PRODUCT_LIST but without the leading slash. The two
     * strings differ by that one character on HTTP_CONNETION_AREA_JAVA_NEW.
     */
    public static String LIVE_LIST_COMMODITY = getJavaNewUrl("live-broadcast/merchandiseListLive");
    public static String LIVE_LIST_CLOSE = getJavaNewUrl("live-broadcast/clodsLive");
    public static String PACKAGES = getJavaNewUrl("express/get-express-package");


    public static String GET_IM_GENSIGNG = getJavaNewUrl("auth/getUserSign");

    public static String LIVE_ROOM_INFO = getJavaNewUrl("/live-broadcast/liveInfo");
    public static String LIVE_ROOM_CLOSE_INFO = getJavaNewUrl("/live-broadcast/closedLiveInfo");

    public static String ATTENTION_TAB_ICON = getJavaNewUrl("/api/commonInfo");


    //选择人修改
    public static String GET_MANAGER_INFO = getJavaNewUrl("user/get-wechat-card-for-modify-leader");
    public static String VIP_MODIFY_LEADER = getJavaNewUrl("/user/vip-modify-leader");

    public static String  LIVE_COUPON_INFO = getJavaNewUrl("/live-broadcast/list-live-coupon-info");
    public static String  LIVE_COUPON_GET = getJavaNewUrl("/live-broadcast/receive-coupon");

    public static String  LIVE_GO_SHOPPING = getJavaNewUrl("/live-broadcast/saveIMForGoingShopping");


    // 个人主页h5头部
    public static String  PERSON_HOME_TOP = getJavaNewUrl("/user/shopkeeperInfo");

    /***********************商家自播个人中心**************************/
    //获取分享自播商品列表
    public static String  PARTNER_PRODUCT_LIST = getJavaNewUrl("/merchandise-showcase/list-showcase-merchandise");
    public static String  PARTNER_PRODUCT_DELETE = getJavaNewUrl("/merchandise-showcase/delete");
    public static String  PARTNER_PRODUCT_STICKY = getJavaNewUrl("/merchandise-showcase/stickie");
    //添加分享自播商品
    public static String  PARTNER_PRODUCT_ADD = getJavaNewUrl("/merchandise-showcase/add-merchandise-showcase");



    /********************************H5页面 更新加载接口************************/
    //h5头部荣誉展示
    public static String GET_GROW_UP_INFO= getJavaNewUrl("/growth/get-growth");
    //申请 成长成选品师
    public static String UPGRADE_SALER= getJavaNewUrl("/growth/upgrade-saler");
    //是否允许会员升级
    public static String CAN_VIP_UPGRADE= getJavaNewUrl("/growth/allow-vip-upgrade");

    //保存直播间分享、关注数据*
    public static String SEND_IM_SHARE_FOCUSE = getJavaNewUrl("/live-broadcast/sendIMForShareOrAttention");
    //获取用户地址
    public static String GET_AI_ADDRESS = getJavaNewUrl("/address/get-user-address");
    public static String GET_INDEX_TAG = getJavaNewUrl("/index/get-index-tags");


    public static String GET_PRODUCT = getJavaNewUrl("/live-broadcast/get-livemerch");
    public static String  PAYORDER_RECEIPT = getJavaNewUrl("/payorder/receipt");

    /**
     * 素材列表
     * */
    public static String  MATERIAL_YS_LIST = getJavaNewUrl("/material/paged-user-materials");
    /**
     * Same path as MATERIALS_PAGE, apart from the leading slash used here.
     */
    public static String  MATERIAL_PRODUCT_LIST= getJavaNewUrl("/material/list-materials/page");
    public static String  UPLOAD_MATERIAL_LIST= getJavaNewUrl("/material/upload-material");
    public static String  IM_STATISTICE_ENTITY = getJavaNewUrl("/live-broadcast/userClickStatistics");
    public static String  GET_MATERIAL_PRODUCT_DETAILS = getJavaNewUrl("/material/get-material-detail");
    public static String  START_REMINDER = getJavaNewUrl("/live-broadcast/startReminder");
    /**
     * Same path as USER_SELLER_STORY and PRODUCT_MATERIAL_STORY_MERCHANDISE, with a leading slash
     * added.
     */
    public static String  GET_PRODUCT_DETAILS_INFO = getJavaNewUrl("/material/list-materials");
    public static String  GET_VIDEO_LIST_BY_PRODUCY       = getJavaNewUrl("/video/paged-merchandise-video");
    public static String  POST_SHARE_MATERIAL_COUNT       = getJavaNewUrl("/material/add-share-material-count");
    public static String  GET_DETAIL_RUSHI_SHUO           = getJavaNewUrl("/video/list-merchandise-video");
    public static String  GET_LIVE_COUPON                 = getJavaNewUrl("/live-broadcast/getLiveCouponImgUrl");
    public static String  GET_TRIAL_BROADCAST             = getJavaNewUrl("/live-broadcast/get-trial-broadcast-existence");

    public static String MATERIALS_PUBLISH_PAGE= getJavaNewUrl("material/list-orders");






    /**
     * 删除发布内容
     * */
    public static String DELETE_MATERIAL= getJavaNewUrl("material/delete");
    /**获取历史成长等级*/
    public static String GET_GROWN_DATA = getJavaNewUrl("/api/user/growval/findinfo");
    /**获取历史成长信息列表*/
    public static String GET_GROWN_INFO_LIST = getJavaNewUrl("api/user/growval/detail");
    /**
     * Joins the path onto Constants.HTTP_CONNETION_AREA by plain concatenation, reading the base
     * on every call. No slash is inserted or stripped, and an empty path, as in ORDER_LIST_STATUS,
     * returns the base itself. A null path gives the base followed by the word null, because Java
     * string concatenation renders a null reference that way.
     */
    public static String getUrl(String url){
        return Constants.HTTP_CONNETION_AREA + url;
    }
    /**
     * Uses the same concatenation rule as getUrl, but against HTTP_CONNETION_AREA_PHP. For
     * example, api/cart/count becomes that base followed immediately by api/cart/count.
     */
    public static String getPHPUrl(String url){
        return Constants.HTTP_CONNETION_AREA_PHP + url;
    }
    /**
     * Uses the same concatenation rule against HTTP_CONNETION_AREA_JAVA_NEW. A leading slash in
     * the argument is kept, so /video/livePoster and video/livePoster give different strings.
     */
    public static String getJavaNewUrl(String url){
        return Constants.HTTP_CONNETION_AREA_JAVA_NEW + url;
    }
    /**
     * Uses the same joining rule against Constants.TEMP_DEBUG_APP. The local variable only holds
     * the joined string until it is returned.
     */
    public static String getTempJavaUrl(String url){
        String urlFinish = Constants.TEMP_DEBUG_APP + url;
        return urlFinish;
    }

    /**
     * Builds the address on each call by placing sessionId after presentation/foreshow/ and
     * sending the whole path through getUrl, so it uses HTTP_CONNETION_AREA as it stands at call
     * time. A session id of 42 gives that base plus presentation/foreshow/42.
     */
    public static String builderConference(String sessionId) {
        return getUrl("presentation/foreshow/" + sessionId);
    }

    /**
     * Works like builderConference with presentation/share/ in place of presentation/foreshow/. An
     * id of 5 gives HTTP_CONNETION_AREA plus presentation/share/5.
     */
    public static String builderConferenceShare(String id) {
        return getUrl("presentation/share/" + id);
    }

    /**
     * 拼团分享
     */
    public static String builderShare(String shareGroupId, String id) {
        // Reads SHARE_URL and the current user id from LoginEngine.getUser() on every call, so the
        // leaderid reflects whoever is logged in at that moment. With shareGroupId 12, id 34 and
        // userid 9, the result is SHARE_URL followed by
        // hao/share.php?&yhdxrefer=groupon&grouponid=12&app=android&mid=34&utm_source=sku_share&leaderid=9.
        // The values are inserted as given, without encoding.
        return SHARE_URL + "hao/share.php?&yhdxrefer=groupon&grouponid=" + shareGroupId
                + "&app=android&mid=" + id + "" + "&utm_source=sku_share&leaderid=" + LoginEngine.getUser().userid;
    }

    /**
     * 分享个人简介
     */
    public static String builderUserShare(String userId) {
        // userId is appended as the last query value, as given. For userId 9, the result is
        // SHARE_URL followed by hao/share.php?app=android&utm_source=sku_share&id=9.
        return SHARE_URL + "hao/share.php?app=android&utm_source=sku_share&id=" + userId;
    }

    /**
     * 分享我的精选
     */
    public static String builderMySelectShare(String userId) {
        // Works like builderUserShare with yhdxrefer=leader in place of the app and utm_source
        // parameters. For userId 9, the result is SHARE_URL followed by
        // hao/share.php?&yhdxrefer=leader&id=9.
        return SHARE_URL + "hao/share.php?&yhdxrefer=leader&id=" + userId;
    }
    //易观统计
    public static String getAnalysisYiGuanUrl(String url){
        // Concatenates the argument onto Constants.HTTP_YIGUAN_ANALYSIS, reading that base on
        // every call. It is called once during initialization for ANALYSIS_YIGUAN, even though the
        // method is declared below that field.
        return Constants.HTTP_YIGUAN_ANALYSIS + url;
    }
}
