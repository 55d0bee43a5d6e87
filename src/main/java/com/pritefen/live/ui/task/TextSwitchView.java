/*
 * Cycles through an array of strings in a TextSwitcher, animating each change with the switcher's
 * in and out animations. A java.util.Timer fires MyTask at a fixed rate, and MyTask posts message
 * 1 to MyHandler. The handler advances the index with wrap-around and shows that string. The timer
 * is cancelled on detach and rebuilt on attach using the stored interval. setResources must supply
 * a non-empty array before the first tick, because next and updateText read it.
 */
package com.pritefen.live.ui.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * Starting at -1 makes the first tick's next() return 0, so resources[0] is shown first.
     */
    private int index = -1;
    private String[] resources;
    private MyHandler mHandler;
    private Timer timer;
    /**
     * Interval in milliseconds, kept so onAttachedToWindow can reschedule; while it is 0 a
     * reattach schedules nothing.
     */
    private long stillTime;

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mHandler = new MyHandler(this);
        if (timer == null) {
            timer = new Timer();
        }
        // The factory supplies, through makeView, the TextViews that the switcher alternates
        // between.
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.task_in_animation));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.task_out_animation));
    }

    public void setResources(String[] resources) {
        this.resources = resources;
    }

    public void setTextStillTime(long time) {
        stillTime = time;
        if (timer != null) {
            // Schedules the switch task: first run after 1 ms, then every time ms. Each call adds
            // another task to the same timer, and time must be positive. While detached there is
            // no timer; attaching schedules the task then.
            timer.scheduleAtFixedRate(new MyTask(), 1, time);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
            // The text on show when the view was detached stays for a full interval.
            if (stillTime > 0) {
                timer.scheduleAtFixedRate(new MyTask(), stillTime, stillTime);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // A cancelled Timer cannot take new tasks, so it is nulled and onAttachedToWindow
            // creates a fresh one.
            timer.cancel();
            timer = null;
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // Index of the next text, wrapping around past the last entry
    public int next() {
        int nextIndex;
        nextIndex = index + 1;
        // Example with three entries: index 2 gives nextIndex 3, which is above 2, so it becomes
        // 0.
        if (nextIndex > resources.length - 1) {
            nextIndex = nextIndex - resources.length;
        }
        return nextIndex;
    }

    public void updateText() {
        // setIndex does no range check, so index must already lie within the array.
        setText(resources[index]);
    }

    @Override
    public View makeView() {
        TextView t = initTextView();
        // initTextView always sets FrameLayout params, so this cast holds.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) t.getLayoutParams();
        if (layoutParams == null) {
            Logger.e("", "");
        }
        return t;
    }

    private TextView initTextView() {
        TextView t = new TextView(getContext());
        t.setTextColor(getResources().getColor(R.color.color_333333));
        t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        // One ellipsized line keeps long strings from growing the switcher's height.
        t.setMaxLines(1);
        t.setSingleLine();
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        t.setLayoutParams(layoutParams);
        return t;
    }

    private class MyTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the timer's own thread, so the view update is handed to the handler's
            // thread instead of touching views here.
            mHandler.sendEmptyMessage(1);
        }
    }

    public static class MyHandler extends Handler {
        /**
         * The weak reference lets a detached view be collected even while messages are still
         * queued, and such messages are then dropped.
         */
        private final WeakReference<TextSwitchView> context;

        MyHandler(TextSwitchView context) {
            this.context = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    TextSwitchView view = context.get();
                    if (view != null) {
                        // The index must advance before updateText reads it.
                        view.setIndex(view.next());
                        view.updateText();
                    }
                    break;
            }
        }
    }
}
