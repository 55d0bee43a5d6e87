/*
 * Static helpers around the message centre: fetching the unread count and publishing it as a
 * PushMsg for the red dot, and reporting messages as read. They also route clicks from messages,
 * push notifications, H5 links, popups and materials to the matching screen. Reporting a read
 * re-fetches the count on success, so the dot follows the server. Clicks go through dealItemClick,
 * which may cold-start the app for a push and falls back to dealPlatformUrl, where link markers
 * choose between product detail, withdrawal and a web page. The jump methods chain: jumpToPage
 * falls back to jumpTopage with a link, which in turn falls back to jumpTopage without one.
 */
package com.pritefen.live.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.common.event.msg.PushMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.ConstantsCode;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqReceiverCouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqReportReadEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqUnReadMessageCountEntity;
import com.pritefen.live.protocol.entity.resp.MessageCenterExtraData;
import com.pritefen.live.protocol.entity.resp.RespGetUnReadMessageCountEntity;
import com.pritefen.live.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespReportMessageReadEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.discount.DiscountManagerActivity;
import com.pritefen.live.ui.home.PromotionActivity;
import com.pritefen.live.ui.home.ShoppingSubjectActivity;
import com.pritefen.live.ui.inviteselector.InviteSelectorWebActivity;
import com.pritefen.live.ui.order.OrderDetailsActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.rights.MyTeamManagerActivity;
import com.pritefen.live.ui.task.TaskActivity;
import com.pritefen.live.ui.wallet.WalletUtils;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.ui.withdrawdeposit.WithdrawManagerActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.InitializationApp;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 消息中心工具类：未读数、已读上报、消息/推送/H5链接的跳转
 */
public class MessageCenterUtils {

    private static final String TAG = "MessageCenterUtils";

    /**
     * Where a click comes from: a tapped push notification or a row of the message centre.
     */
    public static final int FROM_PUSH = 0;
    public static final int FROM_MESSAGE_CENTER = 1;

    /**
     * 消息中心的消息类型，与 MessageCenterAdapter 的分类一致
     */
    public static final int MESSAGE_COUPON = 1;          //券消息
    public static final int MESSAGE_ORDER = 2;           //订单消息
    public static final int MESSAGE_TEAM = 3;            //团队消息
    public static final int MESSAGE_WALLET = 4;          //钱包消息
    public static final int MESSAGE_PRODUCT = 5;         //商品消息
    public static final int MESSAGE_REMIND = 6;          //提醒消息
    public static final int MESSAGE_TASK = 7;            //任务消息
    public static final int MESSAGE_PRODUCT_DETAILS = 9; //商品详情消息

    /**
     * 弹窗、素材的跳转类型，1 到 5 同 ConstantsCode 的 CONTENT_*
     */
    public static final int JUMP_PROMOTION = 4;          //促销
    public static final int JUMP_NOTICE = 12;            //平台公告
    /**
     * Parsed when the class loads; a non-numeric ConstantsCode value would throw there and leave
     * the class unusable.
     */
    public static final int JUMP_INVITE_OPEN_SELECTOR = Integer.parseInt(ConstantsCode.JUMP_TYPE_INVITE_OPEN_SELECTOR);
    public static final int JUMP_WEB = 15;               //H5页面
    public static final int JUMP_INVITE_GIFT = 16;       //邀请有礼
    public static final int JUMP_LIVE = 19;              //直播

    /**
     * H5 页面里的链接，yhdx:// 与 http(s) 的页面都按 # 之后的路径识别
     */
    private static final String URL_MERCH = "#/share/merchandise?";
    private static final String URL_MERCH_GROUP = "#/share/merchandiseGroup?";
    private static final String URL_MERCH_BUY = "#/share/merchandiseBuy?";
    private static final String URL_COUPON = "#/share/receiveCoupon?";
    private static final String URL_COUPON_PACKAGE = "#/share/receivePackageCoupon?";
    /**
     * Unlike the others it has no leading "#/", so it matches wherever this path appears.
     */
    private static final String URL_WITHDRAW = "share/useevipWithDrawal";
    private static final String URL_INVITE_ACTIVITY = "#/share/inviteActivity";
    private static final String URL_INVITE_INDEX = "#/share/inviteIndex";

