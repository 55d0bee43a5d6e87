/*
 * Shows a full-width rule image, with its URL taken from the launching Intent's "url" extra, under
 * a white header. The view fields are bound before the base class's onCreate runs. initData then
 * sets the header and starts a Fresco load. When the final image arrives, the controller listener
 * resizes the image view so its height keeps the picture's aspect ratio at screen width.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;

/**
 * 优选晋级规则详情
 */
public class SelectionLevelDetailActivity extends BaseActivity {
    private Unbinder mBind;
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.rights_selection_level_detailImg)
    SimpleDraweeView mRightsSelectionLevelDetailImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and ButterKnife binding come before super.onCreate, so commonHeadView and the
        // image view are already set if the base onCreate reaches the overridden initData.
        setContentView(R.layout.activity_selection_level_detail);
        mBind = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setLayoutColor(R.color.white);
        commonHeadView.setTitle("晋级规则说明");
        // A missing "url" extra yields null, which is passed on unchanged to loadImage.
        String url = this.getIntent().getStringExtra("url");
        loadImage(mRightsSelectionLevelDetailImg, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }

    private void loadImage(SimpleDraweeView imageView, String urlvalue) {
        final SimpleDraweeView localImageView = imageView;
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo,
                                        Animatable anim) {
                // With no image info, the view keeps its layout-defined size.
                if (imageInfo == null) {
                    return;
                }
                int imageHeight = imageInfo.getHeight();
                // Despite its name, romoteHeight holds the image's width, and it is the divisor
                // for the scale factor.
                int romoteHeight = imageInfo.getWidth();
                int displayWidth = YHDXUtils.m_widthPixels;
                // Scale is screen width over image width: a 540×2000 image on a 1080 px screen
                // gives actL 2.0, so the view becomes 1080×4000.
                float actL = displayWidth * 1.0f / romoteHeight;
                // The cast requires the image view's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) localImageView.getLayoutParams();
                layoutParams.width = displayWidth;
                layoutParams.height = (int) (imageHeight * actL);
                localImageView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        // The raw URL is first rewritten by ImageLoaderConfig.backgroundRuleStyle, then parsed
        // into the Uri Fresco loads.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundRuleStyle(urlvalue));
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener).setUri(uri).build();
        imageView.setController(controller);
    }
}
