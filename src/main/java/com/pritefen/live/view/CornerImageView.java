/*
 * Fresco drawee view that cuts chosen corners of its image into quarter circles. Each onDraw
 * renders the normal image into a fresh offscreen bitmap, erases the area outside a circle of
 * radius mRadius at every corner whose flag is set in mCorners, then copies the bitmap to the real
 * canvas. Radius and corner flags come from the CornerImageView styleable attributes in the
 * three-argument constructor; the one-argument constructor reads none, so mCorners stays 0 and no
 * corner is cut.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

public class CornerImageView extends SimpleDraweeView {

  private Paint mPaint;
  private Paint mPaint2;

  private int mRadius; // 角的弧度
  private int mCorners; // 要设置弧度的角

  private Movie mMovie;
  private long mMovieStart;
  private static final int COLORDRAWABLE_DIMENSION = 1;
  private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
  Bitmap mBitmap;
  BitmapShader bitmapShader;

  private int roundHeight = 20;//圆角的高度
  private int roundWidth = 20;//圆角的宽度

  public CornerImageView(Context context) {
    super(context);
  }

  public CornerImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CornerImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
    if (typedArray != null) {
      // 下标 1：弧度，下标 0：要设置弧度的角
      mRadius = typedArray.getInt(1, 0);
      // The attribute is converted from dp with dip2px and halved; if dip2px returns 60, the
      // radius is 30 px.
      mRadius = YHDXUtils.dip2px(mRadius)/2;
      mCorners = typedArray.getInt(0, 0);
      // Equal width and height keep each cut a circular arc.
      roundHeight = mRadius;
      roundWidth = mRadius;
      typedArray.recycle();
    }
  }

  private void init() {
    mPaint = new Paint();
    mPaint.setColor(Color.WHITE);
    mPaint.setAntiAlias(true);
    // DST_OUT clears the bitmap wherever the path is filled; the paint's color does not matter,
    // only its opacity.
    mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

    mPaint2 = new Paint();
    // Plain paint for copying the finished bitmap unchanged.
    mPaint2.setXfermode(null);
  }

  @Override
  public void onDraw(Canvas canvas) {
    mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas1 = new Canvas(mBitmap);
    // super.onDraw draws into the offscreen canvas so the corner cuts below affect only the
    // bitmap; mCorners 12, being 8 plus 4, cuts only the two top corners.
    super.onDraw(canvas1);
    // 角标志位：8 左上，4 右上，2 右下，1 左下
    if ((mCorners & 8) != 0) {
      drawLeftUp(canvas1);
    }
    if ((mCorners & 4) != 0) {
      drawRightUp(canvas1);
    }
    if ((mCorners & 2) != 0) {
      drawRightDown(canvas1);
    }
    if ((mCorners & 1) != 0) {
      drawLeftDown(canvas1);
    }
    canvas.drawBitmap(mBitmap, 0, 0, mPaint2);

    // Freed once copied, since each frame allocates its own bitmap.
    mBitmap.recycle();
  }

  /**
   * 画左上角
   */
  private void drawLeftUp(Canvas canvas) {
    // With radius 30 the path runs from (0,30) to the corner (0,0) to (30,0), then along the
    // circle inside the box 0,0,60,60 back to (0,30), enclosing only the sliver outside the
    // rounded edge.
    Path path = new Path();
    path.moveTo(0, roundHeight);
    path.lineTo(0, 0);
    path.lineTo(roundWidth, 0);
    path.arcTo(new RectF(0, // 左边
        0, // 上边
        roundWidth * 2, // 右边
        roundHeight * 2), // 下边
      -90, -90);
    path.close();
    canvas.drawPath(path, mPaint);
  }

  /**
   * 画左下角
   */
  private void drawLeftDown(Canvas canvas) {
    Path path = new Path();
    path.moveTo(0, getHeight() - roundHeight);
    path.lineTo(0, getHeight());
    path.lineTo(roundWidth, getHeight());
    path.arcTo(new RectF(0, // 左边
        getHeight() - roundHeight * 2, // 上边
        0 + roundWidth * 2, // 右边
        getHeight()), // 下边
      90, 90);
    path.close();
    canvas.drawPath(path, mPaint);
  }

  /**
   * 画右下角
   */
  private void drawRightDown(Canvas canvas) {
    Path path = new Path();
    path.moveTo(getWidth() - roundWidth, getHeight());
    path.lineTo(getWidth(), getHeight());
    path.lineTo(getWidth(), getHeight() - roundHeight);
    path.arcTo(new RectF(getWidth() - roundWidth * 2, // 左边
        getHeight() - roundHeight * 2, // 上边
        getWidth(), // 右边
        getHeight()), // 下边
      0, 90);
    path.close();
    canvas.drawPath(path, mPaint);
  }

  /**
   * 画右上边
   */
  private void drawRightUp(Canvas canvas) {
    Path path = new Path();
    path.moveTo(getWidth(), roundHeight);
    path.lineTo(getWidth(), 0);
    path.lineTo(getWidth() - roundWidth, 0);
    path.arcTo(new RectF(getWidth() - roundWidth * 2, // 左边
        0, // 上边
        getWidth(), // 右边
        roundHeight * 2 + 0), // 下边
      -90, 90);
    path.close();
    canvas.drawPath(path, mPaint);
  }
}
