/*
 * Shows a fixed-size, centered reward dialog. Its top image is an animation played up to a set
 * frame, and the caller fills in the text. ButterKnife binds the views in onCreate, and show()
 * triggers onCreate on first display. So fillData must run only after the dialog has been created,
 * for example after dialogShow. fillData stores the index that the goto-school click later sends
 * in a TaskMsg, attaches both click listeners and starts loading the animation. The close and
 * goto-school buttons both dismiss the dialog.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.TaskMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.YHDXUtils;

public class TaskProcessDialog extends Dialog {

    /**
     * Context passed to the image loader; both constructors set it.
     */
    private Context mContext;
    @BindView(R.id.iv_top_gif)
    SimpleDraweeView ivTopGif;
    @BindView(R.id.tv_intro_first)
    TextView tvIntroFirst;
    @BindView(R.id.tv_intro_second)
    TextView tvIntroSecond;
    @BindView(R.id.tv_intro_third)
    TextView tvIntroThird;
    @BindView(R.id.tv_gold_reward)
    TextView tvGoldReward;
    @BindView(R.id.tv_gold_sub)
    TextView tvGoldSub;
    @BindView(R.id.tv_discount_reward)
    TextView tvDiscountReward;
    @BindView(R.id.tv_discount_sub)
    TextView tvDiscountSub;
    @BindView(R.id.ll_gold_reward)
    LinearLayout llGoldReward;
    @BindView(R.id.tv_goto_school)
    TextView tvGotoSchool;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Index from the latest fillData call. It is read when the button is clicked, so a later
     * fillData changes what the goto-school button publishes.
     */
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task_process_layout);
        ButterKnife.bind(this);
    }

    /**
     * Public entry point; it always uses the CustomDialogStyle theme.
     */
    public TaskProcessDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
        this.mContext = context;
    }

    private TaskProcessDialog(Context context, int style) {
        super(context, style);
        this.mContext = context;
    }

    /**
     * An empty or null reward or intro string leaves that view's current text in place rather than
     * clearing it.
     */
    public void fillData(String goldReward, String discountReward, String intro, String gotoSchool, int index) {
        this.currentIndex = index;

        if (!TextUtils.isEmpty(goldReward)) {
            tvGoldReward.setText(goldReward);
        }

        if (!TextUtils.isEmpty(discountReward)) {
            tvDiscountReward.setText(discountReward);
        }

        if (!TextUtils.isEmpty(intro)) {
            tvIntroSecond.setText(intro);
        }

        // INVISIBLE rather than GONE, so the button keeps its space in the layout when there is no
        // text.
        if (TextUtils.isEmpty(gotoSchool)) {
            tvGotoSchool.setVisibility(View.INVISIBLE);
        } else {
            tvGotoSchool.setVisibility(View.VISIBLE);
            tvGotoSchool.setText(YHDXUtils.getFormatResString(R.string.task_goto_school, gotoSchool));
        }

        // Runs on every call, but setting a listener replaces the previous one, so repeated
        // fillData calls do not stack handlers.
        setListener();

        // Once the animated resource is decoded, the returned animatable is cast to Fresco's
        // AnimatedDrawable2 so that a per-frame listener can be attached.
        ImageLoader.loadGifResAuto(mContext, R.drawable.task_complete, ivTopGif, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                final AnimatedDrawable2 animatable2 = (AnimatedDrawable2) animatable;
                animatable2.setAnimationListener(new AnimationListener() {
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
                        // Stops playback once the frame number reaches 19, so the animation plays
                        // through that frame and then stops instead of looping.
                        if (frameNumber >= 19) {
                            animatable2.stop();
                        }
                    }
                });
            }
        });
    }

    private void setListener() {
        tvGotoSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message carries the index saved by the most recent fillData and is published
                // before the dialog closes.
                new TaskMsg(currentIndex, 2).publish();
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * show() comes first because it creates the dialog and its window; the size and window
     * animation set afterwards override the theme defaults.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // 300 by 550 density-independent pixels, converted to screen pixels.
        lp.width = DisplayMetricsUtils.dip2px(300);
        lp.height = DisplayMetricsUtils.dip2px(550);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }
}
