/*
 * Receives push broadcasts and dispatches on the intent action. A delivered notification refreshes
 * the unread count. A registration event stores the new id and uploads it for a logged-in user. An
 * opened notification hands its extra JSON to JPushNotificationEngine.gotoApp. A custom message
 * becomes a local notification in dealMsg before the count is refreshed; dealMsg either shows it
 * at once or first loads its image through Fresco in saveImageFromUrl. The NotificationManager is
 * fetched on the first broadcast and reused afterwards.
 */
package com.pritefen.live.engine.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.pritefen.live.AppContext;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.JPushMessageEntity;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.JPushUtils;
import com.pritefen.live.utils.YHDXUtils;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = JPushReceiver.class.getName();
    /**
     * Process-wide tally of custom messages, shared by all receiver instances and only logged.
     */
    private static int count = 0;

    private NotificationManager notificationManager;

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();

        // The branches that read extras return early on a null bundle; the registration branch
        // does not use the bundle.
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");
            if (bundle == null)
                return;
            getUnReadCount();
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.d(TAG, "JPush用户注册成功");
            String registrationId = JPushInterface.getRegistrationID(AppContext.getApp());
            // An empty id is not stored, but the upload for a logged-in user still runs.
            if (!TextUtils.isEmpty(registrationId)) {
                JPushUtils.setJPushID(registrationId);
            }
            if (LoginEngine.checkLogin()) {//本地登录用户
                JPushNotificationEngine.updateJPushId();
            }
        } else if (NotificationHelper.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()) || JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.d(TAG, "用户点击打开了通知");
            if (bundle == null)
                return;
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            JPushNotificationEngine.gotoApp(extra);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {//自定义消息&透传
            Logger.d(TAG, "自定义消息");
            if (bundle == null)
                return;
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            dealMsg(extra);
            getUnReadCount();
        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void saveImageFromUrl(String imgUrl, final String key, final JPushMessageEntity jPushMessageEntity) {

        Logger.e(TAG, "url::" + imgUrl + ",,key::" + key + ",,,jPushMessageEntity::" + jPushMessageEntity.toString());
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl)).build();

        // The subscriber runs on the UI-thread executor, and every outcome shows the notification.
        // The bitmap is included only when it arrives non-null and not recycled.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                Logger.e(TAG, ",,key::" + key + "，，，jPushMessageEntity：：" + jPushMessageEntity.toString());
                if (bitmap != null && !bitmap.isRecycled()) {
                    NotificationHelper.showMessageNotification(notificationManager, jPushMessageEntity, bitmap);
                } else {
                    NotificationHelper.showMessageNotification(notificationManager, jPushMessageEntity, null);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Logger.e(TAG, "onFailureImpl");
                NotificationHelper.showMessageNotification(notificationManager, jPushMessageEntity, null);
            }

        }, UiThreadImmediateExecutorService.getInstance());
    }

    private void getUnReadCount() {
        MessageCenterUtils.getReadCount();
    }

    private void dealMsg(String extrasStr) {
        Logger.e(TAG, "extrasStr:::" + extrasStr);
        try {
            // Incremented before parsing, so messages that fail are counted too.
            count++;
            Logger.e(TAG, "count::" + count);
            if (!TextUtils.isEmpty(extrasStr)) {
                // The raw JSON is kept on the entity beside the parsed fields. A parse that throws
                // or returns null ends in the catch, and no notification is shown.
                JPushMessageEntity jPushMessageEntity = GsonUtils.fromJson(JPushMessageEntity.class, extrasStr);
                jPushMessageEntity.setExtra(extrasStr);
                String url = jPushMessageEntity.platformImg;
                // An image is fetched only when platformImg is non-empty and neither YHDXUtils
                // device check returns true; otherwise the notification appears at once without an
                // image.
                if (!TextUtils.isEmpty(url) && !YHDXUtils.isOPPO() && !YHDXUtils.isVIVO()) {
                    // The current time in milliseconds plus "::000"; saveImageFromUrl only logs
                    // it.
                    String key = System.currentTimeMillis() + "";
                    key = key + "::" + "000";
                    saveImageFromUrl(url, key, jPushMessageEntity);
                } else {
                    NotificationHelper.showMessageNotification(notificationManager, jPushMessageEntity, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMessageNotification(Message message) 
    {
        // Acts only on a Message whose obj is a Bundle, whose extra JSON is parsed and given its
        // raw text.
        if (message.obj != null && message.obj instanceof Bundle)
        {
            try 
            {
                String extrasStr = ((Bundle) message.obj).getString(JPushInterface.EXTRA_EXTRA);
                if (!TextUtils.isEmpty(extrasStr))
                {
                    JPushMessageEntity jpushEntity = GsonUtils.fromJson(JPushMessageEntity.class, extrasStr);
                    jpushEntity.setExtra(extrasStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
