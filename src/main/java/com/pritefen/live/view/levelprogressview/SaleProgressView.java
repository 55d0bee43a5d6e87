/*
 * Draws a horizontal sales progress bar. The reached part is yellow and the remainder grey, a
 * bitmap-backed label above the reached end shows the current sale amount, and a row of milestone
 * circles sits on the bar, each labelled below with a sale target and an award percentage. The
 * constructor converts the dp-valued size fields to pixels once and builds the paints. init then
 * supplies widths in dp, the amount and the two arrays, and schedules a redraw. Nothing is drawn
 * until init has given both arrays.
 */
package com.pritefen.live.view.levelprogressview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.pritefen.live.R;
import com.pritefen.live.toast.util.DisplayUtil;

public class SaleProgressView extends View {

    /**
     * The sizes from here down to currentSaleTextSize hold dp values until intPaint converts them
     * to pixels in place. intPaint runs only from the constructor, so the conversion happens once.
     */
    private int padding = 12;
    private int textPadding = 5;

    private Paint reachedPaint; //上半部分左边 画笔
    private Paint unReachedPaint; //上半部分右边 画笔
    private Paint reachedTextPaint;
    private Paint unReachTextPaint;
    private Paint currentSaleTextPaint;//当前销售额的画笔
    /**
     * These are parallel arrays: entry i of each labels milestone circle i, and index 0 is never
     * drawn. awardProgress must be at least as long as saleProgress, since the loop indexes both
     * up to saleProgress.length - 1.
     */
    private int[] saleProgress; //销售额 进度条数组
    private int[] awardProgress;//奖金 进度比例

    private int currentSaleMoney;//当前销售额

    private Bitmap textBg; //背景图片

    //要求统一 dp
    private int lineStartY = 35; //进度线开始 y 的位置
    private int lineStrokeWidth = 6; //直线粗细

    //小球半径
    private int circleRadius = 8;
    private int saleAwardTextSize = 14;
    private int currentSaleTextSize = 15;

    /**
     * ARGB hex strings, read by Color.parseColor in intPaint.
     */
    private final String reachedColor = "#FFFFE24C";
    private final String unReachColor = "#FF999999";
    private final String reachedTextColor = "#FF999999";
    private final String unReachTextColor = "#FF333333";
    private final String currentSaleTextColor = "#FFFFFFFF";

    /**
     * Set by init and converted from dp to pixels; currentProgressWidth is the reached length
     * measured from the left padding.
     */
    private int baseItemWidth = 0;
    private int increaseWidth = 0;
    private int progressViewWidth = 0;
    private int currentProgressWidth = 0;

    private Context context ;

