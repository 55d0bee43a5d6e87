/*
 * Clips the layout and its children to a rounded rectangle supplied by an outline provider. The
 * radius is a fixed 10dp, converted to pixels once at construction.
 */
package com.pritefen.live.ui.live.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * 圆角 RelativeLayout: 子 View 按圆角裁剪
 */
public class RoundRelativeLayout extends RelativeLayout {

    private static final float DEFAULT_RADIUS_DP = 10f;

    private final float mRadius;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to px by screen density: at density 3.0 the radius is 30 px.
        mRadius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Width and height are read each time the outline is built, so after a resize the
                // same radius applies to the new size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        });
        // Without clipToOutline the outline only shapes the shadow, and children are drawn
        // unclipped.
        setClipToOutline(true);
    }
}
