/*
 * Shows a footer image through Fresco, or hides the whole view for page type 0. When the final
 * image arrives, the listener resizes the drawee to the screen width. The height is scaled by the
 * image's aspect ratio, so the view never stretches or crops the picture. Intermediate images are
 * only logged. A failed load leaves the view at its laid-out size.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 权益详情页底部View
 */

public class FooterViewRights extends FrameLayout {


    private SimpleDraweeView mRightsBottomImg;



    /**
     * Page type that hides this footer instead of loading an image.
     */
    private static final int SELECTION = 0;

    public FooterViewRights(Context context) {
        this(context, null);
    }

    public FooterViewRights(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterViewRights(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.rights_foot_view_layout , this);
        mRightsBottomImg = (SimpleDraweeView) view.findViewById(R.id.rights_selection_expired_bottomImg);
    }


    public void updateView(int pageity , String url) {
        showByPageStyle(pageity ,url);
    }

    private void showByPageStyle(int pagetype , String url) {
        if (pagetype == SELECTION) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            loadImage(mRightsBottomImg, url);
        }
    }

    private void loadImage(final SimpleDraweeView simpleDraweeView, String url) {
        ControllerListener controllerListener =
                new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(
                            String id,
                            ImageInfo imageInfo,
                            Animatable anim) {
                        // With no image info there is no size to scale by, so the layout is left
                        // unchanged.
                        if (imageInfo == null) {
                            return;
                        }
                        int height = imageInfo.getHeight();
                        int width = imageInfo.getWidth();
                        int maxWidth = YHDXUtils.m_widthPixels;
                        // This cast assumes the drawee's parent in rights_foot_view_layout is a
                        // FrameLayout; any other parent type throws ClassCastException.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) simpleDraweeView.getLayoutParams();
                        layoutParams.width = maxWidth;
                        // E.g. m_widthPixels 1080 and an image 720×480 give times 1.5 and height
                        // 720.
                        float times = maxWidth * 1.0f / width;
                        layoutParams.height = (int) (height * times);
                        simpleDraweeView.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        // Progressive or intermediate frames do not resize the view; only
                        // onFinalImageSet does.
                        Logger.d("TAG", "Intermediate image received");
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // Failures are only printed, so the drawee keeps its previous size and
                        // content.
                        throwable.printStackTrace();

                    }
                };


        // The raw url is passed through ImageLoaderConfig.backgroundRuleStyle before parsing, so
        // the loaded URI is that method's result, not the argument itself.
        Uri uri_thumb = Uri.parse(ImageLoaderConfig.backgroundRuleStyle(url));
        DraweeController controller_thumb = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(uri_thumb)
                .build();
        simpleDraweeView.setController(controller_thumb);
    }
}
