package com.pritefen.live.view.stickyheaderviewpager.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pritefen.live.R;
import com.pritefen.live.utils.DisplayMetricsTools;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的标题栏：每页一个文字标签，平分宽度，选中页下方画指示条并随翻页滑动。
 * 标题取自setTitle传入的列表；没有设置时取适配器的getPageTitle。
 * 标签放在LinearLayout类型的mTabStrip里(调用方会通过反射读取它调整标签边距，名称和类型不要改)。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final SlidingTabStrip mTabStrip;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    private final List<String> mTitles = new ArrayList<>();
    private final InternalViewPagerListener mPageListener = new InternalViewPagerListener();

    private int mSelectedTextColor;
    private int mNormalTextColor;
    private final float mTextSize;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mSelectedTextColor = getResources().getColor(R.color.custom_red);
        mNormalTextColor = getResources().getColor(R.color.color_333333);
        mTextSize = 15;
        mTabStrip = new SlidingTabStrip(context);
        mTabStrip.setSelectedIndicatorColors(mSelectedTextColor);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 指示条颜色，选中标签的文字使用同一颜色；传入多个颜色时按标签位置循环取用
     */
    public void setSelectedIndicatorColors(int... colors) {
        if (colors == null || colors.length == 0) return;
        mSelectedTextColor = colors[0];
        mTabStrip.setSelectedIndicatorColors(colors);
        updateTabTextColors();
    }

    /**
     * 翻页事件转发给这个监听者
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
            viewPager.addOnAdapterChangeListener(mPageListener);
        }
        populateTabStrip();
    }

    /**
     * 设置标题并重建标签
     */
    public void setTitle(List<String> titles) {
        mTitles.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        populateTabStrip();
    }

    /**
     * 更新标题文字；数量不变时保留现有标签(及其边距)，只改文字
     */
    public void refresh(List<String> titles) {
        if (titles == null || titles.size() != mTabStrip.getChildCount()) {
            setTitle(titles);
            return;
        }
        mTitles.clear();
        mTitles.addAll(titles);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View child = mTabStrip.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setText(titles.get(i));
            }
        }
    }

    private CharSequence getTabTitle(int position) {
        if (position < mTitles.size()) {
            return mTitles.get(position);
        }
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        if (adapter != null && position < adapter.getCount()) {
            CharSequence title = adapter.getPageTitle(position);
            return title == null ? "" : title;
        }
        return "";
    }

    private void populateTabStrip() {
        mTabStrip.removeAllViews();
        int count = mTitles.size();
        if (count == 0 && mViewPager != null && mViewPager.getAdapter() != null) {
            count = mViewPager.getAdapter().getCount();
        }
        for (int i = 0; i < count; i++) {
            TextView tabView = createTabView(getContext());
            tabView.setText(getTabTitle(i));
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            mTabStrip.addView(tabView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        int current = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        mTabStrip.onViewPagerPageChanged(current, 0f);
        updateTabTextColors();
    }

    private TextView createTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        textView.setSingleLine(true);
        int padding = DisplayMetricsTools.dip2px(10);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    private void updateTabTextColors() {
        int selected = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View child = mTabStrip.getChildAt(i);
            child.setSelected(i == selected);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selected ? mSelectedTextColor : mNormalTextColor);
            }
        }
    }

    /**
     * 把选中的标签滚动到可见范围
     */
    private void scrollToTab(int tabIndex, float positionOffset) {
        int tabStripChildCount = mTabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedChild = mTabStrip.getChildAt(tabIndex);
        int targetScrollX = selectedChild.getLeft() + Math.round(positionOffset * selectedChild.getWidth());
        targetScrollX -= (getWidth() - selectedChild.getWidth()) / 2;
        scrollTo(Math.max(0, targetScrollX), 0);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = mTabStrip.getChildCount();
            if (position >= 0 && position < tabStripChildCount) {
                mTabStrip.onViewPagerPageChanged(position, positionOffset);
                scrollToTab(position, positionOffset);
            }
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            updateTabTextColors();
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            // 只有在没有固定标题时，标签数量才取决于适配器
            if (mTitles.isEmpty()) {
                populateTabStrip();
            }
        }
    }

    /**
     * 标签容器：在选中标签下方画指示条，翻页时指示条在相邻标签之间按偏移量过渡
     */
    static class SlidingTabStrip extends LinearLayout {
        private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mIndicatorHeight;
        private int[] mIndicatorColors = new int[]{0xFFFF0000};
        private int mSelectedPosition;
        private float mSelectionOffset;

        SlidingTabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            mIndicatorHeight = DisplayMetricsTools.dip2px(2);
        }

        void setSelectedIndicatorColors(int... colors) {
            mIndicatorColors = colors;
            invalidate();
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            invalidate();
        }

        private int colorAt(int position) {
            return mIndicatorColors[position % mIndicatorColors.length];
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int childCount = getChildCount();
            if (childCount == 0 || mSelectedPosition >= childCount) {
                return;
            }
            View selectedTitle = getChildAt(mSelectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = colorAt(mSelectedPosition);
            if (mSelectionOffset > 0f && mSelectedPosition < childCount - 1) {
                View nextTitle = getChildAt(mSelectedPosition + 1);
                left = (int) (mSelectionOffset * nextTitle.getLeft() + (1.0f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * nextTitle.getRight() + (1.0f - mSelectionOffset) * right);
                if (mSelectionOffset >= 0.5f) {
                    color = colorAt(mSelectedPosition + 1);
                }
            }
            mIndicatorPaint.setColor(color);
            int height = getHeight();
            canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
        }
    }
}
