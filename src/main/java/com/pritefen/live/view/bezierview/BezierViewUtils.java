/*
 * Animates a GoodsView flying from one view toward another and plays a GIF on the target view
 * through one shared instance. startAnimation reads both views' window positions, adds a GoodsView
 * to the parent and starts its flight. On the first call, or after desetry, it loads the GIF with
 * mControllerListener, which captures the Animatable and stops it at frame 60. Later calls restart
 * that captured Animatable when it is not running.
 */
package com.pritefen.live.view.bezierview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;

/**
 * 通过Fresco的动画监听控制购物车GIF的播放
 */
public class BezierViewUtils {

    /**
     * 静态的内存存储
     */
    private static volatile BezierViewUtils mInstante = null;

    private View mFloatView;
    private SimpleDraweeView mEndView;

    private long lastClickTime = 0;
    private final static String TAG = "BezierViewUtils";

    private boolean isPlay = false;
    /**
     * Set only by onFinalImageSet, so it stays null until the first GIF load finishes and calls
     * made before then load the GIF again.
     */
    private Animatable animation;

    private BaseControllerListener<ImageInfo> mControllerListener =
            new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo,
                                    Animatable anim) {
            if (anim != null) {
                // Kept so later startAnimation calls can restart this drawable without reloading
                // the resource.
                animation = anim;
                ((AnimatedDrawable2) anim).setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(AnimatedDrawable2 drawable) {
                        Log.e(TAG, "onAnimationStart()");
                    }

                    @Override
                    public void onAnimationStop(AnimatedDrawable2 drawable) {
                        Logger.e(TAG, "onAnimationStop()");
                    }

                    @Override
                    public void onAnimationReset(AnimatedDrawable2 drawable) {
                        Logger.e(TAG, "onAnimationReset()");
                    }

                    @Override
                    public void onAnimationRepeat(AnimatedDrawable2 drawable) {
                        Logger.e(TAG, "onAnimationRepeat()");
                    }

                    @Override
                    public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                        Logger.e(TAG, "onAnimationFrame()="+frameNumber);
                        // 播放到第60帧后停止
                        if (frameNumber >= 60){
                            isPlay = false;
                            anim.stop();
                        }
                    }
                });
            }
        }
    };

    /** 获取内存中保存的唯一BezierViewUtils对象
     * 本方法可实现单例模式
     * */
    public static BezierViewUtils getInstante() {
        // Double-checked locking on the volatile field lets only the first caller create the
        // instance while later calls skip the lock.
        if (mInstante == null) {
            synchronized (BezierViewUtils.class) {
                if (mInstante == null) {
                    mInstante = new BezierViewUtils();
                }
            }

        }
        return mInstante;
    }

    /**
     * 销毁方法
     */
    public void desetry(){
        // With animation null, the next startAnimation call loads the GIF again through
        // ImageLoader.
        animation = null;
    }

    public void startAnimation(ViewGroup parent, Context context, View startView,
                               View endView) {
        try {
            int[] startLocation = new int[2];
            startView.getLocationInWindow(startLocation);

            int[] endLocation = new int[2];
            endView.getLocationInWindow(endLocation);
            int mWidth = endView.getMeasuredWidth();

            GoodsView goodsView = new GoodsView(context);
            goodsView.setCircleStartPoint(startLocation[0], startLocation[1]);
            // The end point is endView's top edge at its horizontal center, e.g. left 300 and
            // width 80 give x 340.
            goodsView.setCircleEndPoint(endLocation[0] + mWidth / 2, endLocation[1]);

            parent.addView(goodsView);
            goodsView.startAnimation();

            // Only this branch casts endView to SimpleDraweeView, so endView must be one for the
            // GIF to load.
            if (animation == null){
                ImageLoader.loadGifResAuto(AppContext.getApp(), R.drawable.shopping_status,
                        (SimpleDraweeView) endView, mControllerListener);
                if (!isPlay){
                    isPlay = true;
                }
            }else {
                // A running GIF is left alone, so repeated calls during playback do not restart
                // it.
                if (!animation.isRunning()){
                    isPlay = true;
                    animation.start();
                }
            }
        }catch (Exception e){
            // Any exception here, including a failed cast, is logged and not rethrown.
            Logger.exception(e);
        }
    }
}
