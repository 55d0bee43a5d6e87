/*
 * A GridLayoutManager that also carries a double speed ratio. The ratio is given to every
 * constructor and can be changed later through setSpeedRatio. Each constructor passes its other
 * arguments unchanged to the matching GridLayoutManager constructor.
 */
package com.pritefen.live.ui.product.third;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class SmoothScrollLayoutManager extends GridLayoutManager {
    /**
     * Set by each constructor and replaced by setSpeedRatio.
     */
    private double speedRatio;

    public SmoothScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, double ratio) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.speedRatio = ratio;
    }

    public SmoothScrollLayoutManager(Context context, int spanCount, double ratio) {
        super(context, spanCount);
        this.speedRatio = ratio;
    }

    public SmoothScrollLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, double ratio) {
        super(context, spanCount, orientation, reverseLayout);
        this.speedRatio = ratio;
    }

    public void setSpeedRatio(double ratio) {
        this.speedRatio = ratio;
    }


}