    private static final String PARAM_MERCHANDISE_ID = "merchandiseId";
    private static final String PARAM_MERCHTYPE_ID = "merchtypeid";

    /**
     * 消息中心未读数，最近一次从服务器取到的值
     */
    private static int sUnReadCount = 0;

    /**
     * Private constructor: the class has only static members.
     */
    private MessageCenterUtils() {
    }

    //==================未读数 / 已读================================================================

    /**
     * 获取消息中心未读数，并通知页面头部的红点
     */
    public static void getReadCount() {
        // Nothing is asked for while logged out, so the dot keeps its last state.
        if (!LoginEngine.checkLogin()) {
            return;
        }
        RequestHandler.gerUnReadMessageCount(new ReqUnReadMessageCountEntity(),
                new HttpTaskListener<RespGetUnReadMessageCountEntity>(RespGetUnReadMessageCountEntity.class) {
                    @Override
                    public void onResponse(RespGetUnReadMessageCountEntity resp, ResponseStatus status) {
                        // The count and the dot change only on a complete, successful reply;
                        // failures are dropped silently.
                        if (ResponseStatus.isSucceed(status) && resp != null && resp.code == Constants.COMPLETE) {
                            sUnReadCount = resp.data;
                            // Any count above 0 shows the dot; 0 hides it.
                            new PushMsg(sUnReadCount > 0).publish();
                        }
                    }
                }, null);
    }

    /**
     * 未读数清零，红点消失
     */
    public static void resetUnReadCount() {
        // Only the local value and the dot are reset; nothing is sent to the server.
        sUnReadCount = 0;
        new PushMsg(false).publish();
    }

    /**
     * 上报已读。推送按消息id上报，消息中心按消息类型上报整类已读。
     *
     * @param messageId 消息id（推送）
     * @param type      消息类型（消息中心）
     * @param from      FROM_PUSH 或 FROM_MESSAGE_CENTER
     */
    public static void readReport(String messageId, String type, int from) {
        ReqReportReadEntity entity;
        if (from == FROM_PUSH) {
            // An empty id, or below an empty type, sends nothing.
            if (TextUtils.isEmpty(messageId)) {
                return;
            }
            entity = new ReqReportReadEntity(messageId);
        } else {
            if (TextUtils.isEmpty(type)) {
                return;
            }
            // The two-argument form with "type" reports a whole category, while the one-argument
            // form above reports a single push message id.
            entity = new ReqReportReadEntity(type, "type");
        }
        RequestHandler.reportMessageRead(entity, new HttpTaskListener<RespReportMessageReadEntity>(RespReportMessageReadEntity.class) {
            @Override
            public void onResponse(RespReportMessageReadEntity resp, ResponseStatus status) {
                // The server count changes once the report is taken, so the dot is asked for again.
                if (ResponseStatus.isSucceed(status) && resp != null && resp.code == Constants.COMPLETE) {
                    getReadCount();
                } else {
                    Logger.e(TAG, "readReport failed: " + (resp == null ? "" : resp.msg));
                }
            }
        }, null);
    }

    //==================领券=========================================================================

    /**
     * 领取优惠券
     *
     * @param key        券的key
     * @param couponType 券类型，见 ReqReceiverCouponEntity
     */
    public static void getReceiverCoupon(String key, int couponType, HttpTaskListener<RespReceiverCouponEntity> listener) {
        // The caller's listener receives the reply; nothing else happens here.
        RequestHandler.receiverCoupon(new ReqReceiverCouponEntity(key, couponType), listener, null);
    }

