/*
 * Draws the level track: a gradient line for the reached part, a grey line for the rest, one icon
 * per level centred at each cell boundary, and an optional partial segment that grows over one
 * second. Nothing is drawn until init supplies the layout in dp. init converts the values to
 * pixels, builds the gradient shader and starts the growth animation, and onDraw reads those
 * fields on each frame. The constructor loads the bitmaps before it sets up the paints, because
 * the icon radius comes from the first bitmap.
 */
package com.pritefen.live.view.levelprogressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.pritefen.live.R;
import com.pritefen.live.toast.util.DisplayUtil;

/**
 * func:进度条
 */
public class LevelProgressView extends View {

    private Context context;

    //进度条整体内边距
    private int padding = 0;
    //基础单元格宽度
    private int baseItemWidth = 0;
    //基础单元格变化宽度
    private int increaseWidth = 0;

    //进度条总宽度
    private int progressViewTotalWidth = 0;
    //进度条高度
    private int progressViewHeight = 0;
    //当前等级固定宽度
    private int currentLevelWidth = 0;

    //距离下个等级的宽度
    private float exceedLevelWidth = 0;
    //当前等级
    private int currentLevel;
    //进度数量
    private int progressLevelNum = 0;
    //进度线高度
    private int lineStrokeHeight = 2;
    //结束等级小圆圈的半径
    private float endCircleRadius = 1.5f;
    //等级图标半径
    private int circleRadius = 0;

    /**
     * Stroke paint with no colour of its own; init gives it a gradient shader, which colours the
     * reached lines.
     */
    private Paint reachedPaint;
    private Paint unReachedPaint;
    private Paint endCirclePaint;

    //进度条reached颜色渐变
    private LinearGradient reachedColor;
    private String reachedColorStart = "#FFE9E2A3";
    private String reachedColorEnd = "#FFC59F57";
    private String endCircleColor = "#FF9E762A";
    private String unReachColor = "#FFD8D8D8";

    /**
     * Seven icons per state, indexed by level. onDraw reads index i for each level, so at most
     * seven levels can be drawn.
     */
    private Bitmap[] levelReachBitmaps = new Bitmap[7];
    private Bitmap[] levelUnReachBitmaps = new Bitmap[7];

    private ValueAnimator objectAnimator;
    /**
     * Runs from 0 to 1 while the animation plays and scales the drawn length of the partial
     * segment.
     */
    private float fraction = 0;

    public LevelProgressView(Context context) {
        this(context, null);
    }


