/*
 * Builds a horizontal level track from a rights response and scrolls it into view. init sizes one
 * cell per rank, each cell wider than the one before, and works out where the reached part of the
 * track ends. It hands these dp figures to a new LevelProgressView, which it wraps in a
 * LinearLayout. scrollToMiddle then scrolls so that the reached end sits near the screen's
 * horizontal centre. Calling init again throws away the previous track and its animation first, so
 * the layout holds at most one track at a time.
 */
package com.pritefen.live.view.levelprogressview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespRightsEntity;
import com.pritefen.live.toast.util.DisplayUtil;
import com.pritefen.live.utils.DisplayMetricsUtils;

import java.util.List;

/**
 * func:进度条布局
 */
public class LevelProgressLayout extends HorizontalScrollView {

    private Context context;
    private LevelProgressView levleProgressView;
    private LinearLayout rootLayout;

    private int screenWidth = 0;
    //进度条整体内边距
    private int padding = 12;
    //基础单元格宽度
    private int baseItemWidth = 75;
    //基础单元格变化宽度
    private int increaseWidth = 30;
    //进度条总宽度
    private int progressViewWidth = 0;
    //当前等级固定宽度
    private int currentLevelWidth = 0;
    //超出等级的宽度
    private float exceedLevelWidth = 0;

    /**
     * Icon width in dp, read from the level-0 reached bitmap and used for every icon.
     */
    private int circleWidth = 0;

    public LevelProgressLayout(Context context) {
        this(context, null);
    }

