/*
 * Bottom dialog for push settings. Three spinners pick quality, reverb and voice changer, and
 * three switches toggle bitrate adaptation, hardware acceleration and watermark. loadConfig opens
 * the preferences and loads stored values, so it must run before the getters or onCreateView for
 * those values to show. Each control updates its field, saves the whole set, and then notifies
 * OnSettingChangeListener. Quality is stored as a TXLiveConstants value and mapped to a spinner
 * row through QUALITY_TYPES; reverb and voice changer store the row index itself.
 */
package com.pritefen.live.ui.live;

import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;

import com.pritefen.live.R;
import com.tencent.rtmp.TXLiveConstants;

/**
 * 推流设置面板: 画质、码率自适应、硬件加速、水印、混响、变声。设置保存在本地, 下次开播沿用。
 */
public class PusherSettingFragment extends DialogFragment {

    private static final String SP_NAME = "pusher_setting";
    private static final String KEY_QUALITY = "quality";
    private static final String KEY_ADJUST_BITRATE = "adjust_bitrate";
    private static final String KEY_HW_ACC = "hw_acc";
    private static final String KEY_WATER_MARK = "water_mark";
    private static final String KEY_REVERB = "reverb";
    private static final String KEY_VOICE_CHANGER = "voice_changer";

    /**
     * QUALITY_NAMES[i] labels QUALITY_TYPES[i], so both arrays must keep the same length and
     * order.
     */
    private static final String[] QUALITY_NAMES = {"标清", "高清", "超清", "连麦大主播", "连麦小主播", "实时音视频"};
    private static final int[] QUALITY_TYPES = {
            TXLiveConstants.VIDEO_QUALITY_STANDARD_DEFINITION,
            TXLiveConstants.VIDEO_QUALITY_HIGH_DEFINITION,
            TXLiveConstants.VIDEO_QUALITY_SUPER_DEFINITION,
            TXLiveConstants.VIDEO_QUALITY_LINKMIC_MAIN_PUBLISHER,
            TXLiveConstants.VIDEO_QUALITY_LINKMIC_SUB_PUBLISHER,
            TXLiveConstants.VIDEO_QUALITY_REALTIEM_VIDEOCHAT
    };
    /** 下标即 TXLiveConstants.REVERB_TYPE_x */
    private static final String[] REVERB_NAMES = {"关闭混响", "KTV", "小房间", "大会堂", "低沉", "洪亮", "金属声"};
    /** 下标即 TXLiveConstants.VOICECHANGER_TYPE_x */
    private static final String[] VOICE_CHANGER_NAMES = {"关闭变声", "熊孩子", "萝莉", "大叔", "重金属", "感冒", "外国人", "困兽", "死肥仔", "强电流", "重机械", "空灵"};

    private int mQualityType = TXLiveConstants.VIDEO_QUALITY_SUPER_DEFINITION;
    private boolean mEnableAdjustBitrate = true;
    private boolean mHWAcc = false;
    private boolean mWaterMark = false;
    private int mReverbIndex = TXLiveConstants.REVERB_TYPE_0;
    private int mVoiceChangerIndex = TXLiveConstants.VOICECHANGER_TYPE_0;

    private SharedPreferences mPreferences;
    private OnSettingChangeListener mListener;

    public interface OnSettingChangeListener {
        void onWaterMarkChange(boolean isWaterMarkEnable);

        void onHwAccChange(boolean isHwAcc);

        void onAdjustBitrateChange(boolean isAdjustBitrate);

        void onQualityChange(int qualityType);

        void onReverbChange(int reverbType);

        void onVoiceChange(int voiceType);
    }

    /**
     * 读取上次保存的设置
     */
    public void loadConfig(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Each value is read with the current field as its default, so a missing key keeps the
        // default (super definition, bitrate adaptation on, the rest off).
        mQualityType = mPreferences.getInt(KEY_QUALITY, mQualityType);
        mEnableAdjustBitrate = mPreferences.getBoolean(KEY_ADJUST_BITRATE, mEnableAdjustBitrate);
        mHWAcc = mPreferences.getBoolean(KEY_HW_ACC, mHWAcc);
        mWaterMark = mPreferences.getBoolean(KEY_WATER_MARK, mWaterMark);
        mReverbIndex = mPreferences.getInt(KEY_REVERB, mReverbIndex);
        mVoiceChangerIndex = mPreferences.getInt(KEY_VOICE_CHANGER, mVoiceChangerIndex);
    }

