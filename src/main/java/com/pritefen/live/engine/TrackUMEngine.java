/*
 * Funnels app events into one reporting call: each helper builds a fresh map of event fields and
 * passes it, with an event name, to track. track merges the shared request headers, stamps the
 * time, settles the user id and hands the result to UMUtil. One lazily created instance is shared,
 * and it keeps no state between calls. Any exception during enrichment or reporting is logged and
 * swallowed, so callers never see a tracking failure.
 */
package com.pritefen.live.engine;

import com.pritefen.live.AppContext;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.UMUtil;

import java.util.HashMap;
import java.util.Map;

public class TrackUMEngine {
    /**
     * Volatile so the double-checked creation below gives other threads a fully built instance.
     */
    private volatile static TrackUMEngine mInstante = null;
    private static final String TAG = TrackUMEngine.class.getName();

    public static TrackUMEngine getInstante() {
        if (mInstante == null) {
            synchronized (TrackUMEngine.class) {
                if (mInstante == null) {
                    mInstante = new TrackUMEngine();
                }
            }
        }
        return mInstante;
    }

    private TrackUMEngine() {
    }



    /**
     * Changes the caller's map in place. The caller's app_user_id is read before the header merge
     * so that a header entry of the same name cannot replace it. If the caller gave none, the
     * logged-in user's id is used instead. With a null map nothing is added and null is passed on.
     */
    public void track(String event,Map<String, Object> map) {
        try {
            if (map != null) {
                Object callerUserId = map.get("app_user_id");
                map.putAll(HeaderUtils.header);
                // The Authorization entry copied in from the headers is dropped, so it is not sent
                // with the event.
                if (map.containsKey("Authorization")) {
                    map.remove("Authorization");
                }
                map.put("trackDate", DateUtils.getCurrentTimes());
                if (callerUserId != null) {
                    map.put("app_user_id", callerUserId);
                } else if (LoginEngine.getUser() != null) {
                    // The numeric userid is turned into text by concatenation, so 42 becomes "42".
                    map.put("app_user_id",""+LoginEngine.getUser().userid);
                }
            }
            UMUtil.trackUMengEvent(AppContext.getApp(), event, map);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }


    public void loginTrack(int errCode, String errorMsg,String app_group_id,String app_user_id,String app_user_sign,boolean success) {
        HashMap<String, Object> map=new HashMap<>();
        map.put("error_code",errCode);
        map.put("error_info",errorMsg);
        map.put("app_group_id",app_group_id);
        map.put("app_user_id",app_user_id);
        map.put("app_user_sign",app_user_sign);
        // succeed is sent as the word succeed or fail rather than as a boolean.
        map.put("succeed",success?"succeed":"fail");
        TrackUMEngine.getInstante().track("loginGroup",map);
    }

    public void forceOfflineTrack() {
        HashMap<String, Object> map=new HashMap<>();
        TrackUMEngine.getInstante().track("forceOffline",map);
    }

    public void sendMessageTrack(int errCode, String errorMsg, boolean success) {
        HashMap<String, Object> map=new HashMap<>();
        map.put("error_code",errCode);
        map.put("error_info",errorMsg);
        map.put("succeed",success?"succeed":"fail");
        TrackUMEngine.getInstante().track("sendMessage",map);
    }

    public void joinGroupTrack(int errCode, String errorMsg,String groupId,boolean success) {
        HashMap<String, Object> map=new HashMap<>();
        map.put("error_code",errCode);
        map.put("error_info",errorMsg);
        map.put("groupId",groupId);
        map.put("succeed",success?"succeed":"fail");
        TrackUMEngine.getInstante().track("joinGroup",map);
    }

    public void shareMiniprogramTrack(String path,String webUrl,String title) {
        HashMap<String, Object> map=new HashMap<>();
        map.put("path",path);
        map.put("webUrl",webUrl);
        map.put("title",title);
        TrackUMEngine.getInstante().track("share_miniprogram",map);
    }

    public void responseErrorTrack(String msg,String url) {
        HashMap<String, Object> map=new HashMap<>();
        map.put("message",msg);
        // url also carries the message, so url "/a" with msg "x" becomes "/a,msg:x".
        map.put("url",url+","+"msg:"+msg);
        TrackUMEngine.getInstante().track("responseError",map);
    }

    public void uploadLiveLog(String filePath,boolean success) {
        HashMap<String, Object> map=new HashMap<>();
        map.put("succeed",success?"succeed":"fail");
        // Reports only the outcome, as the upload_live_log event.
        TrackUMEngine.getInstante().track("upload_live_log",map);
    }
}