    public SaleProgressView(Context context) {
        this(context,null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public SaleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Loaded once here; onDraw stretches it behind the current-amount label.
        textBg =  ((BitmapDrawable)getResources().getDrawable(R.drawable.bg_progresstext)).getBitmap();
        intPaint();

    }

    private void intPaint() {

        padding = dip2px(padding);
        textPadding = dip2px(textPadding);
        lineStartY = dip2px(lineStartY);
        lineStrokeWidth = dip2px(lineStrokeWidth);
        circleRadius = dip2px(circleRadius);

        saleAwardTextSize = dip2px(saleAwardTextSize);
        currentSaleTextSize = dip2px(currentSaleTextSize);

        reachedTextPaint = new Paint();
        reachedTextPaint.setAntiAlias(true);
        reachedTextPaint.setColor(Color.parseColor(reachedTextColor));
        reachedTextPaint.setDither(true);
        reachedTextPaint.setStyle(Paint.Style.FILL);
        reachedTextPaint.setTextSize(saleAwardTextSize);

        unReachTextPaint = new Paint();
        unReachTextPaint.setAntiAlias(true);
        unReachTextPaint.setColor(Color.parseColor(unReachTextColor));
        unReachTextPaint.setDither(true);
        unReachTextPaint.setStyle(Paint.Style.FILL);
        unReachTextPaint.setTextSize(saleAwardTextSize);

        currentSaleTextPaint = new Paint();
        currentSaleTextPaint.setAntiAlias(true);
        currentSaleTextPaint.setColor(Color.parseColor(currentSaleTextColor));
        currentSaleTextPaint.setDither(true);
        currentSaleTextPaint.setStyle(Paint.Style.FILL);
        currentSaleTextPaint.setTextSize(currentSaleTextSize);

        reachedPaint = new Paint();
        reachedPaint.setAntiAlias(true);
        reachedPaint.setColor(Color.parseColor(reachedColor));
        reachedPaint.setDither(true);
        reachedPaint.setStyle(Paint.Style.FILL);

        unReachedPaint = new Paint();
        unReachedPaint.setColor(Color.parseColor(unReachColor));
        unReachedPaint.setDither(true);
        unReachedPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

            // init supplies both arrays; until then the view draws nothing.
            if (saleProgress == null || awardProgress == null) {
                return;
            }

            // The grey track runs from the progress end to the view width less two paddings. The
            // yellow part is drawn after it, from the left padding to the same end, so the two
            // meet at currentProgressWidth + padding.
            RectF rectF1 = new RectF(currentProgressWidth + padding, lineStartY, progressViewWidth - padding * 2, lineStartY + lineStrokeWidth);
            canvas.drawRoundRect(rectF1, lineStrokeWidth / 2, lineStrokeWidth / 2, unReachedPaint);

            RectF rectF = new RectF(padding, lineStartY, currentProgressWidth + padding, lineStartY + lineStrokeWidth);
            canvas.drawRoundRect(rectF, lineStrokeWidth / 2, lineStrokeWidth / 2, reachedPaint);

            // A zero or negative amount draws no label.
            if(currentSaleMoney > 0){
                float sWidth = currentSaleTextPaint.measureText(String.valueOf(currentSaleMoney));
                // The label box is the text width plus one textPadding on each side, placed three
                // quarters left and one quarter right of the progress end. For example, a 40 px
                // text with a 10 px textPadding gives a 60 px box from end - 45 to end + 15.
                float left = currentProgressWidth + padding - (2 * textPadding + sWidth) * 0.75f;

                // The box bottom sits textPadding above the bar. Its top is one
                // currentSaleTextSize above the text baseline, which itself lies padding +
                // textPadding above the bar.
                RectF tvBgRect = new RectF(left, lineStartY - padding - currentSaleTextSize - textPadding, currentProgressWidth + padding + (sWidth + 2 * textPadding) * 0.25f, lineStartY - textPadding);
                canvas.drawBitmap(textBg, null, tvBgRect, currentSaleTextPaint);

                String saleDesc = currentSaleMoney + "";
                canvas.drawText(saleDesc, left + textPadding, lineStartY - padding - textPadding, currentSaleTextPaint);
            }


            // Centre x of the first circle: baseItemWidth past the left padding, shifted left by
            // one radius.
            int initX = padding + baseItemWidth - circleRadius; //第一个小球就是开始边距

            // The loop starts at 1, so circle i pairs with saleProgress[i] and awardProgress[i].
            for (int i = 1; i < saleProgress.length; i++) {

                Paint paint = reachedPaint;
                Paint textPaint = reachedTextPaint;

                // A circle whose x lies beyond the drawn progress end uses the grey paints.
                if (initX > currentProgressWidth + padding) {
                    //未达成的
                    paint = unReachedPaint;
                    textPaint = unReachTextPaint;
                }

                // Each circle is centred vertically on the bar's stroke.
                canvas.drawCircle(initX, lineStartY + lineStrokeWidth / 2, circleRadius, paint);

                float saleProgressDescWidth = textPaint.measureText(saleProgress[i] + "");
                float awardProgressDescWidth = textPaint.measureText(awardProgress[i] + "%");

                // Both labels are centred on the circle's x. The sale value's baseline is two
                // paddings below the bar top, and the award percentage sits one text size lower.
                canvas.drawText(saleProgress[i] + "", initX - saleProgressDescWidth / 2, lineStartY + padding * 2, textPaint);
                canvas.drawText(awardProgress[i] + "%", initX - awardProgressDescWidth / 2, lineStartY + padding * 2 + saleAwardTextSize, textPaint);

                // Gaps widen by increaseWidth at each step. With baseItemWidth 50 and
                // increaseWidth 10 (in pixels), circle 2 lands 60 right of circle 1, and circle 3
                // another 70 further.
                initX += baseItemWidth + increaseWidth * (i);

            }

    }




    /**
     * Widths arrive in dp and are converted here, while currentSaleMoney is drawn exactly as
     * given. invalidate schedules onDraw with the new values.
     */
    public void init(int baseItemWidth, int increaseWidth, int progressViewWidth, int currentSaleMoney,
                     int currentProgressWidth, int[] saleProgress, int[] awardProgress) {
        this.baseItemWidth = dip2px(baseItemWidth);
        this.increaseWidth = dip2px(increaseWidth);
        this.progressViewWidth = dip2px(progressViewWidth);
        this.currentProgressWidth = dip2px(currentProgressWidth);
        this.currentSaleMoney = currentSaleMoney;
        this.saleProgress = saleProgress;
        this.awardProgress = awardProgress;


        invalidate();
    }

    //dp to px
    private int dip2px(int dpValue) {
        // Converts using the context saved in the constructor.
        return DisplayUtil.dip2px(context, dpValue);
    }
}
