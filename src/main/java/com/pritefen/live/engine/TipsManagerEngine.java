/*
 * Decides which first-use guide overlay to show and launches TipsManagerActivity with that
 * overlay's key and image. Each overlay is tracked by a boolean preference under its own key, and
 * every check method shows an overlay only while that preference is false. Multi-step guides
 * launch one overlay per call. They rely on TipsManagerMsg events, handled by the subscriber
 * created with the singleton, to chain the next step. putKey is the only method here that writes
 * these preferences.
 */
package com.pritefen.live.engine;

import com.pritefen.live.AppContext;
import com.pritefen.live.ui.TipsManagerActivity;
import android.text.TextUtils;

import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.TipsActionMsg;
import com.pritefen.live.common.event.msg.TipsManagerMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;

/**
 * Describe：提示蒙层的管理类
 */
public class TipsManagerEngine {

    private static final String TAG = TipsManagerEngine.class.getName();

    /**
     * Subscribed when the instance is built, so chaining works only after getInstante has run
     * once. lastKey names the step just finished. Exceptions are logged so that one bad message
     * does not escape onPublish.
     */
    private EventHub.Subscriber<TipsManagerMsg> mTipsManagerMsg = new EventHub.Subscriber<TipsManagerMsg>() {
        @Override
        public void onPublish(TipsManagerMsg msg) {
            try {
                if (TextUtils.equals(TIPS_SHARE_MERCHANDISE, msg.lastKey)) {
                    if (!getKey(TIPS_SHARE_MATERIAL)) {
                        gotoTipsView(TIPS_SHARE_MATERIAL, R.drawable.guide_pic_2);
                    }
                } else if (TextUtils.equals(TIPS_SEEK, msg.lastKey)) {
                    // The seek step opens no overlay here. Instead it publishes a TipsActionMsg
                    // for the release step with value "1", and its subscribers decide what happens
                    // next.
                    TipsActionMsg tipsActionMsg = new TipsActionMsg(TIPS_SEEK_RELEASE,"1");
                    tipsActionMsg.publish();
                } else if (TextUtils.equals(TIPS_WITHDRAW, msg.lastKey)) {
                    if (!getKey(TIPS_EARNINGS)) {
                        gotoTipsView(TIPS_EARNINGS, R.drawable.guide_pic_7);
                    }
                } else if (TextUtils.equals(TIPS_MYSELECT_SHARE_SUCCEED, msg.lastKey)) {
                    // The trigger key and the overlay key are the same, so the success overlay
                    // appears after the message only while its own flag is still false.
                    if (!getKey(TIPS_MYSELECT_SHARE_SUCCEED)) {
                        gotoTipsView(TIPS_MYSELECT_SHARE_SUCCEED, R.drawable.guide_pic_9);
                    }
                }
            } catch (Exception e) {
                Logger.exception(e);
            }

        }
    }.subsribe();

    /**新手指南活动主页面分享，动态素材主界面**/
    public static final String TIPS_SHARE_MERCHANDISE = "tips_share_merchandise";
    /**动态素材主界面**/
    public static final String TIPS_SHARE_MATERIAL = "tips_share_material";

    /**动态素材详情界面**/
    public static final String TIPS_MERCHANDISE_MATERIAL = "tips_merchandise_material";

    /**帮帮忙主界面**/
    public static final String TIPS_SEEK = "tips_seek";
    /** 帮帮忙发布**/
    public static final String TIPS_SEEK_RELEASE = "tips_seek_release";

    /**个人中心；收益，提现**/
    public static final String TIPS_WITHDRAW = "tips_withdraw";
    public static final String TIPS_EARNINGS = "tips_earnings";

    /**我的精选界面提示**/
    public static final String TIPS_MYSELECT_SHARE = "tips_myselect_share";//分享
    /**分享成功弹层**/
    public static final String TIPS_MYSELECT_SHARE_SUCCEED = "tips_myselect_share_succeed";



    private static volatile TipsManagerEngine mInstante;

    private TipsManagerEngine() {
    }

    public static TipsManagerEngine getInstante() {
        if (mInstante == null)
            synchronized (TipsManagerEngine.class) {
                if (mInstante == null)
                    mInstante = new TipsManagerEngine();
            }
        return mInstante;
    }

    /**
     * 检测分享
     */
    public void checkSelectStatus() {
        // Launches at most one overlay per call: if the first is unseen, it is shown and the
        // method returns. The second overlay then follows through the subscriber when a message
        // names TIPS_SHARE_MERCHANDISE, or on a later call once the first flag is true.
        if (!getKey(TIPS_SHARE_MERCHANDISE)) {
            gotoTipsView(TIPS_SHARE_MERCHANDISE, R.drawable.guide_pic_1);
            return;
        }
        if (!getKey(TIPS_SHARE_MATERIAL)) {
            gotoTipsView(TIPS_SHARE_MATERIAL, R.drawable.guide_pic_2);
        }
    }

    /**
     * 素材详情
     */
    public void checkMerchandiseDetails() {
        if (!getKey(TIPS_MERCHANDISE_MATERIAL)) {
            gotoTipsView(TIPS_MERCHANDISE_MATERIAL, R.drawable.guide_pic_3);
        }
    }

    /**
     * 帮帮忙
     */
    public void checkSeek() {
        if (!getKey(TIPS_SEEK)) {
            gotoTipsView(TIPS_SEEK, R.drawable.guide_pic_4);
        }
    }

    /**
     * True while the seek flag is unset; callers can ask without launching anything.
     */
    public boolean checkSeekStatus(){
       return !getKey(TIPS_SEEK);
    }


    /**
     * 帮帮忙去发布
     */
    public void checkRelease() {
        if (!getKey(TIPS_SEEK_RELEASE)) {
            gotoTipsView(TIPS_SEEK_RELEASE, R.drawable.guide_pic_5);
        }
    }

    /**
     * 个人中心
     */
    public void checkProfile() {
        // Same two-step order as checkSelectStatus: withdraw first, then earnings, which comes
        // from the TIPS_WITHDRAW message or a later call.
        boolean key = getKey(TIPS_WITHDRAW);
        if (!key) {
            gotoTipsView(TIPS_WITHDRAW, R.drawable.guide_pic_6);
            return;
        }
        if (!getKey(TIPS_EARNINGS)) {
            gotoTipsView(TIPS_EARNINGS, R.drawable.guide_pic_7);
        }
    }

    /**
     * 我的精选
     */
    public void checkMySelect() {
        if (!getKey(TIPS_MYSELECT_SHARE)) {
            gotoTipsView(TIPS_MYSELECT_SHARE, R.drawable.guide_pic_8);
        }
    }

    public void gotoTipsView(String key, int drawableId) {
        // Uses the application context, since no activity is passed in.
        TipsManagerActivity.gotoActivity(AppContext.getApp(), key, drawableId);
    }


    public void putKey(String key, boolean value) {
        SharedPreferencesUtils.setParam(key, value);
    }

    public boolean getKey(String key) {
        // Defaults to false, so a key that was never written counts as not yet shown.
        return SharedPreferencesUtils.getParam(key, false);
    }


}
