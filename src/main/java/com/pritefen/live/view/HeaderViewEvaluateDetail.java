/*
 * Header for an evaluation detail screen: it inflates its layout into itself and binds five child
 * views. fillData copies the reviewer's avatar and nickname, the product's image and title, and
 * the description from a response entity into those views. Text goes through
 * StringUtils.getString, and images go through ImageLoader with fixed size suffixes and default
 * drawables. loadCircleImage is a separate way to load a round avatar into any SimpleDraweeView:
 * it builds a Fresco controller and hierarchy directly and logs each load stage.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.live.utils.StringUtils;

/**
 * 评价详情头部
 */

public class HeaderViewEvaluateDetail extends LinearLayout {

    @BindView(R.id.iv_header)
    SimpleDraweeView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_product)
    SimpleDraweeView ivProduct;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public HeaderViewEvaluateDetail(Context context) {
        this(context, null);
    }

    public HeaderViewEvaluateDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderViewEvaluateDetail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation and binding happen once here, so the bound fields exist before fillData is
        // called.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_evaluate_detail, this);
        ButterKnife.bind(this, view);
    }

    /**
     * 设置数据
     */
    public void fillData(RespEvaluateDetailEntity respEvaluateDetailEntity) {
        // Reads the nested data bean directly, so the entity and its data must be non-null; the
        // five strings are pulled out first and then applied one view at a time.
        RespEvaluateDetailEntity.DataBean dataBean = respEvaluateDetailEntity.data;
        String avatar = dataBean.avatar;
        String nickName = dataBean.nickName;
        String merchandiseImage = dataBean.merchandiseImage;
        String merchandiseTitle = dataBean.merchandiseTitle;
        String description = dataBean.description;
        //头像
        ImageLoader.loadCircleImageView(avatar, ivHeader, "!/fw/180", R.drawable.img_avatar_default, 40, 40);

        //名字
        tvName.setText(StringUtils.getString(nickName));

        //商品
        ImageLoader.loadImageView(merchandiseImage, ivProduct, "!/fw/180", R.drawable.img_product_default1, 50, 50);
        // The product title and the description go through the same StringUtils.getString step as
        // the name before reaching their TextViews.
        tvProduct.setText(StringUtils.getString(merchandiseTitle));

        //描述
        tvDesc.setText(StringUtils.getString(description));
    }


    /**
     * @param image 头像地址
     * @description 加载圆形头像
     */
    public void loadCircleImage(String image, SimpleDraweeView imageView) {
        // The listener only writes log lines under the fresco tag and leaves the view untouched.
        ControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                // A null ImageInfo ends the callback without logging, which also keeps
                // getQualityInfo from being called on null.
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                // Width and height fill the first two %d slots and the quality level fills the
                // third; the two booleans fill the %s slots.
                Logger.d("fresco", String.format("Final image received! " +
                        "Size %d x %d, " +
                        "Quality level %d, good enough: %s, full quality: %s",
                        imageInfo.getWidth(),
                        imageInfo.getHeight(),
                        qualityInfo.getQuality(),
                        qualityInfo.isOfGoodEnoughQuality(),
                        qualityInfo.isOfFullQuality()));
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", String.valueOf(throwable.getMessage()) + "Error loading %s" + id);
            }
        };

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setCornersRadius(20);
        // The avatar URL first passes through ImageLoaderConfig.avatarStyle, and the request is
        // built from that URI with the avatar request settings.
        Uri uri = Uri.parse(ImageLoaderConfig.avatarStyle(image));
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener);
        ImageRequest imageRequest = ImageLoaderConfig.builderImageRerequst(uri, ImageLoaderConfig.builderAvatarRequest());
        // build() ties the controller to the listener and the request; nothing loads until the
        // controller is set on the view below.
        AbstractDraweeController mAbstractDraweeController = controller
                .setImageRequest(imageRequest)
                .build();
        // The hierarchy with rounding and the default avatar placeholder is installed before the
        // controller, so the placeholder shows and the circle applies as soon as loading begins.
        imageView.setHierarchy(new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .build());
        imageView.setController(mAbstractDraweeController);
    }
}
