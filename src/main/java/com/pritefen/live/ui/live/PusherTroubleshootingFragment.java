/*
 * Keeps the latest push status text and a rolling list of formatted events, and shows both in a
 * dialog pinned to the bottom of the screen. setLogText and clear update the stored text whether
 * or not the view exists. refresh copies that text into the views only while they exist, so
 * onCreateView shows whatever was recorded while the panel was closed. onDestroyView drops the
 * view references, after which updates only change the stored fields. Formatting and joining come
 * from TXPlayVisibleLogView's static helpers, so both panels print the same text.
 */
package com.pritefen.live.ui.live;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritefen.live.ui.live.view.TXPlayVisibleLogView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推流排错面板: 最近一次推流状态和推流事件日志。日志在面板关闭时也照常记录。
 */
public class PusherTroubleshootingFragment extends DialogFragment {

    /**
     * Cap on kept events: adding the 101st drops the oldest, so at most 100 remain.
     */
    private static final int MAX_EVENTS = 100;

    private String mStatusText = "";
    private final List<String> mEvents = new ArrayList<>();
    private TextView mTvStatus;
    private TextView mTvEvents;
    private ScrollView mScrollView;

    /**
     * status 不为空时刷新推流状态, event 不为空时追加一条事件 (998/999 为地址检查结果)
     */
    public void setLogText(Bundle status, Bundle event, int eventId) {
        if (status != null) {
            // Replaced, not appended: only the most recent status is kept.
            mStatusText = TXPlayVisibleLogView.formatStatus(status);
        }
        if (event != null) {
            mEvents.add(TXPlayVisibleLogView.formatEvent(event, eventId));
            if (mEvents.size() > MAX_EVENTS) {
                mEvents.remove(0);
            }
        }
        // Runs even when both bundles are null; refresh does nothing while no view exists.
        refresh();
    }

    public void clear() {
        mStatusText = "";
        mEvents.clear();
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#CC000000"));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        root.setPadding(padding, padding, padding, padding);

        mTvStatus = newTextView();
        root.addView(mTvStatus, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mScrollView = new ScrollView(getActivity());
        mTvEvents = newTextView();
        mScrollView.addView(mTvEvents);
        // The event area has a fixed height of 240dp, and the status text above it wraps its
        // content.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics());
        root.addView(mScrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Fills the new views with data gathered before the panel was opened.
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that refresh and any pending scroll post see null and skip the detached
        // views.
        mTvStatus = null;
        mTvEvents = null;
        mScrollView = null;
        super.onDestroyView();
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

    private TextView newTextView() {
        TextView textView = new TextView(getActivity());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        return textView;
    }

    private void refresh() {
        // Null before onCreateView and after onDestroyView; the three view fields are set and
        // cleared together, so one check covers all of them.
        if (mTvStatus == null) return;
        mTvStatus.setText(mStatusText);
        mTvEvents.setText(TXPlayVisibleLogView.join(mEvents));
        // Posted so the scroll runs after the new text is laid out; the inner null check covers a
        // view destroyed before the post runs.
        mScrollView.post(() -> {
            if (mScrollView != null) mScrollView.fullScroll(View.FOCUS_DOWN);
        });
    }
}
