/*
 * Draws 27 index labels in equal vertical slots and maps each touch to the slot under the finger.
 * dispatchTouchEvent sets mChoose and mShowBackground from the finger position and calls
 * invalidate. onDraw reads both fields to highlight the chosen label and tint the background.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritefen.live.utils.DisplayMetricsTools;

/**
 * 城市列表右侧的字母索引条：竖排画出#和A-Z，手指按下或滑过某个字母时通知监听者。
 */
public class LetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener mListener;
    /**
     * 当前按住的字母下标，-1表示没有按住
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowBackground = false;

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setTextSize(DisplayMetricsTools.dip2px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBackground) {
            canvas.drawColor(Color.parseColor("#20000000"));
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        if (height <= 0) return;
        // Each label gets an equal share of the padded height; with a content height of 540 px,
        // each of the 27 slots is 20 px.
        float singleHeight = height / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#FF3737") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            // Subtracting the mean of descent and ascent (ascent is negative) puts the vertical
            // middle of the text on the slot's center line.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2
                    - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Uses the same slot math as onDraw: a touch at y = 100 with no padding and a height of
        // 540 gives 100 / 540 * 27 = 5.0, so index 5, which is "E".
        int index = height <= 0 ? -1
                : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mShowBackground = true;
                // The listener fires only when the finger enters a different slot in range, so
                // moving within one letter sends a single callback; touches above or below the
                // labels are ignored.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mShowBackground = false;
                // Lifting the finger clears both the highlight and the background.
                mChoose = -1;
                invalidate();
                break;
            default:
                break;
        }
        // Returning true without calling super consumes every event, so the view receives the
        // whole gesture, but its onTouchEvent and any touch or click listeners are never called.
        return true;
    }
}
