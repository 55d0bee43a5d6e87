/*
 * A vertical panel, hidden at start, with a status text on top and a scrolling event log below
 * that takes the remaining height. setLogText replaces the status and appends to an event list
 * capped at 100, re-rendering the whole list each time. The static formatStatus, formatEvent and
 * join helpers are public, and PusherTroubleshootingFragment builds its text with them. A click
 * counter is kept for callers, which decide what each count means.
 */
package com.pritefen.live.ui.live.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.rtmp.TXLiveConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 播放/推流的可见日志: 上面是最近一次网络状态, 下面是事件列表
 */
public class TXPlayVisibleLogView extends LinearLayout {

    /** 事件码 998/999: 地址检查失败/通过 */
    public static final int EVENT_URL_CHECK_FAILED = 998;
    /**
     * For these two codes formatEvent prints the description with a fail or pass word in place of
     * the code.
     */
    public static final int EVENT_URL_CHECK_PASSED = 999;
    /**
     * This cap applies to this view's own list, which is separate from
     * PusherTroubleshootingFragment's.
     */
    private static final int MAX_EVENTS = 100;

    private TextView mTvStatus;
    private TextView mTvEvents;
    private ScrollView mScrollView;
    private final List<String> mEvents = new ArrayList<>();
    /**
     * The counter only goes up: neither clear nor any other method here resets it.
     */
    private int mCount;

    public TXPlayVisibleLogView(Context context) {
        this(context, null);
    }

    public TXPlayVisibleLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#99000000"));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        mTvStatus = newTextView(context);
        addView(mTvStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mScrollView = new ScrollView(context);
        mTvEvents = newTextView(context);
        mScrollView.addView(mTvEvents);
        // A height of 0 with weight 1 gives the scroll area all the height left after the status
        // text.
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Starts GONE; show(true) makes it visible.
        setVisibility(GONE);
    }

    private static TextView newTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        return textView;
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 点击日志按钮的次数, 调用方按次数切换显示方式
     */
    public void countUp() {
        mCount++;
    }

    public int getCount() {
        return mCount;
    }

    /**
     * status 不为空时刷新网络状态, event 不为空时追加一条事件
     */
    public void setLogText(Bundle status, Bundle event, int eventId) {
        if (status != null) {
            mTvStatus.setText(formatStatus(status));
        }
        if (event != null) {
            mEvents.add(formatEvent(event, eventId));
            // The oldest event is dropped after the add, so the 101st event evicts index 0.
            if (mEvents.size() > MAX_EVENTS) {
                mEvents.remove(0);
            }
            mTvEvents.setText(join(mEvents));
            // Posted so the scroll happens after the new text is laid out, keeping the newest
            // event in view.
            mScrollView.post(() -> mScrollView.fullScroll(FOCUS_DOWN));
        }
    }

    public void clear() {
        // The countUp counter is left unchanged.
        mEvents.clear();
        mTvStatus.setText("");
        mTvEvents.setText("");
    }

    /**
     * 网络状态: CPU、分辨率、网速、帧率、码率、缓存、服务器
     */
    public static String formatStatus(Bundle status) {
        // An absent int key reads as 0, and an absent string key reads as null, which is printed
        // as the word null. A resolution line reads like RES: 1280*720.
        return "CPU: " + status.getString(TXLiveConstants.NET_STATUS_CPU_USAGE)
                + "\nRES: " + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH) + "*" + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT)
                + "\nSPD: " + status.getInt(TXLiveConstants.NET_STATUS_NET_SPEED) + "Kbps"
                + "\nFPS: " + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_FPS)
                + "  GOP: " + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_GOP) + "s"
                + "\nARA: " + status.getInt(TXLiveConstants.NET_STATUS_AUDIO_BITRATE) + "Kbps"
                + "  VRA: " + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_BITRATE) + "Kbps"
                + "\nCACHE: " + status.getInt(TXLiveConstants.NET_STATUS_V_SUM_CACHE_SIZE)
                + "  DROP: " + status.getInt(TXLiveConstants.NET_STATUS_VIDEO_DROP)
                + "\nSVR: " + status.getString(TXLiveConstants.NET_STATUS_SERVER_IP);
    }

    /**
     * 一条事件: 时间 事件码 说明; 998/999 记为地址检查的结果
     */
    public static String formatEvent(Bundle event, int eventId) {
        // A new formatter is made on each call and stamps local time to the millisecond, for
        // example 14:03:07.215.
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        String msg = event.getString(TXLiveConstants.EVT_DESCRIPTION);
        // For the two check codes the line is the time, the description and a result word, with
        // the code left out. Other events read as the time, the event id, then the description.
        if (eventId == EVENT_URL_CHECK_FAILED) {
            return time + " " + msg + ": 失败";
        } else if (eventId == EVENT_URL_CHECK_PASSED) {
            return time + " " + msg + ": 通过";
        }
        return time + " " + eventId + " " + msg;
    }

    public static String join(List<String> lines) {
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            // A newline goes only between lines, so an empty list gives an empty string and a
            // single line has no trailing newline.
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(line);
        }
        return builder.toString();
    }
}