    public void setOnSettingChangeListener(OnSettingChangeListener listener) {
        mListener = listener;
    }

    public int getQualityType() {
        return mQualityType;
    }

    public boolean isEnableAdjustBitrate() {
        return mEnableAdjustBitrate;
    }

    public boolean isHWAcc() {
        return mHWAcc;
    }

    public int getReverbIndex() {
        return mReverbIndex;
    }

    public int getVoiceChangerIndex() {
        return mVoiceChangerIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_pusher_setting, container, false);

        Spinner spQuality = view.findViewById(R.id.pusher_setting_sp_quality);
        spQuality.setAdapter(newAdapter(QUALITY_NAMES));
        // Selection is set without animation before the listener is attached. If the spinner still
        // reports its initial selection, the equality check in the listener ignores it.
        spQuality.setSelection(qualityPosition(mQualityType), false);
        spQuality.setOnItemSelectedListener(new SimpleItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Re-selecting the current quality neither saves nor calls back.
                if (QUALITY_TYPES[position] == mQualityType) return;
                mQualityType = QUALITY_TYPES[position];
                save();
                if (mListener != null) mListener.onQualityChange(mQualityType);
            }
        });

        Spinner spReverb = view.findViewById(R.id.pusher_setting_sp_reverb);
        spReverb.setAdapter(newAdapter(REVERB_NAMES));
        // The stored index is used directly as a row, so it must lie within REVERB_NAMES. The
        // voice changer spinner below has the same requirement.
        spReverb.setSelection(mReverbIndex, false);
        spReverb.setOnItemSelectedListener(new SimpleItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (position == mReverbIndex) return;
                mReverbIndex = position;
                save();
                if (mListener != null) mListener.onReverbChange(mReverbIndex);
            }
        });

        Spinner spVoice = view.findViewById(R.id.pusher_setting_sp_voice_changer);
        spVoice.setAdapter(newAdapter(VOICE_CHANGER_NAMES));
        spVoice.setSelection(mVoiceChangerIndex, false);
        spVoice.setOnItemSelectedListener(new SimpleItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (position == mVoiceChangerIndex) return;
                mVoiceChangerIndex = position;
                save();
                if (mListener != null) mListener.onVoiceChange(mVoiceChangerIndex);
            }
        });

        Switch swAdjustBitrate = view.findViewById(R.id.pusher_setting_sw_adjust_bitrate);
        swAdjustBitrate.setChecked(mEnableAdjustBitrate);
        // Switches follow the same pattern: update the field, save everything, then notify.
        swAdjustBitrate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mEnableAdjustBitrate = isChecked;
            save();
            if (mListener != null) mListener.onAdjustBitrateChange(isChecked);
        });

        Switch swHwAcc = view.findViewById(R.id.pusher_setting_sw_hw_acc);
        swHwAcc.setChecked(mHWAcc);
        swHwAcc.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mHWAcc = isChecked;
            save();
            if (mListener != null) mListener.onHwAccChange(isChecked);
        });

        Switch swWaterMark = view.findViewById(R.id.pusher_setting_sw_watermark);
        swWaterMark.setChecked(mWaterMark);
        swWaterMark.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mWaterMark = isChecked;
            save();
            if (mListener != null) mListener.onWaterMarkChange(isChecked);
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private ArrayAdapter<String> newAdapter(String[] names) {
        // Uses the platform's plain spinner row and dropdown layouts.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Maps a quality constant to its row. For example, VIDEO_QUALITY_HIGH_DEFINITION gives 1. An
     * unknown stored value falls back to row 0.
     */
    private static int qualityPosition(int qualityType) {
        for (int i = 0; i < QUALITY_TYPES.length; i++) {
            if (QUALITY_TYPES[i] == qualityType) return i;
        }
        return 0;
    }

    private void save() {
        // Does nothing until loadConfig has opened the preferences, so the changes stay in memory
        // only.
        if (mPreferences == null) return;
        mPreferences.edit()
                .putInt(KEY_QUALITY, mQualityType)
                .putBoolean(KEY_ADJUST_BITRATE, mEnableAdjustBitrate)
                .putBoolean(KEY_HW_ACC, mHWAcc)
                .putBoolean(KEY_WATER_MARK, mWaterMark)
                .putInt(KEY_REVERB, mReverbIndex)
                .putInt(KEY_VOICE_CHANGER, mVoiceChangerIndex)
                .apply();
    }

    /**
     * Supplies an empty onNothingSelected, so each spinner listener only overrides onItemSelected.
     */
    private abstract static class SimpleItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
