/*
 * A GridView whose measured height grows to fit all rows and that can draw cell separators.
 * onMeasure passes a very large AT_MOST height so every row is laid out. When lines are enabled,
 * dispatchDraw draws the children and then right-edge and bottom lines chosen by each cell's
 * position. Finally it adds vertical lines for the empty slots of an unfilled last row.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.pritefen.live.R;
import com.pritefen.live.utils.DisplayMetricsUtils;

/**
 * 高度随内容展开、可绘制单元格分割线的gridview
 */

public class MyGridView extends GridView {

    private boolean mLineEnable = false;
    private int mLineColor = R.color.common_line_gray;

    /**
     * Vertical lines are shortened by this many dp at their top and at their bottom, converted
     * through DisplayMetricsUtils.dip2px.
     */
    public int width = 0;//竖线上下两端的缩进(dp)

    public void setWidth(int width){
        this.width = width;
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineEnable(boolean isEnable) {
        mLineEnable = isEnable;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size it
        // can carry. AT_MOST with that size lets the grid report its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mLineEnable || getChildCount() == 0) {
            return;
        }

        View firstView = getChildAt(0);
        // The column count is derived from widths. For example, a 1080 px grid with 360 px cells
        // gives 3 columns.
        int column = getWidth() / firstView.getWidth();
        int childCount = getChildCount();
        Paint linePaint;
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(getContext().getResources().getColor(mLineColor));
        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);
            // A row-end cell gets only a bottom line, a cell in an unfilled last row gets only a
            // right line, and any other cell gets both. For example, with 7 cells in 3 columns,
            // cells 2 and 5 end rows and cell 6 is past 7 - 1 = 6, so it gets only a right line.
            if ((i + 1) % column == 0) {
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(),
                        cellView.getBottom(), linePaint);
            } else if ((i + 1) > childCount - (childCount % column)) {
                canvas.drawLine(cellView.getRight(), cellView.getTop()+ DisplayMetricsUtils.dip2px(width),
                        cellView.getRight(), cellView.getBottom() - DisplayMetricsUtils.dip2px(width), linePaint);
            } else {
                canvas.drawLine(cellView.getRight(), cellView.getTop() + DisplayMetricsUtils.dip2px(width),
                        cellView.getRight(), cellView.getBottom() - DisplayMetricsUtils.dip2px(width), linePaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(),
                        cellView.getBottom(), linePaint);
            }
        }
        // Adds one vertical line per empty slot, stepping right from the last cell by one cell
        // width. For example, 7 cells in 3 columns leave 2 slots and give 2 lines.
        if (childCount % column != 0) {
            for (int j = 0; j < (column - childCount % column); j++) {
                View lastView = getChildAt(childCount - 1);
                canvas.drawLine(lastView.getRight() + lastView.getWidth() * j, lastView.getTop() + DisplayMetricsUtils.dip2px(width),
                        lastView.getRight() + lastView.getWidth() * j, lastView.getBottom() - DisplayMetricsUtils.dip2px(width), linePaint);
            }
        }
    }
}
