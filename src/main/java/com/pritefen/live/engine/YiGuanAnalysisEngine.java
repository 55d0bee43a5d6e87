/*
 * Wraps the AnalysysAgent SDK. initYiGuanAnalysis configures and starts it with settings chosen by
 * build type, and the instance methods report events and page views. trackEvent adds a user id and
 * a platform tag through buildHashMap unless the data already has plat_type, then tracks and
 * flushes at once. The user id comes from LoginEngine when a valid user is present, and otherwise
 * from the SDK's distinct id.
 */
package com.pritefen.live.engine;

import android.content.Context;
import android.text.TextUtils;

import com.analysys.AnalysysAgent;
import com.analysys.AnalysysConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.enviroment.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 易观行为统计
 */

public class YiGuanAnalysisEngine {
    private static volatile YiGuanAnalysisEngine INSTANCE;

    public static YiGuanAnalysisEngine getInstance() {
        if (INSTANCE == null) {
            synchronized (YiGuanAnalysisEngine.class) {
                if (INSTANCE == null)
                    INSTANCE = new YiGuanAnalysisEngine();
            }
        }

        return INSTANCE;
    }

    private YiGuanAnalysisEngine() {

    }

    /**
     * 易观行为统计
     */
    public static void initYiGuanAnalysis() {
        AnalysysConfig config = new AnalysysConfig();
        //不开启热图自动采集
        config.setAutoHeatMap(false);
        //开启采集用户画像属性
        config.setAutoProfile(true);
        //按环境设置AppKey
        if (Constants.IS_DEBUG) {
            config.setAppKey("YOUR_DEBUG_APP_KEY");

        } else {
            config.setAppKey("YOUR_RELEASE_APP_KEY");
        }
        //设置Debug模式
        if (Constants.IS_DEBUG) {
            // Debug builds pass mode 2; release builds reach the else branch and pass 0.
            AnalysysAgent.setDebugMode(AppContext.getApp(), 2);
        } else {
            AnalysysAgent.setDebugMode(AppContext.getApp(), Constants.IS_DEBUG ? 1 : 0);
        }
        //初始化SDK
        AnalysysAgent.init(AppContext.getApp(), config);
        //设置数据上报地址，在初始化之后调用
        AnalysysAgent.setUploadURL(AppContext.getApp(), "https://analytics.example/");
        //    实时数据服务器
        AnalysysAgent.setVisitorConfigURL(AppContext.getApp(), "ws://10.1.7.224:9091");
        //    log服务器
        AnalysysAgent.setVisitorDebugURL(AppContext.getApp(), "https://analytics.example");
    }

    /**
     * 将参数转为HashMap，并补充用户ID和平台类型
     * param  data  数据源
     * return HashMap
     */
    public HashMap buildHashMap(Map<String, Object> data) {
        // Copies data rather than changing it, and a null input gives an empty map. Existing
        // userID_var or plat_type entries are overwritten.
        HashMap newMap;
        if (data != null) {
            newMap = new HashMap(data);
        } else {
            newMap = new HashMap();
        }
        if (data == null) {
            data = new HashMap();
        }

        // With a valid user, userID_var takes LoginEngine's userid as text.
        if (LoginEngine.isValidUser()) {
            String userId = "" + LoginEngine.getUser().userid;
            if (!TextUtils.isEmpty(userId)) {
                newMap.put("userID_var", userId);
            } else {
                String loginKey = LoginEngine.getUserInfo().userid;
                if (!TextUtils.isEmpty(loginKey)) {
                    newMap.put("userID_var", loginKey);
                } else {
                    String distinctId = AnalysysAgent.getDistinctId(AppContext.getApp());
                    newMap.put("userID_var", distinctId);
                }
            }
        } else {
            // Without a valid user, the SDK's distinct id is used.
            String distinctId = AnalysysAgent.getDistinctId(AppContext.getApp());
            newMap.put("userID_var", distinctId);
        }

        newMap.put("plat_type", "Android");
        return newMap;
    }

    /**
     * 上传event事件
     *
     * @param context
     * @param eventId 上传的ID名
     */
    @SuppressWarnings("unchecked")
    public void trackEvent(Context context, final String eventId, Map<String, Object> data) {
        try {
            if (data == null) {
                data = new HashMap<>();
            }
            // The plat_type check lets a map already built by buildHashMap pass through unchanged.
            if (data != null && !data.containsKey("plat_type")) {
                data = buildHashMap(data);
            }

            //视频详情特殊处理
            if (TextUtils.equals("videotDetail_event", eventId)) {
                HashMap hashMap = new HashMap(data);
                float videosTimeVar = (Float) hashMap.remove("videosTime_var");
                float videosPlayTimeVar = (Float) hashMap.remove("videosPlayTime_var");

                hashMap.put("videosTime_var", "" + videosTimeVar);
                hashMap.put("videosPlayTime_var", "" + videosPlayTimeVar);
                data = hashMap;
            }

            AnalysysAgent.track(context, eventId, data);
            // flush is called after every event to push pending data immediately.
            AnalysysAgent.flush(context);

            data.put("event_type", eventId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传pageView事件
     *
     * @param pageName 页面名
     */
    public void pageView(String pageName) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("page_name", pageName);

        // Page views carry only page_name, without the user id and platform fields that
        // buildHashMap adds.
        AnalysysAgent.pageView(AppContext.getApp(), "$pageview", data);
    }

    public void shareView(String id, String shareType, String userId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("share_id", id);
        data.put("shareType_var", shareType);
        data.put("userID", userId);

    }

}