    public LevelProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LevelProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Order matters: initPaint reads levelReachBitmaps[0] to get circleRadius.
        initDrawable();
        initPaint();
    }

    //加载图标资源
    private void initDrawable() {
        BitmapDrawable drawable0 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level0_reach));
        levelReachBitmaps[0] = drawable0.getBitmap();
        BitmapDrawable drawable1 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level1_reach));
        levelReachBitmaps[1] = drawable1.getBitmap();
        BitmapDrawable drawable2 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level2_reach));
        levelReachBitmaps[2] = drawable2.getBitmap();
        BitmapDrawable drawable3 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level3_reach));
        levelReachBitmaps[3] = drawable3.getBitmap();
        BitmapDrawable drawable4 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level4_reach));
        levelReachBitmaps[4] = drawable4.getBitmap();
        BitmapDrawable drawable5 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level5_reach));
        levelReachBitmaps[5] = drawable5.getBitmap();
        BitmapDrawable drawable6 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level6_reach));
        levelReachBitmaps[6] = drawable6.getBitmap();

        BitmapDrawable unDrawable0 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level0_unreach));
        levelUnReachBitmaps[0] = unDrawable0.getBitmap();
        BitmapDrawable unDrawable1 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level1_unreach));
        levelUnReachBitmaps[1] = unDrawable1.getBitmap();
        BitmapDrawable unDrawable2 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level2_unreach));
        levelUnReachBitmaps[2] = unDrawable2.getBitmap();
        BitmapDrawable unDrawable3 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level3_unreach));
        levelUnReachBitmaps[3] = unDrawable3.getBitmap();
        BitmapDrawable unDrawable4 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level4_unreach));
        levelUnReachBitmaps[4] = unDrawable4.getBitmap();
        BitmapDrawable unDrawable5 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level5_unreach));
        levelUnReachBitmaps[5] = unDrawable5.getBitmap();
        BitmapDrawable unDrawable6 = (BitmapDrawable) (context.getResources().getDrawable(R.drawable.level6_unreach));
        levelUnReachBitmaps[6] = unDrawable6.getBitmap();
    }

    //初始化画笔
    private void initPaint() {
        // lineStrokeHeight and endCircleRadius start as dp defaults and are overwritten with pixel
        // values, so initPaint must run only once.
        lineStrokeHeight = dip2px(lineStrokeHeight);

        // Icon radius in pixels, taken from the level-0 bitmap and applied to every icon.
        circleRadius = levelReachBitmaps[0].getWidth() / 2;
        endCircleRadius = dip2px(endCircleRadius);

        reachedPaint = new Paint();
        reachedPaint.setAntiAlias(true);
        reachedPaint.setDither(true);
        reachedPaint.setStyle(Paint.Style.STROKE);
        reachedPaint.setStrokeWidth(lineStrokeHeight);

        unReachedPaint = new Paint();
        unReachedPaint.setColor(Color.parseColor(unReachColor));
        unReachedPaint.setAntiAlias(true);
        unReachedPaint.setDither(true);
        unReachedPaint.setStyle(Paint.Style.STROKE);
        unReachedPaint.setStrokeWidth(lineStrokeHeight);

        endCirclePaint = new Paint();
        endCirclePaint.setColor(Color.parseColor(endCircleColor));
        endCirclePaint.setAntiAlias(true);
        endCirclePaint.setDither(true);
        endCirclePaint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // progressLevelNum stays 0 until init runs, so a view drawn before init draws nothing.
        if (progressLevelNum == 0) {
            return;
        }
        //绘制当前等级reached颜色进度条
        progressViewHeight = getMeasuredHeight();
        canvas.drawLine(padding, progressViewHeight / 2,
            padding + currentLevelWidth, progressViewHeight / 2, reachedPaint);
        //绘制未达到等级颜色进度条
        canvas.drawLine(padding + currentLevelWidth, progressViewHeight / 2,
            progressViewTotalWidth - padding, progressViewHeight / 2, unReachedPaint);

        //绘制级别图标
        int level = padding;
        // x advances by the same cell widths the layout summed. With padding p and cells of 75 and
        // 105, three icons sit at p, p+75 and p+180, and a track of 180+2p ends the line at p+180.
        for (int i = 0; i < progressLevelNum; i++) {
            Bitmap levelBitmap = levelReachBitmaps[i];
            // Levels after currentLevel use the unreached icon; currentLevel itself counts as
            // reached.
            if (i > currentLevel) {
                levelBitmap = levelUnReachBitmaps[i];
            }
            // Shifting by the radius centres the bitmap on x and on the line.
            canvas.drawBitmap(levelBitmap, level - circleRadius, (progressViewHeight) / 2 - circleRadius, reachedPaint);
            level = level + baseItemWidth + increaseWidth * i;
        }

        //如果有超出当前等级
        if (exceedLevelWidth > 0) {
            // Drawn after the icons so it lies over them. It starts one icon radius past the
            // current icon's centre and grows to exceedLevelWidth as fraction goes from 0 to 1.
            canvas.drawLine(padding + currentLevelWidth + circleRadius, progressViewHeight / 2,
                padding + currentLevelWidth + circleRadius + exceedLevelWidth * fraction,
                progressViewHeight / 2, reachedPaint);
        }
    }

    /**
     * 初始化数据
     */
    public void init(int padding, int baseItemWidth, int increaseWidth, int progressWidth,
                     int currentLevelWidth, float exceedLevelWidth, int currentLevel, int progressLevelNum) {
        // Every argument except currentLevel and progressLevelNum is in dp. dip2px returns int, so
        // exceedLevelWidth becomes a whole number of pixels.
        this.padding = dip2px(padding);
        this.baseItemWidth = dip2px(baseItemWidth);
        this.increaseWidth = dip2px(increaseWidth);

        this.progressViewTotalWidth = dip2px(progressWidth);
        this.currentLevelWidth = dip2px(currentLevelWidth);
        this.exceedLevelWidth = dip2px(exceedLevelWidth);
        this.currentLevel = currentLevel;
        this.progressLevelNum = progressLevelNum;

        // The gradient runs from x 0 to the tip of the full partial segment, so reachedColorEnd
        // lands at the tip. CLAMP keeps that end colour beyond it.
        reachedColor = new LinearGradient(0, 0, this.padding + this.currentLevelWidth + circleRadius +
            this.exceedLevelWidth, 0,
            Color.parseColor(reachedColorStart), Color.parseColor(reachedColorEnd),
            Shader.TileMode.CLAMP);
        reachedPaint.setShader(reachedColor);
        // Any running animation is cancelled before a new one replaces it. When exceedLevelWidth
        // is 0, fraction is left as it was, but the partial segment is not drawn then.
        if (exceedLevelWidth > 0) {
            cancleAnimator();
            objectAnimator = ValueAnimator.ofFloat(0, 1);
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame stores the progress and requests a redraw.
                    fraction = animation.getAnimatedFraction();//获取当前运动百分比
                    invalidate();
                }
            });
            objectAnimator.setDuration(1000);
            objectAnimator.start();
        }
        // Redraws with the new values even when no animation starts.
        invalidate();
    }

    /**
     * Does nothing when no animation exists. It clears the reference, so a second call has no
     * effect.
     */
    public void cancleAnimator() {
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
    }

    /**
     * Converts dp to whole pixels using this view's context.
     */
    private int dip2px(float dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }

}
