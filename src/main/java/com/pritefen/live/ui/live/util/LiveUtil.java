/*
 * Static helpers for a live room. One helper looks up the room's info and opens the screen that
 * matches its status. The others send one-off requests, and their results are either published as
 * event messages or ignored. The room lookup is tagged "live_room", and earlier requests under
 * that tag are cancelled before it starts. Transport errors are turned into a failed
 * ResponseStatus and fed back into the same listener, so one toast branch handles both server and
 * network failures. Analytics events are sent only when an audience member enters a live or
 * playback screen, using values held by LiveUtilsEngine.
 */
package com.pritefen.live.ui.live.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.HomeTabPersonMsg;
import com.pritefen.live.common.event.msg.LiveCouponDataMsg;
import com.pritefen.live.common.event.msg.LiveCouponIconShowMsg;
import com.pritefen.live.common.event.msg.VideoIconShowMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.im.bean.ReqImShareFocuseEntity;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseCallback;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveGoShoppingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLiveRoomInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.protocol.entity.resp.ResLiveCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;
import com.pritefen.live.protocol.entity.resp.RespVideoIndexListEntity;
import com.pritefen.live.ui.authentication.LiveForeshowActivity;
import com.pritefen.live.ui.live.LiveFinishAudienceActivity;
import com.pritefen.live.ui.live.LivePlayBackActivity;
import com.pritefen.live.ui.live.LivePlayerActivity;
import com.pritefen.live.ui.live.LiveRecordingActivity;
import com.pritefen.live.ui.material.youshi.bean.ReqStatisticEntity;
import com.pritefen.live.ui.verification.VerficationActivity;
import com.pritefen.live.utils.NetworkUtils;

import java.util.HashMap;

import okhttp3.Call;

public class LiveUtil {

    /**
     * Convenience overload: treats the caller as audience, not anchor, and allows the playback or
     * finished screen when the room has ended.
     */
    public static void gotoOtherActivityByStatus(String liveRoomId,final Context mContext,String eventType) {
        gotoOtherActivityByStatus(liveRoomId, mContext, true, false,eventType);
    }

