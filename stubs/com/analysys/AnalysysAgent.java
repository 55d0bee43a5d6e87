// Stand-in for Analysys' com.analysys.AnalysysAgent (behaviour analytics): the Analysys SDK is not
// served by the registry. Written from its callers (YiGuanAnalysisEngine, LoginEngine, page
// classes). It keeps what the app sets: config, debug mode, server URLs, alias, profile
// properties, and queues tracked events and page views; flush() empties the queue without sending
// anything, as there is no analytics server here. The anonymous distinct id is a random UUID kept
// in the app's preferences; after alias() the alias is the distinct id.
package com.analysys;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AnalysysAgent {
    private static final String PREFS = "analysys_agent";
    private static final String KEY_DISTINCT_ID = "distinct_id";

    private static AnalysysConfig config;
    private static int debugMode;
    private static String uploadURL;
    private static String visitorConfigURL;
    private static String visitorDebugURL;
    private static String aliasId;
    private static final Map<String, Object> profile = new HashMap<>();
    private static final List<Object[]> pending = new ArrayList<>();

    public static synchronized void init(Context context, AnalysysConfig analysysConfig) {
        config = analysysConfig;
    }

    public static synchronized void setDebugMode(Context context, int mode) {
        debugMode = mode;
    }

    public static synchronized void setUploadURL(Context context, String url) {
        uploadURL = url;
    }

    public static synchronized void setVisitorConfigURL(Context context, String url) {
        visitorConfigURL = url;
    }

    public static synchronized void setVisitorDebugURL(Context context, String url) {
        visitorDebugURL = url;
    }

    public static synchronized void alias(Context context, String id) {
        aliasId = id;
    }

    public static synchronized String getDistinctId(Context context) {
        if (aliasId != null && aliasId.length() > 0) {
            return aliasId;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_DISTINCT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_DISTINCT_ID, id).apply();
        }
        return id;
    }

    public static synchronized void profileSet(Context context, Map<String, Object> properties) {
        if (properties != null) {
            profile.putAll(properties);
        }
    }

    public static synchronized void track(Context context, String eventName, Map<String, Object> properties) {
        pending.add(new Object[]{eventName, properties != null ? new HashMap<>(properties) : null});
    }

    public static synchronized void pageView(Context context, String pageName, Map<String, Object> properties) {
        pending.add(new Object[]{pageName, properties != null ? new HashMap<>(properties) : null});
    }

    public static synchronized void flush(Context context) {
        pending.clear();
    }
}
