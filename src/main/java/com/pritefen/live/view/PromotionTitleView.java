/*
 * Title bar for promotion screens: it inflates its own layout, caches the left and right frames,
 * their icons and the title text, and lets callers set the title and the right icon, toggle the
 * right frame and fetch it to attach their own handling. The left frame is the only view wired
 * here, and clicking it finishes the hosting Activity.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.utils.StringUtils;

public class PromotionTitleView extends RelativeLayout implements View.OnClickListener{
    private FrameLayout fl_left, fl_right;
    private ImageView iv_left, iv_right;

    private TextView tv_title;

    public PromotionTitleView(Context context) {
        this(context, null);
    }

    public PromotionTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.promotion_title_view, this);
        fl_left = (FrameLayout) view.findViewById(R.id.fl_left);
        iv_left = (ImageView) view.findViewById(R.id.iv_left);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        fl_right = (FrameLayout) view.findViewById(R.id.fl_right);
        iv_right = (ImageView) view.findViewById(R.id.iv_right);
        // Only the left frame gets this listener; clicks on the right frame must be handled
        // through getRightView.
        fl_left.setOnClickListener(this);
    }

    public void setTitle(String title) {
        this.tv_title.setText(StringUtils.getString(title));
    }

    public void setRightImageResour(int resourID){
        iv_right.setImageResource(resourID);
    }

    public void setRightVisibility() {
        fl_right.setVisibility(View.VISIBLE);
    }

    /**
     * Uses INVISIBLE, not GONE, so the frame keeps its space and the title does not shift.
     */
    public void setRightInVisible() {
        fl_right.setVisibility(View.INVISIBLE);
    }

    public FrameLayout getRightView() {
        return fl_right;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Casts the context to Activity, so this bar must be inflated with an Activity context
            // or the click throws ClassCastException.
            case R.id.fl_left:
                ((Activity) getContext()).finish();
                break;
        }
    }

}
