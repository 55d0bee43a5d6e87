/*
 * Bottom-anchored dialog of switches for a live push session. Each option is kept in a field, and
 * changes are reported through OnMoreChangeListener. loadConfig should run before the getters are
 * read or the view is created, so that stored values apply. It also opens the preferences that
 * save writes to; without it, changes live only in memory. onCreateView seeds every switch from
 * its field, so reopening the dialog shows the current state. The host can flip private mode and
 * the orientation row while no view exists; the fields carry those changes into the next view.
 */
package com.pritefen.live.ui.live;

import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Switch;

import com.pritefen.live.R;

/**
 * 推流"更多"面板: 隐私模式、静音、横竖屏、镜像、闪光灯、调试信息、手动对焦、缩放、截图。
 * 镜像、调试、对焦、缩放和横竖屏保存在本地; 隐私模式、静音和闪光灯只对本次直播有效。
 */
public class PusherMoreFragment extends DialogFragment {

    /**
     * Preference keys for the five options that persist.
     */
    private static final String SP_NAME = "pusher_more";
    private static final String KEY_PORTRAIT = "portrait";
    private static final String KEY_MIRROR = "mirror";
    private static final String KEY_DEBUG_INFO = "debug_info";
    private static final String KEY_FOCUS = "focus";
    private static final String KEY_ZOOM = "zoom";

    /**
     * Private mode, mute and flash are never written to preferences, so each new fragment starts
     * with them off.
     */
    private boolean mPrivateMode = false;
    private boolean mMuteAudio = false;
    private boolean mPortrait = true;
    private boolean mMirror = false;
    private boolean mFlash = false;
    private boolean mDebugInfo = false;
    private boolean mFocus = true;
    private boolean mZoom = false;
    /**
     * Kept so that hideOrientationButton and showOrientationButton, called before the view exists,
     * still take effect when it is built.
     */
    private boolean mOrientationButtonVisible = true;

    private SharedPreferences mPreferences;
    private OnMoreChangeListener mListener;
    private Switch mSwPrivateMode;
    private View mOrientationLayout;

    public interface OnMoreChangeListener {
        void onOrientationChange(boolean isPortrait);

        void onPrivateModeChange(boolean isPrivateMode);

        void onMuteAudioChange(boolean isMute);

        void onMirrorChange(boolean isEnable);

        void onFlashLightChange(boolean isEnable);

        void onDebugInfoChange(boolean isDebugInfo);

        void onFocusChange(boolean isEnable);

        void onZoomChange(boolean isEnable);

        void onClickSnapshot();
    }

    /**
     * 读取上次保存的设置
     */
    public void loadConfig(Context context) {
        // Each value is read with the current field as its default, so a missing key keeps the
        // built-in value, for example portrait true and focus true.
        mPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mPortrait = mPreferences.getBoolean(KEY_PORTRAIT, mPortrait);
        mMirror = mPreferences.getBoolean(KEY_MIRROR, mMirror);
        mDebugInfo = mPreferences.getBoolean(KEY_DEBUG_INFO, mDebugInfo);
        mFocus = mPreferences.getBoolean(KEY_FOCUS, mFocus);
        mZoom = mPreferences.getBoolean(KEY_ZOOM, mZoom);
    }

    public void setMoreChangeListener(OnMoreChangeListener listener) {
        mListener = listener;
    }

    public boolean isPrivateMode() {
        return mPrivateMode;
    }

    public boolean isMuteAudio() {
        return mMuteAudio;
    }

    public boolean isPortrait() {
        return mPortrait;
    }

    public boolean isMirrorEnable() {
        return mMirror;
    }

    public boolean isFlashEnable() {
        return mFlash;
    }

    public boolean isDebugInfo() {
        return mDebugInfo;
    }

    public boolean isFocusEnable() {
        return mFocus;
    }

    public boolean isZoomEnable() {
        return mZoom;
    }

