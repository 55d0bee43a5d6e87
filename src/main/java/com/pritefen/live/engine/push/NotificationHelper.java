package com.pritefen.live.engine.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.JPushMessageEntity;

/**
 * 自定义消息通知
 * Shows a JPush custom message as a notification (with the picture when one was loaded). Tapping
 * it sends ACTION_NOTIFICATION_OPENED with the message's extra to JPushReceiver, which opens the
 * page the message points to.
 */
public class NotificationHelper {

    public static final String ACTION_NOTIFICATION_OPENED = "com.pritefen.live.action.NOTIFICATION_OPENED";

    private static final String CHANNEL_ID = "push_message";

    private static int sNotificationId = 1000;

    public static void showMessageNotification(NotificationManager manager, JPushMessageEntity entity, Bitmap bitmap) {
        if (manager == null || entity == null)
            return;
        Context context = AppContext.getApp();
        int notificationId;
        synchronized (NotificationHelper.class) {
            notificationId = ++sNotificationId;
        }

        Intent intent = new Intent(ACTION_NOTIFICATION_OPENED);
        intent.setClass(context, JPushReceiver.class);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, entity.extra);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        String content = entity.getContent();
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(entity.getTitle())
                .setContentText(content)
                .setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent);
        if (bitmap != null) {
            // The bitmap is only valid inside the image callback; notify() copies it right away.
            builder.setLargeIcon(bitmap);
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap).setSummaryText(content));
        } else if (!TextUtils.isEmpty(content)) {
            builder.setStyle(new Notification.BigTextStyle().bigText(content));
        }
        manager.notify(notificationId, builder.build());
    }
}