    //==================消息 / 推送的跳转============================================================

    /**
     * 消息中心条目或推送的点击
     *
     * @param type        消息类型（推送的 contentType）
     * @param platformUrl 消息带的链接
     * @param extraData   消息的附加数据
     * @param from        FROM_PUSH 或 FROM_MESSAGE_CENTER
     */
    public static void dealItemClick(int type, String platformUrl, MessageCenterExtraData extraData, int from) {
        try {
            if (from == FROM_PUSH) {
                // A push may arrive with no screen running, so the app is started before the
                // target screen.
                startAppIfNeeded();
            }
            // Resolved after the cold start, so the current activity is used when there is one.
            Context context = getContext();
            switch (type) {
                case MESSAGE_COUPON:
                    DiscountManagerActivity.gotoActivity(context);
                    break;
                case MESSAGE_ORDER:
                    // Order messages open the order when they carry its id, otherwise their link.
                    if (extraData != null && !TextUtils.isEmpty(extraData.orderId)) {
                        OrderDetailsActivity.gotoActivity(AppContext.getApp(), extraData.orderId);
                    } else {
                        dealPlatformUrl(platformUrl);
                    }
                    break;
                case MESSAGE_TEAM:
                    Activity activity = AppContext.getApp().getcurrentActivity();
                    // The team screen needs an activity; with none the click does nothing.
                    if (activity != null) {
                        MyTeamManagerActivity.gotoActivty(activity);
                    }
                    break;
                case MESSAGE_WALLET:
                    if (extraData != null) {
                        // Wallet routing is left to WalletUtils by change type and log id; without
                        // extra data nothing opens.
                        WalletUtils.dealItemClick(extraData.changeType, extraData.accountLogId);
                    }
                    break;
                case MESSAGE_TASK:
                    TaskActivity.gotoActivity(context, 0);
                    break;
                case MESSAGE_PRODUCT:
                case MESSAGE_REMIND:
                case MESSAGE_PRODUCT_DETAILS:
                    // A message tied to a product opens its detail; otherwise its link decides.
                    if (extraData != null && !TextUtils.isEmpty(extraData.merchandiseId)) {
                        gotoProductDetail(context, extraData.merchandiseId, extraData.merchtypeid);
                    } else if (type == MESSAGE_REMIND && extraData != null && !TextUtils.isEmpty(extraData.orderId)) {
                        OrderDetailsActivity.gotoActivity(AppContext.getApp(), extraData.orderId);
                    } else {
                        dealPlatformUrl(platformUrl);
                    }
                    break;
                default:
                    // Any other type, for example 8, is routed by its link alone.
                    dealPlatformUrl(platformUrl);
                    break;
            }
        } catch (Exception e) {
            // Any exception from bad data or a failed start is logged instead of ending the click
            // with a crash.
            Logger.exception(e);
        }
    }

    /**
     * 消息带的链接：商品链接进商品详情，其他打开网页
     */
    private static void dealPlatformUrl(String platformUrl) {
        if (TextUtils.isEmpty(platformUrl)) {
            return;
        }
        // Product links are checked first, then withdrawal; anything else opens in the web view.
        if (judgeMerchUrl(platformUrl) || judgeMerchGroupUrl(platformUrl) || judgeMerchBuyUrl(platformUrl)) {
            dealMessagePlatform(platformUrl, "", "");
        } else if (judgeWithdraw(platformUrl)) {
            Activity activity = AppContext.getApp().getcurrentActivity();
            if (activity != null) {
                WithdrawManagerActivity.gotoActivity(activity);
            }
        } else {
            // Uses getContext(), which may be the application when no activity is current.
            WebViewActivity.gotoNewTaskActivity(getContext(), platformUrl, "");
        }
    }

