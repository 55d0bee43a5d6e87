/*
 * Shows and dismisses an app-wide floating window that keeps a live stream playing outside the
 * player screens. setFloatView inflates the layout, binds the given player to its video view and
 * sets AppContext's isShowFloat flag. dismissLiveFloat removes the window by the same tag and
 * clears the flag. Tapping the window reopens the live room, and each time the window is shown the
 * player is bound again to its video view.
 */
package com.pritefen.live.ui.live.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.TrackUMEngine;
import com.pritefen.live.ui.live.LivePlayBackActivity;
import com.pritefen.live.ui.live.LivePlayerActivity;
import com.pritefen.live.ui.live.VideoPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class FloatViewUtil {
    public static void setFloatView(Activity activity, TXLivePlayer mLivePlayer, String liveRoomId) {
        // The flag is set before the window is created, so it stays true even if creation reports
        // failure; dismissLiveFloat resets it.
        AppContext.getApp().isShowFloat = true;
        ShowPattern showPattern = ShowPattern.FOREGROUND;

        // FOREGROUND keeps the window visible only while the app is in the foreground. The filter
        // hides it on the live player, video player and playback screens, so it does not sit over
        // those players.
        EasyFloat.with(activity)
                .setLayout(R.layout.layout_float_view_live, view -> {
                    Log.e("devlog", "float");
                    TXCloudVideoView videoView = view.findViewById(R.id.video_view);
                    mLivePlayer.setPlayerView(videoView);
                    view.findViewById(R.id.float_view).setOnClickListener(v -> {
                        // The click reopens the player screen for the same room through the
                        // live_room_id extra, then records the live attribute and an event.
                        Intent intent = new Intent(activity, LivePlayerActivity.class);

                        intent.putExtra("live_room_id", liveRoomId);
                        activity.startActivity(intent);
                        Log.e("devlog", "click");
                        LiveUtilsEngine.getInstante().setLiveAttribute("live", liveRoomId, "product");
                        LiveUtil.event("", "");
                    });
                })
                // 设置浮窗显示类型
                .setShowPattern(showPattern)
                // 设置吸附方式
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag("LiveFloat")
                // 设置浮窗是否可拖拽
                .setDragEnable(true)

                // 设置浮窗内是否存在EditText
                .hasEditText(false)

                // 设置浮窗的初始位置：右下角
                .setGravity(Gravity.RIGHT | Gravity.BOTTOM, 0, 0)

                .setFilter(LivePlayerActivity.class, VideoPlayerActivity.class, LivePlayBackActivity.class)

                // 设置浮窗生命周期监听回调
                .registerCallbacks(new OnFloatCallbacks() {
                    // 创建结果回调
                    @Override
                    public void createdResult(boolean isCreated, String msg, View view) {
                    }

                    // 浮窗显示时重新绑定播放画面
                    @Override
                    public void show(View view) {
                        // Rebinding here reattaches the stream to the window's video view each
                        // time the window becomes visible. A null view or any thrown exception is
                        // reported as a live_float_view_error tracking event instead of crashing.
                        try {
                            if (view == null) {
                                Map<String, Object> hashMap = new HashMap<>();
                                hashMap.put("error_info","view = null");
                                TrackUMEngine.getInstante().track("live_float_view_error",hashMap);
                                return;
                            }
                            TXCloudVideoView videoView = view.findViewById(R.id.video_view);
                            mLivePlayer.setPlayerView(videoView);
                        }catch (Exception e){
                            Map<String, Object> hashMap = new HashMap<>();
                            hashMap.put("error_info",e.toString());
                            TrackUMEngine.getInstante().track("live_float_view_error",hashMap);
                        }
                    }

                    // Hiding, dismissal, touch and drag events are ignored.
                    @Override
                    public void hide(View view) {
                    }

                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void touchEvent(View view, MotionEvent motionEvent) {
                    }

                    @Override
                    public void drag(View view, MotionEvent motionEvent) {
                    }

                    @Override
                    public void dragEnd(View view) {
                    }
                })
                .show();
    }

    public static void dismissLiveFloat() {
        // This tag must match the one given in setFloatView, or the window is not found. After
        // dismissal isShowFloat is cleared, so the window is known to be gone.
        EasyFloat.dismissAppFloat("LiveFloat");
        AppContext.getApp().isShowFloat = false;
        Log.e("devlog", "dismissLiveFloat");
    }
}