    /**
     * 系统打开了自动旋转时, 推流画面跟随屏幕方向
     */
    public boolean isActivityCanRotation(Context context) {
        try {
            // A value of 1 means the system auto-rotate setting is on. A missing setting counts as
            // off.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * 停止推流时退出隐私模式 (不回调)
     */
    public void closePrivateModel() {
        mPrivateMode = false;
        if (mSwPrivateMode != null) {
            // The listener is detached while the switch is unchecked, so onPrivateModeChecked does
            // not fire. The listener is then attached again, so later user taps still report.
            mSwPrivateMode.setOnCheckedChangeListener(null);
            mSwPrivateMode.setChecked(false);
            mSwPrivateMode.setOnCheckedChangeListener((buttonView, isChecked) -> onPrivateModeChecked(isChecked));
        }
    }

    /**
     * 屏幕跟随系统旋转时, 不用手动切换横竖屏
     */
    public void hideOrientationButton() {
        mOrientationButtonVisible = false;
        // The field changes even with no view, and onCreateView applies it when the view is built.
        if (mOrientationLayout != null) {
            mOrientationLayout.setVisibility(View.GONE);
        }
    }

    public void showOrientationButton() {
        mOrientationButtonVisible = true;
        if (mOrientationLayout != null) {
            mOrientationLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar before its content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_pusher_more, container, false);

        mSwPrivateMode = view.findViewById(R.id.pusher_more_sw_private_mode);
        // Each switch is checked before its listener is attached, so seeding the initial state
        // fires no callback and no save. The same order holds for every switch below.
        mSwPrivateMode.setChecked(mPrivateMode);
        mSwPrivateMode.setOnCheckedChangeListener((buttonView, isChecked) -> onPrivateModeChecked(isChecked));

        Switch swMute = view.findViewById(R.id.pusher_more_sw_mute_audio);
        swMute.setChecked(mMuteAudio);
        swMute.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mMuteAudio = isChecked;
            if (mListener != null) mListener.onMuteAudioChange(isChecked);
        });

        mOrientationLayout = view.findViewById(R.id.pusher_more_ll_portrait);
        mOrientationLayout.setVisibility(mOrientationButtonVisible ? View.VISIBLE : View.GONE);
        Switch swPortrait = view.findViewById(R.id.pusher_more_sw_portrait);
        swPortrait.setChecked(mPortrait);
        swPortrait.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPortrait = isChecked;
            // save writes all five persisted options together, not just the one that changed.
            save();
            if (mListener != null) mListener.onOrientationChange(isChecked);
        });

        Switch swMirror = view.findViewById(R.id.pusher_more_sw_mirror);
        swMirror.setChecked(mMirror);
        swMirror.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mMirror = isChecked;
            save();
            if (mListener != null) mListener.onMirrorChange(isChecked);
        });

        Switch swFlash = view.findViewById(R.id.pusher_more_sw_flash);
        swFlash.setChecked(mFlash);
        swFlash.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Flash changes are reported but not saved.
            mFlash = isChecked;
            if (mListener != null) mListener.onFlashLightChange(isChecked);
        });

        Switch swDebug = view.findViewById(R.id.pusher_more_sw_debug_info);
        swDebug.setChecked(mDebugInfo);
        swDebug.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mDebugInfo = isChecked;
            save();
            if (mListener != null) mListener.onDebugInfoChange(isChecked);
        });

        Switch swFocus = view.findViewById(R.id.pusher_more_sw_focus);
        swFocus.setChecked(mFocus);
        swFocus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mFocus = isChecked;
            save();
            if (mListener != null) mListener.onFocusChange(isChecked);
        });

        Switch swZoom = view.findViewById(R.id.pusher_more_sw_zoom);
        swZoom.setChecked(mZoom);
        swZoom.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mZoom = isChecked;
            save();
            if (mListener != null) mListener.onZoomChange(isChecked);
        });

        // Snapshot holds no state and only forwards the tap.
        view.findViewById(R.id.pusher_more_tv_snapshot).setOnClickListener(v -> {
            if (mListener != null) mListener.onClickSnapshot();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that closePrivateModel and the orientation methods do not touch views of a
        // destroyed layout.
        mSwPrivateMode = null;
        mOrientationLayout = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Stretches the dialog to full width and anchors it to the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Shared by the switch listener set in onCreateView and the one re-attached in
     * closePrivateModel.
     */
    private void onPrivateModeChecked(boolean isChecked) {
        mPrivateMode = isChecked;
        if (mListener != null) mListener.onPrivateModeChange(isChecked);
    }

    private void save() {
        // Does nothing until loadConfig has opened the preferences.
        if (mPreferences == null) return;
        // apply() commits in memory at once and writes to disk in the background.
        mPreferences.edit()
                .putBoolean(KEY_PORTRAIT, mPortrait)
                .putBoolean(KEY_MIRROR, mMirror)
                .putBoolean(KEY_DEBUG_INFO, mDebugInfo)
                .putBoolean(KEY_FOCUS, mFocus)
                .putBoolean(KEY_ZOOM, mZoom)
                .apply();
    }
}