    public LevelProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LevelProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        screenWidth = DisplayMetricsUtils.getWidthPixels();
        BitmapDrawable drawable = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level0_reach));
        Bitmap circleBitmap = drawable.getBitmap();
        circleWidth = DisplayUtil.px2dip(context, circleBitmap.getWidth());
        // Padding grows by half an icon so that the first and last icons, which are centred on the
        // track's ends, fit inside it; a 24 dp icon makes it 12 + 12 = 24 dp.
        padding += circleWidth / 2;
    }

    public void init(RespRightsEntity.Data userProgressEntity) {
        if (userProgressEntity == null || userProgressEntity.progressBarList == null ||
            userProgressEntity.progressBarList.size() == 0) {
            return;
        }
        progressViewWidth = 0;
        currentLevelWidth = 0;
        exceedLevelWidth = 0;
        if (getScrollX() != 0) {
            scrollTo(0, 0);
        }

        // A previous init left a track behind, so its animator is stopped before removal.
        // HorizontalScrollView accepts only one direct child, so the old root must go before a new
        // one is added.
        if (rootLayout != null) {
            levleProgressView.cancleAnimator();
            rootLayout.removeView(levleProgressView);
            removeView(rootLayout);
            levleProgressView = null;
            rootLayout = null;
        }

        List<RespRightsEntity.Data.Rank> progressList = userProgressEntity.progressBarList;
        double currentAmount = Double.valueOf(userProgressEntity.relegationAmount);
        double upgradeAmount = Double.valueOf(userProgressEntity.upgradeAmount);

        int nextRankIndex = 0;
        // Cells widen by increaseWidth at each step. With four ranks and padding p the width is 75
        // + 105 + 135 + 2p dp, because the last rank adds only padding and no cell.
        for (int i = 0; i < progressList.size(); i++) {
            if (i == progressList.size() - 1) {
                progressViewWidth += padding * 2;
            } else {
                progressViewWidth += baseItemWidth + increaseWidth * i;
            }
            // nextRankIndex ends as the last index whose rank equals nextRank, and stays 0 when
            // none matches; nextRank must not be null.
            if (userProgressEntity.nextRank.equals(progressList.get(i).rank)) {
                nextRankIndex = i;
            }
        }
        levleProgressView = new LevelProgressView(context);
        FrameLayout.LayoutParams progressLayoutParams =
            new FrameLayout.LayoutParams(DisplayUtil.dip2px(context, progressViewWidth), ViewGroup.LayoutParams.MATCH_PARENT);
        levleProgressView.setLayoutParams(progressLayoutParams);

        int currentLevel = 0;
        // currentLevel becomes the last rank flagged isCurrently == 1, or 0 when no rank is
        // flagged.
        for (int i = 0; i < progressList.size(); i++) {
            if (progressList.get(i).isCurrently == 1) {
                currentLevel = i;
            }
        }
        Logger.e("LevelProgress", "currentLevel=" + currentLevel);
        // currentLevelWidth is the dp offset of the current icon from the first one; level 2 gives
        // 75 + 105 = 180.
        for (int j = 0; j < currentLevel; j++) {
            currentLevelWidth += baseItemWidth + increaseWidth * j;
        }
        // When relegation applies and the next rank is past the first, the reached line is carried
        // up to the rank just before nextRankIndex, and a partial segment is added toward
        // nextRankIndex.
        if (currentLevel != progressList.size() - 1 && userProgressEntity.isRelegation == 1 && nextRankIndex > 0) {
            for (int k = currentLevel; k < nextRankIndex - 1; k++) {
                currentLevelWidth += baseItemWidth + increaseWidth * k;
            }
            int exceedLevelItemWidth = baseItemWidth + increaseWidth * (nextRankIndex - 1);
            double nextLevelAmount = Double.valueOf(progressList.get(nextRankIndex).limitAmount);
            double exceedLevelAmount =
                nextLevelAmount - Double.valueOf(progressList.get(nextRankIndex - 1).limitAmount);
            // The partial length is the share of the gap already covered, scaled to the cell less
            // one icon width. A 1000 gap with upgradeAmount 250 in a 105 dp cell with 20 dp icons
            // gives 0.75 × 85 = 63.75 dp. When upgradeAmount is at least the gap, exceedLevelWidth
            // stays 0.
            if (exceedLevelAmount > upgradeAmount) {
                exceedLevelWidth =
                    (float) ((exceedLevelAmount - upgradeAmount) / exceedLevelAmount * (exceedLevelItemWidth - circleWidth));
                Logger.e("LevelProgress", "exceedLevelWidth=" + exceedLevelWidth);
            }
            // Icons up to the rank before nextRankIndex are then drawn as reached.
            currentLevel = nextRankIndex - 1;
        }

        // Every size is passed in dp; the view converts them to pixels.
        levleProgressView.init(padding, baseItemWidth, increaseWidth, progressViewWidth,
            currentLevelWidth, exceedLevelWidth, currentLevel, progressList.size());
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams linearLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(linearLayoutParams);
        rootLayout.addView(levleProgressView);
        addView(rootLayout, 0);
        scrollToMiddle();
    }

    //滑动到中间位置，或者固定等级的进度条
    public void scrollToMiddle() {
        // totalWidth is the pixel x where the reached part ends. When there is a partial segment,
        // that is the current icon's right edge plus the full length of the segment.
        int totalWidth;
        if (exceedLevelWidth > 0) {
            float viewWidth =
                padding + currentLevelWidth + circleWidth / 2 + exceedLevelWidth;
            totalWidth = DisplayUtil.dip2px(getContext(), viewWidth);
        } else {
            totalWidth = DisplayUtil.dip2px(getContext(), padding + currentLevelWidth);
        }
        final int middleWidth;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // The target is half the screen less the parent's right padding.
            middleWidth = screenWidth / 2 - parent.getPaddingRight();
        } else {
            middleWidth = screenWidth / 2;
        }
        if (totalWidth > middleWidth) {
            // The scroll is posted so it runs after the new track is laid out, because the scroll
            // view limits scrolling to its child's size. Scrolling by the excess puts the reached
            // end on the target.
            post(new Runnable() {
                @Override
                public void run() {
                    scrollBy(totalWidth - middleWidth, 0);
                }
            });
        }
    }

}