    /**
     * 根据直播间状态跳转到预告、直播、回放或结束页面
     */
    public static void gotoOtherActivityByStatus(final String liveRoomId,final Context mContext, final boolean gotoFinshAct, final boolean isAnchor,final String eventType) {
        // A null or empty id does nothing at all: no request is sent and no toast is shown.
        if (TextUtils.isEmpty(liveRoomId)) {
            return;
        }

        // Cancels earlier requests carrying the "live_room" tag, which is the same tag this
        // method's own request uses below.
        RequestHandler.cancalTag("live_room");
        HttpTaskListener liveRoomTaskListener = new HttpTaskListener<RespLiveRoomInfoEntity>(RespLiveRoomInfoEntity.class) {
            @Override
            public void onResponse(RespLiveRoomInfoEntity o, ResponseStatus status) {
                // Navigation needs all four checks to pass: transport success, a non-null body,
                // code equal to Constants.COMPLETE, and non-null data. Anything else goes to the
                // toast branch.
                if (ResponseStatus.isSucceed(status) && o != null && o.code == Constants.COMPLETE && o.data != null) {
                    // roomStatus picks the target screen. For example, 200 with isAnchor false
                    // opens LivePlayerActivity and then records an analytics event.
                    switch (o.data.roomStatus) {
                        case 100:
                            // Status 100 hands off to LiveForeshowActivity with the room id and
                            // videoUserId. mContext and eventType are not used on this path.
                            LiveForeshowActivity.gotoActivityNetTask(liveRoomId,o.data.videoUserId);
                            break;
                        case 200:
                            // Anchors go to the recording screen, and no analytics event is sent
                            // for them.
                            if (isAnchor) {
                                Intent intent = new Intent(mContext, LiveRecordingActivity.class);
                                intent.putExtra("live_room_id", liveRoomId);
                                setNewTask(mContext,intent);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, LivePlayerActivity.class);
                                intent.putExtra("live_room_id", liveRoomId);
                                setNewTask(mContext,intent);
                                mContext.startActivity(intent);
                                event(eventType,liveRoomId);
                            }
                            break;
                        // Statuses 300 and 400 share one branch. When gotoFinshAct is false,
                        // neither status opens anything.
                        case 300:
                        case 400:
                            if (gotoFinshAct) {
                                // A recorded file id decides the screen. A null liveRoomRecord or
                                // an empty fileId opens the finished page instead of playback.
                                if (o.data.liveRoomRecord != null && !TextUtils.isEmpty(o.data.liveRoomRecord.fileId)) {
                                    // This must be set before event() below, because event() reads
                                    // livetype_var, so the event is sent with "playback".
                                    LiveUtilsEngine.getInstante().setLivetype_var("playback");
                                    Intent intent = new Intent(mContext, LivePlayBackActivity.class);
                                    intent.putExtra("live_room_id", liveRoomId);
                                    setNewTask(mContext,intent);
                                    mContext.startActivity(intent);
                                    event(eventType,liveRoomId);
                                } else {
                                    // The finished page gets no room id extra, unlike the other
                                    // three screens.
                                    Intent intent = new Intent(mContext, LiveFinishAudienceActivity.class);
                                    setNewTask(mContext,intent);
                                    mContext.startActivity(intent);
                                }
                            }
                            break;

                        // Any status other than 100, 200, 300 or 400 shows the generic server
                        // error toast.
                        default:
                            ToastUtils.showToast(R.string.server_error);
                            break;
                    }

                } else {
                    // The status message is shown when present; an empty one falls back to the
                    // generic server error string.
                    if (!TextUtils.isEmpty(status.msg)) {
                        ToastUtils.showToast(status.msg);
                    } else {
                        ToastUtils.showToast(R.string.server_error);
                    }
                }
            }

        };
        RequestHandler.getLiveRoomInfo(new ReqLiveRoomInfoEntity(liveRoomId), liveRoomTaskListener, "live_room", new ResponseCallback(liveRoomTaskListener) {
            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    Logger.exception(e);
                    // Logging happens before the null check, and a null exception or empty message
                    // ends here without calling the listener.
                    if (e == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(e.getMessage())) {
                        return;
                    }
                    int equalIndex = TextUtils.indexOf(e.getMessage().toString(), "=");
                    if (equalIndex == -1) {
                        return;
                    }
                    String msgCode = e.getMessage().toString().substring(equalIndex + 1);
                    if (TextUtils.equals(String.valueOf(401), msgCode)) {
                        VerficationActivity.gotoTaskActivity(AppContext.getApp());
                        return;
                    }
                    // A message ending in 500066 returns silently: no listener call and no toast.
                    if (TextUtils.equals(String.valueOf(500066),msgCode)){
                        return;
                    }
                    // Every other code builds a failure status with code -500 and PARSER_ERROR.
                    // Its message depends on whether a network is currently open.
                    ResponseStatus status = new ResponseStatus();
                    status.code = -500;
                    status.status = ResponseStatus.STATUS.PARSER_ERROR;
                    if (NetworkUtils.isOpenNetwork()) {
                        status.msg = AppContext.getApp().getString(R.string.server_error);
                    } else {
                        status.msg = AppContext.getApp().getString(R.string.error_network_page);
                    }
                    BaseResp resp = null;
                    // Creates an empty response of the listener's own class by reflection so it
                    // can carry msg and code. If instantiation throws, resp stays null.
                    try {
                        resp = (BaseResp) mHttpTaskListener.getCls().newInstance();
                        if (resp != null) {
                            resp.msg = status.msg;
                            resp.code = status.code;
                        }
                    } catch (InstantiationException e1) {
                        e1.printStackTrace();
                    } catch (IllegalAccessException e1) {
                        e1.printStackTrace();
                    } finally {
                        // In finally, so the listener is called even when reflection fails. With a
                        // null resp, onResponse takes its toast branch because o is null.
                        mHttpTaskListener.onResponse(resp, status);
                    }
                } catch (Exception e1) {
                }
            }
        });
    }

    public static boolean isRear = false;


    /**
     * Reads three values from the LiveUtilsEngine singleton and tracks them as "live_event". Any
     * exception is printed and swallowed, so a tracking failure cannot interrupt the navigation
     * that called it.
     */
    public static void event(String eventName,String roomId) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("livetype_var", LiveUtilsEngine.getInstante().getLivetype_var());
            map.put("liveid_var", LiveUtilsEngine.getInstante().getLiveid_var());
            map.put("liveroompattern_var", LiveUtilsEngine.getInstante().getLiveroompattern_var());
            HashMap hashMap = YiGuanAnalysisEngine.getInstance().buildHashMap(map);
            YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "live_event", hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starting an activity from an Application context requires FLAG_ACTIVITY_NEW_TASK. Activity
     * contexts are left unchanged, so the new screen joins the caller's task.
     */
    private static void setNewTask(Context mContext,Intent intent){
        if (mContext instanceof Application){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * 获取优惠券信息
     * @param roomId
     */
    public static void getLiveCouponData(String roomId) {
        // Always publishes a LiveCouponDataMsg. The payload is null when the request fails, the
        // body is null, or its msg is empty.
        RequestHandler.getLivCouponData(new ReqLiveRoomInfoEntity(roomId), new HttpTaskListener<ResLiveCouponEntity>(ResLiveCouponEntity.class) {
            @Override
            public void onResponse(ResLiveCouponEntity resLiveCouponEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && resLiveCouponEntity != null && !TextUtils.isEmpty(resLiveCouponEntity.msg)) {
                    new LiveCouponDataMsg(resLiveCouponEntity).publish();
                }else {
                    new LiveCouponDataMsg(null).publish();
                }
            }
        }, null);
    }

    /**
     * 去购物
     * @param liveRoomId
     */
    public static void liveGoShopping(String liveRoomId){
        // Fire-and-forget request: the response is ignored, and the call passes no tag.
        RequestHandler.liveGoShopping(new ReqLiveGoShoppingEntity(liveRoomId, "5"), new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity o, ResponseStatus status) {
            }
        },null);
    }

    /**
     * 推送分享以及关注消息
     * @param type
     * @param liveRoomId
     */
    public static void sendShareFocuse(int type,String liveRoomId){
        // Fire-and-forget request: success and failure are handled the same way, by doing nothing.
        RequestHandler.sendImShareFocuse(new ReqImShareFocuseEntity(liveRoomId,type), new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity o, ResponseStatus status) {
            }
        },null);
    }

    /**
     * 获取发现页标签
     * @param type 1 发布视频图标； 2 首页头像列表
     */
    public static void getDiscoverTag(int type){
        // A type other than 1 or 2 still sends the request but publishes nothing. Failures publish
        // nothing for either type.
        RequestHandler.getIndexTag(new ReqNullEntity(), new HttpTaskListener<RespVideoIndexListEntity>(RespVideoIndexListEntity.class) {
            @Override
            public void onResponse(RespVideoIndexListEntity obj, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && obj !=null && obj.data != null){
                    if (type == 1){
                        new VideoIconShowMsg(obj.data.videoPublishMark).publish();
                    }else if (type == 2){
                        new HomeTabPersonMsg(obj.data.avatarList).publish();
                    }
                }
            }
        },null);
    }

    /**
     * 获取直播间浮标优惠券
     * @param liveRoomId
     */
    public static void getLiveCoupon(String liveRoomId){
        RequestHandler.getLiveCoupon(new ReqLiveRoomInfoEntity(liveRoomId), new HttpTaskListener<RespLiveCouponEntity>(RespLiveCouponEntity.class) {
            @Override
            public void onResponse(RespLiveCouponEntity obj, ResponseStatus status) {
                // The icon message is published only when a non-empty image url arrives; otherwise
                // subscribers hear nothing.
                if (ResponseStatus.isSucceed(status) && obj != null && obj.data != null && !TextUtils.isEmpty(obj.data.couponImgUrl)){
                    new LiveCouponIconShowMsg(1,obj.data.couponImgUrl).publish();
                }
            }
        },null);
    }

    /**
     * 直播间人数统计接口
     * @param liveRoomId   直播间Id
     * @param userId
     * @param action
     * @param inNum
     * @param outNum
     */
    public static void sendImStatistic(String liveRoomId,String userId,int action,int inNum,String outNum){
        // Fire-and-forget request: the response is ignored whether it succeeds or fails.
        RequestHandler.postLiveMemberStatistic(new ReqStatisticEntity(liveRoomId, userId, action, inNum, outNum), new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity o, ResponseStatus status) {

            }
        },null);
    }

}
