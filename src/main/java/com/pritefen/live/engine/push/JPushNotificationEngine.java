/*
 * Turns a tapped push notification into navigation and keeps the server's push registration
 * current. gotoApp parses the notification's extra JSON. For a logged-in user it reports the
 * message read and routes by content type; a logged-out user is sent to the verification screen.
 * An unparseable payload or an unhandled type falls back to normalStartApp, which acts only when
 * the app is not in the foreground and hands goActivity the screen to launch. updateJPushId
 * uploads the registration on its own.
 */
package com.pritefen.live.engine.push;

import android.content.Intent;
import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.JPushEntity;
import com.pritefen.live.protocol.entity.JPushMessageEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.protocol.entity.resp.MessageCenterExtraData;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.ui.verification.VerficationActivity;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.InitializationApp;

public class JPushNotificationEngine {

    private static void cancle(String text) {
    }

    public static void gotoApp(String extra) {
        Logger.d("JPushNotificationEngine", "extra=" + extra);
        // Reset before parsing, so it happens even when the payload is invalid.
        MessageCenterUtils.resetUnReadCount();
        JPushMessageEntity jpushEntity = GsonUtils.fromJson(JPushMessageEntity.class, extra);
        try {
            if (jpushEntity != null) {
                if (LoginEngine.checkLogin()) {
                    int contentType = jpushEntity.contentType;
                    String platformUrl = jpushEntity.platformUrl;
                    MessageCenterExtraData platformData = jpushEntity.platformData;
                    MessageCenterUtils.readReport(jpushEntity.messageId, "", 0);
                    // Only content types 1 through 9 go to dealItemClick; 0, negative values and
                    // 10 or more fall back to a normal start.
                    if (contentType > 0 && contentType <= 9) {
                        MessageCenterUtils.dealItemClick(contentType, platformUrl, platformData, 0);
                    }else{
                        normalStartApp();
                    }
                }else{
                    VerficationActivity.gotoTaskActivity(AppContext.getApp());
                }
            } else {
                normalStartApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean checkUserInfo(String userName) {
        // True only for a valid user whose stored name equals userName.
        if (LoginEngine.isValidUser() && TextUtils.equals(userName, LoginEngine.getUserName())) {
            return true;
        }
        return false;
    }

    /**
     * 正常启动应用
     **/
    private static void normalStartApp() {
        // Existing activities lead to GO_APP (the verification screen); none lead to GO_MAIN.
        if (!LocalActivityManager.isAppInForeground()) {//判断当前进程的应用是否在前台
            if (LocalActivityManager.isHaveRunningActivity()) { //有运行中的页面进入APP
                goActivity(OpenNotifyType.GO_APP, null);
            } else { //没有回到主页面
                goActivity(OpenNotifyType.GO_MAIN, null);
            }
        }
    }

    private static void goActivity(OpenNotifyType goTo, JPushEntity jpushEntity) 
    {
        // When no activity is running, app data is initialized before any screen is launched.
        if (!LocalActivityManager.isHaveRunningActivity()) {
            InitializationApp.initAppData(true);
        }
        Intent intent = new Intent();
        intent.putExtra("isHaveRunningActivity", LocalActivityManager.isHaveRunningActivity());
        intent.putExtra("isPushMsg", true);
        switch (goTo) {
            case GO_MAIN:
                intent.setClass(AppContext.getApp(), MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
                // context, not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getApp().startActivity(intent);
                break;
            case GO_APP:
                intent.setClass(AppContext.getApp(), VerficationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getApp().startActivity(intent);
                break;
            // GO_APPRAISAL, GO_ORDER_DETAIL and GO_MY_MESSAGE land here and launch nothing.
            default:
                break;
        }
    }

    private enum OpenNotifyType {
        GO_APP, GO_MAIN, GO_APPRAISAL, GO_ORDER_DETAIL, GO_MY_MESSAGE
    }

    public static void updateJPushId() {

        // Sends an empty request entity and only logs the response code.
        RequestHandler.updateJPushId(new ReqNullEntity(), new HttpTaskListener<BaseResp>(BaseResp.class) {
            @Override
            public void onResponse(BaseResp baseResp, ResponseStatus responseStatus) {
                Logger.e("JPushId", baseResp.code + "");
            }
        }, null);
    }
}