    /**
     * 推送冷启动时（没有任何页面在运行），先初始化并打开首页，目标页面压在首页之上
     */
    private static void startAppIfNeeded() {
        if (LocalActivityManager.isHaveRunningActivity()) {
            return;
        }
        // Initialisation runs before MainActivity starts, and MainActivity receives isPushMsg =
        // true.
        InitializationApp.initAppData(true);
        Intent intent = new Intent(AppContext.getApp(), MainActivity.class);
        intent.putExtra("isPushMsg", true);
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application context,
        // not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    /**
     * The current activity when there is one, so screens open in its task; else the application.
     */
    private static Context getContext() {
        Activity activity = AppContext.getApp().getcurrentActivity();
        // There may be no current activity during a cold start, so the application context is the
        // fallback.
        return activity != null ? activity : AppContext.getApp();
    }

    private static void gotoProductDetail(Context context, String merchandiseId, String merchtypeid) {
        // An empty id opens nothing.
        if (TextUtils.isEmpty(merchandiseId)) {
            return;
        }
        ProductDetailThirdActivity.gotoActivity(context, merchandiseId, merchtypeid);
    }

    //==================H5 链接======================================================================

    /**
     * H5 里的商品链接：打开商品详情并统计
     *
     * @param url        商品、团购或购买链接
     * @param columnType 统计用的栏目类型
     * @param figureid   统计用的轮播图id
     */
    public static void dealMessagePlatform(String url, String columnType, String figureid) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String start;
        // The matched marker is then passed with each parameter name to YHDXUtils.getValueByName
        // to read the ids.
        if (judgeMerchGroupUrl(url)) {
            start = URL_MERCH_GROUP;
        } else if (judgeMerchBuyUrl(url)) {
            start = URL_MERCH_BUY;
        } else if (judgeMerchUrl(url)) {
            start = URL_MERCH;
        } else {
            return;
        }
        String merchandiseId = YHDXUtils.getValueByName(url, start, PARAM_MERCHANDISE_ID);
        String merchtypeid = YHDXUtils.getValueByName(url, start, PARAM_MERCHTYPE_ID);
        // Without a merchandise id nothing is counted or opened; a missing merchtypeid is passed
        // on as it is.
        if (TextUtils.isEmpty(merchandiseId)) {
            return;
        }
        // The click is counted before the detail opens.
        DataStatisticsEngine.getInstance().clickDetail(columnType, merchandiseId, figureid);
        gotoProductDetail(getContext(), merchandiseId, merchtypeid);
    }

    public static boolean judgeMerchUrl(String url) {
        return contains(url, URL_MERCH);
    }

    public static boolean judgeMerchGroupUrl(String url) {
        return contains(url, URL_MERCH_GROUP);
    }

    public static boolean judgeMerchBuyUrl(String url) {
        return contains(url, URL_MERCH_BUY);
    }

    public static boolean judgeCoupon(String url) {
        return contains(url, URL_COUPON);
    }

    public static boolean judgeCouponPackage(String url) {
        return contains(url, URL_COUPON_PACKAGE);
    }

    public static boolean judgeWithdraw(String url) {
        return contains(url, URL_WITHDRAW);
    }

    /**
     * 邀请有礼：邀请好友（分享给微信好友）
     */
    public static boolean judgeInviteActivityUrl(String url) {
        return contains(url, URL_INVITE_ACTIVITY);
    }

    /**
     * 邀请有礼：分享到朋友圈
     */
    public static boolean judgeInviteIndexUrl(String url) {
        return contains(url, URL_INVITE_INDEX);
    }

    private static boolean contains(String url, String part) {
        // Plain case-sensitive substring search anywhere in the URL; a null or empty URL never
        // matches.
        return !TextUtils.isEmpty(url) && url.indexOf(part) != -1;
    }

    //==================弹窗、素材的跳转==============================================================

