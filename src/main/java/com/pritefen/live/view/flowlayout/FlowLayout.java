/*
 * Lays children out in rows from left to right, wrapping when the next child plus its margins
 * would pass the inner width. onMeasure builds the row lists and onLayout only reads them, so
 * layout depends on the preceding measure pass. Rows stack with no spacing, and each is as tall as
 * its tallest child. In single-row mode, children that do not fit are still measured but get
 * zero-size bounds.
 */
package com.pritefen.live.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子View从左到右排列，一行放不下时换到下一行。
 * setLeft(false)时每行水平居中；setSingRow(true)时只显示第一行，放不下的子View不再显示。
 */
public class FlowLayout extends ViewGroup {

    private boolean mLeft = true;
    private boolean mSingleRow = false;

    /**
     * 每一行的子View、行高和行宽，在onMeasure中算出，onLayout使用
     */
    private final List<List<View>> mLines = new ArrayList<>();
    private final List<Integer> mLineHeights = new ArrayList<>();
    private final List<Integer> mLineWidths = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param left true时每行靠左，false时每行居中
     */
    public void setLeft(boolean left) {
        if (mLeft != left) {
            mLeft = left;
            requestLayout();
        }
    }

    /**
     * @param singRow true时只显示一行
     */
    public void setSingRow(boolean singRow) {
        if (mSingleRow != singRow) {
            mSingleRow = singRow;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child fits on one row.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        mLines.clear();
        mLineHeights.clear();
        mLineWidths.clear();

        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int totalHeight = 0;
        boolean full = false;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Every visible child is measured, even after the single row is full, so each has a
            // current measured size.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (full) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // The emptiness test puts a child wider than the available space alone on its own row
            // instead of creating an empty row. Example: with 300 available and children 120, 120
            // and 100, 240 fits, but 240 + 100 = 340 does not, so the third child starts a new
            // row.
            if (!line.isEmpty() && lineWidth + childWidth > available) {
                if (mSingleRow) {
                    // 只显示一行：其余子View不参与布局
                    full = true;
                    continue;
                }
                mLines.add(line);
                mLineHeights.add(lineHeight);
                mLineWidths.add(lineWidth);
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                totalHeight += lineHeight;
                line = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            line.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last open row is added after the loop. With no visible children there are no rows,
        // and the height is just the padding.
        if (!line.isEmpty()) {
            mLines.add(line);
            mLineHeights.add(lineHeight);
            mLineWidths.add(lineWidth);
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
            totalHeight += lineHeight;
        }

        // EXACTLY uses the given width; otherwise the widest row plus padding is used, capped by
        // an AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(maxLineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Centring example: content width 300 and row width 240 give a left offset of 30. Math.max
        // keeps an over-wide row at the left edge.
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> laidOut = new ArrayList<>();
        for (int i = 0; i < mLines.size(); i++) {
            List<View> line = mLines.get(i);
            int lineHeight = mLineHeights.get(i);
            int left = getPaddingLeft();
            if (!mLeft) {
                left += Math.max(0, (contentWidth - mLineWidths.get(i)) / 2);
            }
            for (View child : line) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                laidOut.add(child);
            }
            // The next row starts below the tallest child of this row.
            top += lineHeight;
        }
        // 单行模式下放不下的子View不占位置
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only children skipped in single-row mode reach here; zero bounds keep them from
            // showing.
            if (child.getVisibility() != GONE && !laidOut.contains(child)) {
                child.layout(0, 0, 0, 0);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
