/*
 * A top-aligned poster dialog whose image is loaded from a URL with Fresco. When an image URL is
 * given, a tap on the image opens an invite web page with InviteSelectorWebActivity from the app's
 * current activity, records an analytics event and closes the dialog. A close area also dismisses
 * it, and a failed image load dismisses it on its own. dialogShow must be the entry point, because
 * it calls show() first so that onCreate has bound ivBg before the image and the tap handler are
 * attached.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.ui.inviteselector.InviteSelectorWebActivity;

import java.util.HashMap;

public class BBPosterDialog extends Dialog {
    private Context context;
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;
    @BindView(R.id.iv_bg)
    SimpleDraweeView ivBg;

    public BBPosterDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_bb_poster_layout);

        ButterKnife.bind(this);
    }


    /**
     * The order matters: the views only exist after show() has triggered onCreate, so setting the
     * image before show() would touch an unbound ivBg.
     */
    public void dialogShow(final String imgUrl, final String inviteFeaturedUrl) {
        show();
        setDialogWindowAttr();
        initShow();
        // With a null or empty imgUrl, nothing is loaded and the image gets no tap handler. Only
        // the close area can then dismiss the dialog.
        if(!TextUtils.isEmpty(imgUrl)){
            setControllerListener(ivBg, imgUrl);
            ivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // inviteFeaturedUrl is passed on exactly as given, and the page opens from
                    // whatever activity the app reports as current.
                    InviteSelectorWebActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), inviteFeaturedUrl);
                    // The event "invitemembers_event" carries invitetype_var = "popup", which tags
                    // this invite entry point for analytics.
                    HashMap<String,Object> variables = new HashMap<String, Object>();
                    variables.put("invitetype_var","popup");
                    YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(),
                            "invitemembers_event",variables);
                    dismiss();
                }
            });
        }

    }

    /**
     * Builds a controller from the URI that ImageLoaderConfig.backgroundStyle derives from
     * mImageUrl, with a listener that closes the dialog on failure. It also installs a new
     * hierarchy: white placeholder, default banner image on failure, FIT_XY scaling and a 100 ms
     * fade.
     */
    public void setControllerListener(SimpleDraweeView simpleDraweeView, String mImageUrl) {
        //设置监听器
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                // A load failure closes the whole dialog, so a poster that cannot load does not
                // stay on screen.
                throwable.printStackTrace();
                dismiss();
            }

            // Success needs no action, because the hierarchy already displays the final image.
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            }


            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }
        };

        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(mImageUrl));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(R.color.white)
                .setFailureImage(R.drawable.img_banner_default)
                .setPlaceholderImageScaleType (ScalingUtils.ScaleType.FIT_XY)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build();
        // The hierarchy is replaced on every call, so settings from an earlier call do not carry
        // over.
        simpleDraweeView.setHierarchy(hierarchy);

        simpleDraweeView.setController(controller);
    }


    /**
     * Only the gravity changes here, so width and height stay as the theme and layout set them.
     */
    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        getWindow().setAttributes(lp);
    }

    private void initShow() {

    }

    /**
     * Only rlClose is routed here, and any other id falls through the switch without effect.
     */
    @OnClick(R.id.rlClose)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rlClose:
                dismiss();
                break;
        }
    }
}