    /**
     * 没有参数的跳转类型
     */
    public static void jumpTopage(int jumpType) {
        // Only JUMP_PROMOTION opens a screen; every other type does nothing here.
        switch (jumpType) {
            case JUMP_PROMOTION:
                PromotionActivity.gotoActivity(getContext());
                break;
            case JUMP_NOTICE:
                // 平台公告：公告页由调用方按链接打开
                break;
            default:
                break;
        }
    }

    /**
     * 带链接的跳转类型
     */
    public static void jumpTopage(int jumpType, String url) {
        if (TextUtils.isEmpty(url)) {
            // Without a link the parameterless version decides.
            jumpTopage(jumpType);
            return;
        }
        // The invite-selector type wins whatever the link is; other types then go by link markers.
        if (jumpType == JUMP_INVITE_OPEN_SELECTOR) {
            InviteSelectorWebActivity.gotoActivity(getContext(), url);
        } else if (judgeMerchUrl(url) || judgeMerchGroupUrl(url) || judgeMerchBuyUrl(url)) {
            dealMessagePlatform(url, "", "");
        } else {
            // JUMP_WEB, JUMP_INVITE_GIFT and any other type that carries a link
            WebViewActivity.gotoNewTaskActivity(getContext(), url, "");
        }
    }

    /**
     * 带对象id的跳转类型（素材关联的商品、专题等）
     */
    public static void jumpTopage(int jumpType, int id) {
        // With merchtypeid -1 and an empty link, the default branch ends at a product detail for
        // any id above 0.
        jumpToPage(jumpType, id, -1, "");
    }

    /**
     * @param jumpType    跳转类型
     * @param id          商品、分类、专题或直播间的id
     * @param merchtypeid 商品子类型id，没有时不大于0
     * @param url         链接，没有时为空
     */
    public static void jumpToPage(int jumpType, int id, int merchtypeid, String url) {
        try {
            // The id is passed on as text, so 0 becomes "0".
            String contentId = String.valueOf(id);
            switch (jumpType) {
                case ConstantsCode.CONTENT_COMMODITY:
                    // A merchtypeid of 0 or less is sent as an empty string.
                    gotoProductDetail(getContext(), contentId, merchtypeid > 0 ? String.valueOf(merchtypeid) : "");
                    break;
                case ConstantsCode.CONTENT_CLASSIFY:
                    BusinessUtils.homeSkipUtils(new HomeSkipEntity(ConstantsCode.CONTENT_CLASSIFY, contentId));
                    break;
                case ConstantsCode.CONTENT_SUBJECT:
                    Bundle bundle = new Bundle();
                    bundle.putString("specialTopicId", contentId);
                    bundle.putBoolean("isNormalSubject", true);
                    ShoppingSubjectActivity.gotoActivity(getContext(), bundle);
                    break;
                case JUMP_PROMOTION:
                    PromotionActivity.gotoActivity(getContext());
                    break;
                case ConstantsCode.CONTENT_LIVE:
                case JUMP_LIVE:
                    BusinessUtils.homeSkipUtils(new HomeSkipEntity(ConstantsCode.CONTENT_LIVE, contentId));
                    break;
                default:
                    // The default order is subtype first, then link, then id. Id 88 with
                    // merchtypeid 2 and a link opens product 88. Id 0 with merchtypeid -1 and an
                    // ordinary https link opens a web page. With id 0 and no link, only
                    // jumpTopage(jumpType) is left.
                    if (merchtypeid > 0) {
                        gotoProductDetail(getContext(), contentId, String.valueOf(merchtypeid));
                    } else if (!TextUtils.isEmpty(url)) {
                        jumpTopage(jumpType, url);
                    } else if (id > 0) {
                        // Other linked objects are products.
                        gotoProductDetail(getContext(), contentId, "");
                    } else {
                        jumpTopage(jumpType);
                    }
                    break;
            }
        } catch (Exception e) {
            // Failures anywhere in the jump are logged and swallowed.
            Logger.exception(e);
        }
    }
}
