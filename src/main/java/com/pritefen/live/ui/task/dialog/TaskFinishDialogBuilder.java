/*
 * Shows a completion dialog that plays an animated image and offers one button back to the task
 * home. initView loads the image through ImageLoader with a controller listener. Once the final
 * image is set, that listener attaches an animation listener that stops playback when frame 19 or
 * any later frame is drawn. The button sends "go_task_home" to the builder's listener. setNotice
 * ignores its argument, so this dialog shows no custom notice.
 */
package com.pritefen.live.ui.task.dialog;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.dialog.builder.DialogBuilder;

public class TaskFinishDialogBuilder extends DialogBuilder implements View.OnClickListener {


    private TextView tvGoTaskHome;

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_task_finish);
    }

    @Override
    public void initView() {
        SimpleDraweeView img = dialog.findViewById(R.id.iv_top_gif_task);
        tvGoTaskHome = dialog.findViewById(R.id.tv_go_task_home_task);
        // The frame limit can only be attached after the image has loaded, because the animatable
        // exists only inside onFinalImageSet.
        ImageLoader.loadGifResAuto(context, R.drawable.task_complete, img, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // The animatable is cast to AnimatedDrawable2 so a frame listener can be set on
                // it; the other four animation callbacks are left empty.
                super.onFinalImageSet(id, imageInfo, animatable);
                ((AnimatedDrawable2) animatable).setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(AnimatedDrawable2 drawable) {

                    }

                    @Override
                    public void onAnimationStop(AnimatedDrawable2 drawable) {

                    }

                    @Override
                    public void onAnimationReset(AnimatedDrawable2 drawable) {

                    }

                    @Override
                    public void onAnimationRepeat(AnimatedDrawable2 drawable) {

                    }

                    @Override
                    public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                        // The check uses >= rather than ==, so playback still stops if frame 19
                        // itself is skipped and a later frame arrives first.
                        if (frameNumber >= 19) {
                            animatable.stop();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tvGoTaskHome.setOnClickListener(this);
    }

    /**
     * Returns the builder unchanged and keeps the same chaining signature as the other dialog
     * builder.
     */
    public DialogBuilder setNotice(String notice) {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only tvGoTaskHome has this listener, so this check guards against nothing else.
        if (v.getId() == R.id.tv_go_task_home_task) {
            if (mListener != null) {
                mListener.onItemClick("go_task_home", null, 0);
            }
        }
    }
}
