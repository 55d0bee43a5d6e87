// Stand-in for JPush's cn.jpush.android.api.JPushInterface: the JPush Android SDK is not served by
// the registry and needs its push service. Written from the app's callers (AppConfig, JPushUtils,
// JPushReceiver, LoginEngine, order pages). It keeps what the app sets (debug mode, stopped state,
// alias, tags, notification limit); getRegistrationID answers "" as the SDK does before it has
// registered, and the id the push service gave once it has (JPushService). The action and extra
// names are the SDK's broadcast names, for the receiver's intent filter.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean stopped;
    private static int latestNotificationNumber = Integer.MAX_VALUE;
    private static String alias = "";
    private static Set<String> tags = new LinkedHashSet<>();
    /** The id the push service gave this device when it registered (JPushService.register). */
    static String registrationId = "";

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized void setLatestNotificationNumber(Context context, int maxNum) {
        latestNotificationNumber = maxNum;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    /** "" until the push service has registered the device. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        setAliasAndTags(context, alias, null, callback);
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        setAliasAndTags(context, null, tags, callback);
    }

    /** A null alias or tags leaves that value as it is; "" and an empty set clear it. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        Set<String> result;
        String resultAlias;
        synchronized (JPushInterface.class) {
            if (alias != null) {
                JPushInterface.alias = alias;
            }
            if (tags != null) {
                JPushInterface.tags = new LinkedHashSet<>(tags);
            }
            resultAlias = JPushInterface.alias;
            result = Collections.unmodifiableSet(new LinkedHashSet<>(JPushInterface.tags));
        }
        if (callback != null) {
            callback.gotResult(0, resultAlias, result);
        }
    }
}
