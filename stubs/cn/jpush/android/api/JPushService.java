// Stand-in for the JPush push service (JPush's server and the SDK's connection to it on the phone),
// which can't be reached here. It delivers to the app as the SDK does, by broadcasting to the
// receiver the app declares for the SDK's actions (category and package: the app's, permission
// <package>.permission.JPUSH_MESSAGE): a registration (the device gets its id, which
// JPushInterface.getRegistrationID answers from then on), a custom message (the app shows it as it
// likes), and a notification (the SDK posts it in the app's name and tells the app; a tap on it
// tells the app it was opened). A push carries the extras JSON the shop sends; its title and text
// are that JSON's "title" and "content". Nothing is delivered before JPushInterface.init or while
// push is stopped (stopPush).
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public final class JPushService {

    private static final String CHANNEL_ID = "jpush";
    private static long lastMessageId = 20260000000L;
    private static int lastNotificationId;

    private JPushService() {
    }

    /** Whether the app has push on: initialised and not stopped. */
    public static boolean delivers() {
        return JPushInterface.isInitialized() && !JPushInterface.isPushStopped(null);
    }

    /** The push service registers the device and tells the app; its id ("" when push is off). */
    public static String register(Context context) {
        if (!delivers()) return "";
        String id;
        synchronized (JPushInterface.class) {
            if (JPushInterface.registrationId.isEmpty()) {
                JPushInterface.registrationId = "1a0018970a" + Integer.toHexString(context.getPackageName().hashCode());
            }
            id = JPushInterface.registrationId;
        }
        send(context, toApp(context, JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, id));
        return id;
    }

    /** A custom message with these extras reaches the app's receiver; whether it was delivered. */
    public static boolean deliverMessage(Context context, String extras) {
        if (!delivers()) return false;
        JSONObject payload = parse(extras);
        send(context, toApp(context, JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, payload.optString("title"))
                .putExtra(JPushInterface.EXTRA_MESSAGE, payload.optString("content"))
                .putExtra(JPushInterface.EXTRA_EXTRA, extras)
                .putExtra(JPushInterface.EXTRA_MSG_ID, nextMessageId()));
        return true;
    }

    /**
     * A notification with these extras: posted in the app's name (titled with the app's name when
     * the push has no title), then the app's receiver is told; its tap sends the receiver
     * ACTION_NOTIFICATION_OPENED with the same extras. Whether it was delivered.
     */
    public static boolean deliverNotification(Context context, String extras) {
        if (!delivers()) return false;
        JSONObject payload = parse(extras);
        String title = payload.optString("title", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        String alert = payload.optString("content");
        int notificationId;
        synchronized (JPushService.class) {
            notificationId = ++lastNotificationId;
        }
        String messageId = nextMessageId();
        Intent opened = withPush(toApp(context, JPushInterface.ACTION_NOTIFICATION_OPENED), title, alert, extras, notificationId, messageId);
        PendingIntent tap = PendingIntent.getBroadcast(context, notificationId, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(notificationId, new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(alert)
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build());
        send(context, withPush(toApp(context, JPushInterface.ACTION_NOTIFICATION_RECEIVED), title, alert, extras, notificationId, messageId));
        return true;
    }

    private static Intent withPush(Intent intent, String title, String alert, String extras, int notificationId, String messageId) {
        return intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushInterface.EXTRA_ALERT, alert)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, notificationId)
                .putExtra(JPushInterface.EXTRA_MSG_ID, messageId);
    }

    private static Intent toApp(Context context, String action) {
        return new Intent(action).addCategory(context.getPackageName()).setPackage(context.getPackageName());
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent, context.getPackageName() + ".permission.JPUSH_MESSAGE");
    }

    private static synchronized String nextMessageId() {
        return String.valueOf(++lastMessageId);
    }

    private static JSONObject parse(String extras) {
        try {
            return new JSONObject(extras == null || extras.isEmpty() ? "{}" : extras);
        } catch (JSONException e) {
            throw new IllegalArgumentException("a push's extras are a JSON object, not " + extras, e);
        }
    }
}
