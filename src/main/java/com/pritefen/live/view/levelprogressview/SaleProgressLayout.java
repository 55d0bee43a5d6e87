/*
 * Builds a horizontal sales track from built-in thresholds and a built-in sales amount. The
 * constructor sizes one cell per gap between thresholds and measures how far the amount reaches
 * along those cells. It passes these figures to a SaleProgressView wrapped in a LinearLayout, then
 * scrolls so the reached end comes into view. Widths here are in dp and are converted to pixels
 * only for layout params and scrolling.
 */
package com.pritefen.live.view.levelprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.pritefen.live.toast.util.DisplayUtil;
import com.pritefen.live.utils.DisplayMetricsUtils;

/**
 * func:进度条布局
 */
public class SaleProgressLayout extends HorizontalScrollView {

    private SaleProgressView saleProgressView;
    private LinearLayout linearLayout;

    private int screenWidth = 0;
    //进度条整体内边距
    private int padding = 12;
    //基础单元格宽度
    private int baseItemWidth = 50;
    //基础单元格变化宽度
    private int increaseWidth = 25;
    //进度条总宽度
    private int progressViewWidth = 0;
    //进度条view的高度
    private int progressViewHeight = 80;
    //当前等级金额
    private int currentSaleMoney = 6000;
    //当前进度条宽度
    private int currentProgressWidth = 0;

    /**
     * Amount thresholds in ascending order; awardProgress pairs one value with each threshold.
     */
    private int[] saleProgress = new int[]{0, 500, 1000, 2000, 5000, 15000, 20000, 30000, 50000,
        80000, 130000};
    private int[] awardProgress = new int[]{0, 3, 5, 10, 15, 20, 30, 40, 50, 60, 70};

    public SaleProgressLayout(Context context) {
        this(context, null);
    }


    public SaleProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SaleProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        screenWidth = DisplayMetricsUtils.getWidthPixels();
        saleProgressView = new SaleProgressView(context);
        // Ten gaps of 50 + 25·i dp add up to 1625 dp, and the last threshold adds three paddings,
        // 36 dp, for a 1661 dp track.
        for (int i = 0; i < saleProgress.length; i++) {
            if (i == saleProgress.length - 1) {
                progressViewWidth += padding * 3;
            } else {
                progressViewWidth += baseItemWidth + increaseWidth * i;
            }
        }
        FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(DisplayUtil.dip2px(context, progressViewWidth),
                DisplayUtil.dip2px(context, progressViewHeight));
        saleProgressView.setLayoutParams(layoutParams);
        // Adds a whole cell for each threshold the amount has reached, then the truncated share of
        // the first cell it falls inside. For 6000 that is 50+75+100+125 for 500 through 5000,
        // then (6000−5000)/(15000−5000) × 150 = 15, giving 365 dp. An amount at or above the last
        // threshold fills all 1625 dp.
        for (int j = 1; j < saleProgress.length; j++) {
            if (currentSaleMoney < saleProgress[j]) {
                int singleWidth = baseItemWidth + increaseWidth * (j - 1);
                //判断当前进度条在两个等级之间的比例
                currentProgressWidth = currentProgressWidth +
                    (int) ((double) (currentSaleMoney - saleProgress[j - 1]) / 1 /
                        (double) (saleProgress[j] - saleProgress[j - 1]) * singleWidth);
                break;
            } else {
                currentProgressWidth = currentProgressWidth + baseItemWidth +
                    increaseWidth * (j - 1);
            }
        }

        saleProgressView.init(baseItemWidth, increaseWidth, progressViewWidth, currentSaleMoney,
            currentProgressWidth, saleProgress, awardProgress);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams linearLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.addView(saleProgressView);
        addView(linearLayout, 0);
        scrollToMiddle();
    }

    //滑动到中间位置，或者固定等级的进度条
    public void scrollToMiddle() {
        // Scrolls only when the reached end lies beyond the full screen width, and then by enough
        // to put it at half the screen. The scroll is posted so it runs after layout.
        final int totalWidth = DisplayUtil.dip2px(getContext(), currentProgressWidth);
        if (totalWidth > screenWidth) {
            post(new Runnable() {
                @Override
                public void run() {
                    scrollBy(totalWidth - screenWidth / 2, 0);
                }
            });
        }
    }

}
