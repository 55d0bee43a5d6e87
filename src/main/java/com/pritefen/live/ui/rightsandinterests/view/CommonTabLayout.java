/*
 * Horizontal tab bar whose tabs share the width equally. setTabData rebuilds one TextView per
 * CustomTabEntity, each click handler either switches tabs and calls onTabSelect or calls
 * onTabReselect, and updateTabStyles recolors text and swaps icons for the current tab.
 * dispatchDraw paints the indicator under the current tab after the children are drawn. Child i
 * always corresponds to mTabEntities entry i, because both are rebuilt together.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.ui.rightsandinterests.listener.CustomTabEntity;
import com.pritefen.live.ui.rightsandinterests.listener.OnTabSelectListener;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;

/**
 * 等分的横向 tab 栏：每个 tab 是一个 TextView，选中的 tab 文字变色并在底部画指示线。
 * setTextBold(position) 只把该位置的文字加粗，其余恢复常规。
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Holds a copy of the entities, so later changes to the caller's list do not affect the tabs.
     */
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index of the selected tab; it survives setTabData when still in range.
     */
    private int mCurrentTab = 0;
    private OnTabSelectListener mListener;

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorWidth = YHDXUtils.dip2px(20);
    private final int mIndicatorHeight = YHDXUtils.dip2px(2);
    private int mSelectColor;
    private int mUnselectColor;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // The view is a layout container that also paints, so the skip-draw flag is cleared.
        setWillNotDraw(false);
        mSelectColor = getResources().getColor(R.color.color_333333);
        mUnselectColor = getResources().getColor(R.color.color_999999);
        mIndicatorPaint.setColor(mSelectColor);
    }

    /**
     * 按给定顺序重建全部 tab，位置 i 对应列表第 i 项
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities.clear();
        if (tabEntities != null) {
            mTabEntities.addAll(tabEntities);
        }
        // Old tab views are dropped before the new ones are added so child indexes stay in step
        // with mTabEntities.
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            // The index is copied into a final local so each click handler keeps its own position.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setText(mTabEntities.get(i).getTabTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching updates the style before the listener runs, so the listener
                    // already sees the new tab as current.
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            // Width 0 with weight 1 gives each tab an equal share; with 4 tabs in 400px each gets
            // 100px.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // For example, if tab 2 was current and the new data has 2 tabs, the selection falls back
        // to tab 0.
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabStyles();
    }

    /**
     * 不回调监听；超出范围的位置忽略
     */
    public void setCurrentTab(int position) {
        // The range is checked against the child views, so calls before setTabData are ignored.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        mCurrentTab = position;
        updateTabStyles();
    }

    /**
     * Only the typeface changes and updateTabStyles never touches it, so bold stays on its tab
     * across selection changes; an out-of-range position makes every tab regular.
     */
    public void setTextBold(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setTextColor(selected ? mSelectColor : mUnselectColor);
            CustomTabEntity entity = mTabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // The icon is drawn above the text; an id of 0 leaves no icon.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no tabs there is no child at the current index, so no indicator is drawn.
        View current = getChildAt(mCurrentTab);
        if (current == null) {
            return;
        }
        // The indicator is centered horizontally on the tab and sits on the bottom edge; for a tab
        // spanning 0 to 180px with a 60px indicator it covers 60 to 120.
        float center = (current.getLeft() + current.getRight()) / 2f;
        canvas.drawRect(center - mIndicatorWidth / 2f, getHeight() - mIndicatorHeight,
                center + mIndicatorWidth / 2f, getHeight(), mIndicatorPaint);
    }
}
