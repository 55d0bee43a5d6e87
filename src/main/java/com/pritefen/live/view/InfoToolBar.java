/*
 * A configurable info row. It has a left label with an optional red dot, a right text or a
 * circular avatar, a secondary right block with its own text and icon, and optional top and bottom
 * divider lines. Each constructor stores the context and calls initView. initView inflates
 * view_infobar, binds the fields through ButterKnife, and then applies infoBar attributes from
 * XML. After that, the public setters change individual children at run time. No setter works
 * before binding, because the fields are null until then. Avatars load through Fresco with
 * circular rounding and a default image.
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

public class InfoToolBar extends LinearLayout {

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
    /**
     * The red dot beside the left label. It is set from XML in initView and can be changed later
     * with setLeftRedHot.
     */
    @BindView(R.id.select_left_iv_dot)
    ImageView mIvLeftRedHot;
    /**
     * The secondary right block. It holds mTvRight and mIvRight and is hidden unless the XML
     * enables it.
     */
    @BindView(R.id.select_rl_right_info)
    RelativeLayout mRlInfo;
    @BindView(R.id.select_tv_right)
    TextView mTvRight;
    @BindView(R.id.select_iv_right)
    ImageView mIvRight;

    /**
     * Assigned before initView in every constructor, because it is used there to inflate the
     * layout and read the attributes.
     */
    private Context mContext;

    /**
     * The code-only constructor passes null attributes, so every child keeps the state set in the
     * layout file.
     */
    public InfoToolBar(Context context) {
        super(context);
        this.mContext = context;
        initView(null);
    }

    public InfoToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs);
    }

    public InfoToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs);
    }

    /**
     * The inflate must come before ButterKnife.bind, because binding searches the children just
     * attached to this layout.
     */
    private void initView(AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_infobar, this);

        ButterKnife.bind(this);

        // Every value is read by index, with a default, before any of them is applied. If an
        // attribute is absent, the top line shows, and the bottom line, red dot, avatar and
        // secondary block are all hidden.
        if (attrs != null) {
            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.infoBar);
            Boolean lineTopVisibility = a.getBoolean(10, true);
            Boolean lineBottomVisibility = a.getBoolean(1, false);
            Boolean leftRedHotVisibility = a.getBoolean(3, false);

            CharSequence leftTextContent = a.getText(4);
            CharSequence rightTextContent = a.getText(8);
            Boolean rightTextColor = a.getBoolean(9, true);

            Boolean avatarVisibility = a.getBoolean(0, false);

            boolean rlVisibility = a.getBoolean(6, false);
            CharSequence rlRightTextContent = a.getText(7);
            Drawable rlDrawable = a.getDrawable(5);

            // Avatar mode hides the right text with GONE. A false value leaves the layout's own
            // visibility in place rather than forcing the avatar to hide.
            if (avatarVisibility) {
                mSelectAvatarImage.setVisibility(VISIBLE);
                mSelectRightText.setVisibility(GONE);
            }


            if (!TextUtils.isEmpty(leftTextContent))
                mSelectLeftText.setText(leftTextContent);

            // The right text is recolored only when XML provides it. This bar uses the lighter
            // 999999 shade, where the image variant uses 333333.
            if (!TextUtils.isEmpty(rightTextContent)) {
                mSelectRightText.setText(rightTextContent);
                mSelectRightText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            }


            // The divider lines and the red dot are each set in both branches, so XML alone
            // decides their state. The avatar, by contrast, changes only when its flag is true.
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

            // 是否显示红点
            if (leftRedHotVisibility){
                mIvLeftRedHot.setVisibility(VISIBLE);
            }else {
                mIvLeftRedHot.setVisibility(GONE);
            }

            // When the block is enabled, its text and icon are each shown only if supplied. For
            // example, text with no drawable shows the text and hides the icon. When the block is
            // disabled, only the container is hidden and its children are left unchanged.
            if (rlVisibility) {
                mRlInfo.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(rlRightTextContent)) {
                    mTvRight.setText(rlRightTextContent);
                    mTvRight.setVisibility(VISIBLE);
                } else {
                    mTvRight.setVisibility(GONE);
                }
                if (rlDrawable != null) {
                    mIvRight.setImageDrawable(rlDrawable);
                    mIvRight.setVisibility(VISIBLE);
                } else {
                    mIvRight.setVisibility(GONE);
                }
            } else {
                mRlInfo.setVisibility(GONE);
            }

            // Releases the TypedArray. Every read must come before this call.
            a.recycle();
        }
    }

    /**
     * Expects a View visibility constant.
     */
    public void setSelectRightImage(int visibility) {
        mSelectRightImage.setVisibility(visibility);
    }

    /**
     * 加载图片头像
     * @param avatarUrl
     */
    public void setAvatarinfo(String avatarUrl) {
        // A null or empty URL loads the bundled default avatar as a circle through ImageLoader.
        // Any other value takes the Fresco path below.
        if (!TextUtils.isEmpty(avatarUrl)) {
            loadCircleImage(avatarUrl, mSelectAvatarImage);
        } else {
            ImageLoader.loadImageResAsCircle(AppContext.getApp(), R.drawable.img_avatar_default, mSelectAvatarImage);
        }
    }

    /**
     * Builds a listener that only logs, circular rounding, a controller and a hierarchy whose
     * placeholder and failure image are both the default avatar. Each call replaces both the
     * hierarchy and the controller on the view, so only the latest URL stays active.
     */
    public void loadCircleImage(String imageUrl, SimpleDraweeView view) {
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // Fresco can deliver null image info. Returning here keeps the quality lookup from
                // failing.
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", "Final image received! Size %d x %d" +
                                "Quality level %d, good enough: %s, full quality: %s"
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

        // The URL is passed through ImageLoaderConfig.avatarStyle before parsing, so the request
        // URI may differ from the argument.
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
     * Gives direct access to the right TextView. Changes made through it are not covered by this
     * class's own logic.
     */
    public TextView getRightView() {
        return mSelectRightText;
    }

    /**
     * The same container that receives the click listener.
     */
    public View getLayout() {
        return mSelectRightLayout;
    }

    /**
     * Converts the current text, which gives an empty string when none is set.
     */
    public String getRightText() {
        return mSelectRightText.getText().toString();
    }

    /**
     * "Empty" here means the right text still equals the common_select resource string exactly,
     * not that it has no characters.
     */
    public boolean isEmpty() {
        return TextUtils.equals(mSelectRightText.getText().toString(), YHDXUtils.getResString(R.string.common_select));
    }

    /**
     * A null or empty string hides the secondary text. Neither branch changes mRlInfo, so the text
     * stays unseen if XML left the whole block hidden.
     */
    public void setRlRightTv(String info) {
        if (!TextUtils.isEmpty(info)) {
            mTvRight.setText(info);
            mTvRight.setVisibility(VISIBLE);
        } else {
            mTvRight.setVisibility(GONE);
        }
    }

    /**
     * Sets the secondary text's visibility directly, bypassing the empty-text check in
     * setRlRightTv.
     */
    public void setRlRightTvVisibility(int state) {
        mTvRight.setVisibility(state);
    }

    /**
     * Zero is taken to mean no text and hides the view. Any other value is used as a string
     * resource id, so an id that does not exist makes setText throw.
     */
    public void setRlRightTv(int textId) {
        if (textId != 0) {
            mTvRight.setText(textId);
            mTvRight.setVisibility(VISIBLE);
        } else {
            mTvRight.setVisibility(GONE);
        }
    }

    /**
     * Toggles only the icon's visibility. The drawable set from XML is kept, and the container is
     * left as it is.
     */
    public void setRlRightIv(boolean visibility) {
        mIvRight.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * The listener goes on the right-side container, not on the whole row.
     */
    public void setRightOnClickListener(View.OnClickListener listener) {
        mSelectRightLayout.setOnClickListener(listener);
    }


    // 设置是否显示左边红点
    public void setLeftRedHot(boolean content) {
        // Overrides the XML value for the dot. GONE removes it from layout rather than just making
        // it invisible.
        if (content) {
            mIvLeftRedHot.setVisibility(VISIBLE);
        } else {
            mIvLeftRedHot.setVisibility(GONE);
        }
    }
}
