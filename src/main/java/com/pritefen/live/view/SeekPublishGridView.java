/*
 * A GridView that, when its layout height is wrap_content, measures with a very large at-most
 * height so every row counts toward its own height instead of the grid scrolling inside itself;
 * the setters only store values.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

import com.pritefen.live.R;

public class SeekPublishGridView extends GridView {
    private boolean mLineEnable;
    private int mLineColor = R.color.common_line_gray;
    public int width = 0;

    public SeekPublishGridView(Context context) {
        super(context);
    }

    public SeekPublishGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekPublishGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * @param enable 是否绘制画线
     */
    public void setLineEnable(boolean enable) {
        this.mLineEnable = enable;
    }


    /**
     * @param color 设置分割线的颜色
     */
    public void setLineColor(int color) {
        mLineColor = color;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two
            // to stay within the remaining 30 bits.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
