/*
 * Controls JPush delivery for the app and keeps the user's on/off choice in shared preferences.
 * Turning push on resumes a stopped service and sets tags from the version code and the channel.
 * Turning it off clears the alias and tags before stopping the service. Tags and aliases pass only
 * if they match a pattern of CJK ideographs, digits, ASCII letters, underscore and hyphen. The
 * registration id is read from preferences first and fetched from the SDK when empty.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.pritefen.live.AppContext;
import com.pritefen.live.common.save.SharedPreferencesUtils;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPushUtils {
    public static void initPush() {

    }

    //用户是否愿意接收极光推送的消息
    public final static String PREFERENCE_IS_OPEN_PUSH = "is_open_push";

    public static void setOpenPush(boolean openPush) {
        if (openPush) {
            if (JPushInterface.isPushStopped(AppContext.getApp())) {
                JPushInterface.resumePush(AppContext.getApp());
            }
            //app版本不同app_version_code，版本号相同，搭配渠道号
            JPushUtils.setJPushTag(YHDXUtils.app_version_code + "," + YHDXUtils.getChannel());
        } else {
            removeAliasAndTages();
            JPushInterface.stopPush(AppContext.getApp());
        }
        // Saved after the JPush calls; isOpenPush treats an unsaved choice as on.
        SharedPreferencesUtils.setParam(PREFERENCE_IS_OPEN_PUSH, openPush);
    }

    public static boolean isOpenPush() {
        return SharedPreferencesUtils.getParam(PREFERENCE_IS_OPEN_PUSH, true);
    }

    /**
     * 设置JPush tag，多个tag用","隔开，如："app_version_code,渠道"
     *
     * @param tag
     */
    public static void setJPushTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // "105,store" gives two tags; pieces that fail the pattern are dropped, and the
        // LinkedHashSet removes duplicates while keeping their order.
        String[] str = tag.split(",");
        Set<String> tagSet = new LinkedHashSet<>();
        for (String temp : str) {
            if (isValidTagAndAlias(temp)) {
                tagSet.add(temp);
            }
        }
        // ","隔开的多个 转换成 Set
        JPushInterface.setTags(AppContext.getApp(), tagSet, null);

    }

    public static void setJPushID(String Id) {
        SharedPreferencesUtils.setParam("jpushId", Id);
    }

    public static String getJPushID() {
        String id = SharedPreferencesUtils.getParam("jpushId", "");
        if (TextUtils.isEmpty(id)) {
            // An empty result is stored as well, so the next call asks the SDK again.
            id = JPushInterface.getRegistrationID(AppContext.getApp());
            setJPushID(id);
        }
        return id;
    }


    public static void setJPushAlias(String userId) {
        if (userId == null) {
            return;
        }
        if (!isValidTagAndAlias(userId)) {
            return;
        }
        JPushInterface.setAlias(AppContext.getApp(), userId, null);
    }

    public static void removeAlias() {
        // An empty alias clears the one set by setJPushAlias.
        JPushInterface.setAlias(AppContext.getApp(), "", null);
    }

    public static void removeTages() {
        JPushInterface.setTags(AppContext.getApp(), new LinkedHashSet<String>(), null);
    }

    public static void removeAliasAndTages() {
        // Clears the alias and the tags in one SDK call.
        JPushInterface.setAliasAndTags(AppContext.getApp(), "", new LinkedHashSet<String>(), null);
    }


    /**
     * 校验Tag Alias 只能是数字、英文字母、中文、下划线和减号
     */
    public static boolean isValidTagAndAlias(String s) {
        Pattern p = Pattern
                .compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }
}
