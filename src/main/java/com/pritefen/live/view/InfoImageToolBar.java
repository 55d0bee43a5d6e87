/*
 * A row-style bar made of a left label and icon, a right text or a circular avatar, and optional
 * top and bottom divider lines. Each constructor stores the context and then calls initView.
 * initView inflates view_infoimagebar into this layout, binds the child fields through
 * ButterKnife, and applies any infoBar attributes from XML. The public setters and getters then
 * act on those bound children, so none of them can be used before initView has run. Avatars are
 * loaded through Fresco with circular rounding and a default image.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

public class InfoImageToolBar  extends LinearLayout {
    @BindView(R.id.select_line_top)
    View mSelectLineTopView;
    @BindView(R.id.select_left_tv)
    TextView mSelectLeftText;
    @BindView(R.id.select_right_tv)
    TextView mSelectRightText;
    @BindView(R.id.select_right_iv)
    ImageView mSelectRightImage;
    @BindView(R.id.select_line_bottom)
    View mSelectLineBottomView;
    @BindView(R.id.select_bar_bg)
    RelativeLayout mSelectBarBgLayout;
    @BindView(R.id.select_right_layout)
    RelativeLayout mSelectRightLayout;
    @BindView(R.id.select_avatar_iv)
    SimpleDraweeView mSelectAvatarImage;
    @BindView(R.id.select_left_iv)
    ImageView mSelectLeftImage;

    /**
     * Set before initView in every constructor, because initView uses it to inflate the layout and
     * to read the styled attributes.
     */
    private Context mContext;

    /**
     * The code-only constructor passes null attributes, so the children keep the visibility and
     * text defined in the inflated layout.
     */
    public InfoImageToolBar(Context context) {
        super(context);
        mContext = context;
        initView(null);
    }

    public InfoImageToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public InfoImageToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    /**
     * Sets the background on the inner bar layout, not on this LinearLayout itself.
     */
    public void setBackgrounds(int resourceId) {
        mSelectBarBgLayout.setBackgroundResource(resourceId);
    }

    /**
     * Inflating with this as the root attaches the children directly to this bar. ButterKnife.bind
     * must come after the inflate, because the views are looked up in the inflated tree.
     */
    private void initView(AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_infoimagebar, this);

        ButterKnife.bind(this);

        // Attributes are read by index, each with a default. If an attribute is absent, the top
        // line is shown, the bottom line is hidden and the avatar stays off.
        if (attrs != null) {
            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.infoBar);
            Boolean lineTopVisibility = a.getBoolean(10, true);
            Boolean lineBottomVisibility = a.getBoolean(1, false);
            CharSequence leftTextContent = a.getText(4);
            CharSequence rightTextContent = a.getText(8);
            Boolean rightTextColor = a.getBoolean(9, true);
            Boolean avatarVisibility = a.getBoolean(0, false);
            Drawable drawable = a.getDrawable(2);
            if (drawable != null)
                mSelectLeftImage.setBackground(drawable);
            // Avatar mode hides the right text with GONE, so it takes no space. A false value
            // changes nothing and leaves the layout's own visibility in place.
            if (avatarVisibility) {
                mSelectAvatarImage.setVisibility(VISIBLE);
                mSelectRightText.setVisibility(GONE);
            }


            if (!TextUtils.isEmpty(leftTextContent))
                mSelectLeftText.setText(leftTextContent);
            // The darker text color is applied only when XML supplies right text. Text set later
            // through setRightText keeps whatever color is current.
            if (!TextUtils.isEmpty(rightTextContent)) {
                mSelectRightText.setText(rightTextContent);
                mSelectRightText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
            }


            // Both divider lines are set in both branches, so the XML values fully decide their
            // visibility.
            if (lineTopVisibility) {
                mSelectLineTopView.setVisibility(VISIBLE);
            } else {
                mSelectLineTopView.setVisibility(GONE);
            }
            if (lineBottomVisibility) {
                mSelectLineBottomView.setVisibility(VISIBLE);
            } else {
                mSelectLineBottomView.setVisibility(GONE);
            }

            // Returns the TypedArray to the system. It must come after every read above.
            a.recycle();
        }
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setSelectRightImage(int visibility) {
        mSelectRightImage.setVisibility(visibility);
    }

    /**
     * 加载图片头像
     *
     * @param avatarUrl
     */
    public void setAvatarinfo(String avatarUrl) {
        // A null or empty URL falls back to the bundled default avatar, loaded as a circle through
        // ImageLoader. Any other value goes through the Fresco request below.
        if (!TextUtils.isEmpty(avatarUrl)) {
            loadCircleImage(avatarUrl, mSelectAvatarImage);
        } else {
            ImageLoader.loadImageResAsCircle(AppContext.getApp(), R.drawable.img_avatar_default, mSelectAvatarImage);
        }
    }

    /**
     * Builds a listener that only logs, circular rounding, a controller for the request and a new
     * hierarchy. The hierarchy uses the default avatar as both placeholder and failure image, with
     * center-crop scaling. Each call replaces the hierarchy and controller on the given view, so
     * calling it again with a new URL discards the earlier request.
     */
    public void loadCircleImage(String imageUrl, SimpleDraweeView view) {
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // Fresco may report a null image info. Returning early avoids reading quality data
                // from null.
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", "Final image received! Size %d x %d"
                                + "Quality level %d, good enough: %s, full quality: %s"
                                + imageInfo.getWidth()
                                + imageInfo.getHeight()
                                + qualityInfo.getQuality()
                                + qualityInfo.isOfGoodEnoughQuality()
                                + qualityInfo.isOfFullQuality());
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", throwable.getMessage() + "Error loading %s" + id);
            }
        };


        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setCornersRadius(20);

        // The URL passes through ImageLoaderConfig.avatarStyle before it is parsed, so the request
        // may differ from the raw argument.
        Uri imageUri = Uri.parse(ImageLoaderConfig.avatarStyle(imageUrl));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setImageRequest(ImageLoaderConfig.builderImageRerequst(imageUri, ImageLoaderConfig.builderAvatarRequest()))
                .build();

        // 使用GenericDraweeHierarchyBuilder创建DraweeHierarchy
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setRoundingParams(roundingParams)
                .setPlaceholderImage(R.drawable.img_avatar_default)
                .setFailureImage(R.drawable.img_avatar_default)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        view.setHierarchy(hierarchy);
        view.setController(controller);
    }

    /**
     * 设置右边的文字
     *
     * @param rightText
     */
    public void setRightText(String rightText) {
        mSelectRightText.setText(rightText);
    }

    /**
     * Exposes the internal TextView so callers can style it directly. Such changes bypass the
     * attribute logic in initView.
     */
    public TextView getRightView() {
        return mSelectRightText;
    }

    /**
     * Returns the right-side container, the same view that setRightOnClickListener attaches to.
     */
    public View getLayout() {
        return mSelectRightLayout;
    }

    /**
     * Returns the current text as a String, which is an empty string when no text is set.
     */
    public String getRightText() {
        return mSelectRightText.getText().toString();
    }

    /**
     * The check is by string equality against the common_select resource, so the row counts as
     * empty only while its right text matches that placeholder exactly.
     */
    public boolean isEmpty() {
        return TextUtils.equals(mSelectRightText.getText().toString(), YHDXUtils.getResString(R.string.common_select));
    }

    /**
     * Clicks are registered on the right-side container, not on the whole bar.
     */
    public void setRightOnClickListener(View.OnClickListener listener) {
        mSelectRightLayout.setOnClickListener(listener);
    }
}
