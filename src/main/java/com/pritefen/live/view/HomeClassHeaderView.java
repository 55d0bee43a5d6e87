/*
 * Title bar with a back area on the left, a title and a tappable area on the right; callers set
 * the title text and attach click handlers to each side. Nothing is wired at construction, so taps
 * do nothing until a listener is set.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;

public class HomeClassHeaderView extends LinearLayout {
    private FrameLayout left_back;
    private TextView tv_title;
    private FrameLayout right;

    public HomeClassHeaderView(Context context) {
        this(context, null);
    }

    public HomeClassHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeClassHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this layout, so the three children are found inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_home_class, this);
        left_back = view.findViewById(R.id.left_back);
        tv_title = view.findViewById(R.id.tv_title);
        right = view.findViewById(R.id.right);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setLeftListener(OnClickListener listener) {
        left_back.setOnClickListener(listener);
    }

    /**
     * Replaces any earlier listener on the right area.
     */
    public void setRightListener(OnClickListener listener) {
        right.setOnClickListener(listener);
    }
}
