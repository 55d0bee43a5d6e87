/*
 * Builds a product poster card as a custom RelativeLayout. Every constructor inflates the card
 * layout into the view itself and binds the child views. setData then fills those views from a
 * share-detail response: title, prices, cover, QR code, sharer avatar and name, tags, selling
 * point, growth value, promotion state and label image. Each view is shown or hidden depending on
 * whether its value is present. Some later steps in setData overwrite earlier ones on the same
 * view, so the order of the steps decides what is finally shown.
 */
package com.pritefen.live.dialog.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

public class PosterCommonView extends RelativeLayout {
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;//昵称
    @BindView(R.id.tv_recommend_for_u)
    TextView tvRecommendForU;//为你推荐
    @BindView(R.id.tv_desc)
    TextView tvDesc;//卖点
    @BindView(R.id.iv_product_bg)
    SimpleDraweeView ivProductBg;//商品图片
    @BindView(R.id.iv_label)
    SimpleDraweeView ivLabel;//标签图片
    @BindView(R.id.iv_new_reward)
    ImageView ivNewReward;//最新奖励
    @BindView(R.id.product_promotion_status)
    SimpleDraweeView productPromotionStatus;//商品促销状态背景
    @BindView(R.id.tv_promotion_status)
    TextView tvPromotionStatus;//商品状态日期
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;//中部上新单独定义的样式
    @BindView(R.id.home_tag_manager_view)
    HomeTagsManagerView homeTagManagerView;//标签文字等
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;//会员价
    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;//原价
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;//底部小程序码
    @BindView(R.id.tv_product_abbreviation)
    TextView tvProductAbbreviation;//商品简写描述
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;//成长值
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;

    private String merchandiseId;//商品编号
    private String roomId;  // 直播间Id
    /**
     * initView reads this to get the inflater, so each constructor sets it before calling
     * initView.
     */
    private Context mContext;
    /**
     * Product data from the most recent setData call; each call replaces it.
     */
    RespShareDetailsEntity.VideoInformationBean mProductEntity;//商品实体

    public PosterCommonView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * The attrs argument is passed to super, so XML attributes given to this view are applied.
     */
    public PosterCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public PosterCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root attaches the card's views as its children, so the
        // returned root is this view itself.
        View rootView = layoutInflater.inflate(R.layout.view_product_poster_card_layout, this);
        // Fills the @BindView fields; before this line they are all null.
        ButterKnife.bind(this, rootView);
    }

    /**
     * 初始化数据
     */
    public void setData(RespShareDetailsEntity.ShareDetailEntity resultData) {
        // setData requires resultData.videoInformation to be non-null, because the title check
        // below reads it directly.
        this.mProductEntity = resultData.videoInformation;

        if (!TextUtils.isEmpty(mProductEntity.merchandiseTitle)) {
            HomeUtils.getInstance().setTitle(mProductEntity.merchandiseTitle,"", mProductEntity.merchandiseType+"",tvProductAbbreviation,8);
        }

        if (!TextUtils.isEmpty(mProductEntity.originalPrice)) {
            tvNormalPrice.setVisibility(View.VISIBLE);
            setSpannableStr(tvNormalPrice, mProductEntity.originalPrice);
            // Shows the original price struck through by adding the strike-thru flag to the
            // current paint flags.
            tvNormalPrice.setPaintFlags(tvNormalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            // INVISIBLE rather than GONE keeps the price's space in the layout, so nearby views do
            // not shift when a price is missing.
            tvNormalPrice.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(mProductEntity.vipPrice)) {
            tvVipPrice.setVisibility(View.VISIBLE);
            setSpannableStr(tvVipPrice, mProductEntity.vipPrice);
        }else {
            tvVipPrice.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(mProductEntity.coverUrl)) {
            String uri;
            if (resultData.videoInformation != null) {
                // relatedType 1 sends the cover URL through ImageLoaderConfig.loadVideoCoverStyle;
                // any other type uses coverUrl as it is.
                if( resultData.videoInformation.relatedType == 1) {//视频
                    uri = ImageLoaderConfig.loadVideoCoverStyle(mProductEntity.coverUrl);
                }else{
                    uri = mProductEntity.coverUrl;
                }
            }else{
                uri = mProductEntity.coverUrl;
            }
            // The listener only logs the intermediate image; its success and failure callbacks do
            // nothing.
            ImageLoader.loadCarouselItemFitCenter(uri, ivProductBg, new BaseControllerListener<ImageInfo>() {
                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    Logger.d("TAG", "Intermediate image received");
                }

                @Override
                public void onFinalImageSet(
                        String id,
                        ImageInfo imageInfo,
                        Animatable anim) {
                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }
            }, YHDXUtils.dip2px(0), YHDXUtils.dip2px(0), 0, 0);
        }

        if (!TextUtils.isEmpty(mProductEntity.videoWeappQrCodeImage)) {
            ImageLoader.loadQRcode(mProductEntity.videoWeappQrCodeImage, ivMiniCode);
        }

        // The avatar and the styled nickname are set only for a partner who has an avatar URL.
        if (!TextUtils.isEmpty(resultData.shareUserAvatar) && BusinessUtils.isPartner()) {
            ImageLoader.loadCircleImageView(resultData.shareUserAvatar, ivAvatar, "!/fw/120", R.drawable.qr_code_default_icon, 38, 38);
            tvNickname.setText(StringUtils.nickNameStyle(resultData.shareUserName));
        }

        //设置标签
        if (null != mProductEntity && null != mProductEntity.labelText && mProductEntity.labelText.size() > 0) {
            homeTagManagerView.setVisibility(View.VISIBLE);
            homeTagManagerView.setData(mProductEntity.isPromotion,
                    ivLabel,ivLabel,
                    mProductEntity.labelImage ,mProductEntity.labelText);
        }
        //设置卖点
        if (null != mProductEntity && !TextUtils.isEmpty(mProductEntity.sellingPoint)) {
            tvDesc.setText(mProductEntity.sellingPoint);
        }
        //将昵称显示在底部
        if (!TextUtils.isEmpty(resultData.shareUserName)) {
            // Runs after the partner branch, so whenever shareUserName is non-empty, this plain
            // name replaces the styled one set above.
            tvNickname.setText(resultData.shareUserName);
        }
        //显示商品成长值快照中的信息
        if (mProductEntity != null && !TextUtils.isEmpty(mProductEntity.growthValue) && !TextUtils.equals(mProductEntity.growthValue, "0")) {
            tvGrowthValue.setVisibility(View.VISIBLE);
            tvGrowthValue.setText("最多可获得" + mProductEntity.growthValue + "成长值");
        } else {
            tvGrowthValue.setVisibility(View.GONE);
        }


        // 设置促销状态
        if (mProductEntity != null) {
            // Status 4 and status 5 each show a belt image plus the start or end time with a
            // suffix. Status 6 hides the belt. Any other value leaves the belt and its text as
            // they were.
            if (mProductEntity.promoteStatus == 4) { // 预热
                productPromotionStatus.setVisibility(View.VISIBLE);
                productPromotionStatus.setImageResource(R.drawable.promotion_pre_heat_belt);
                tvPromotionStatus.setText(mProductEntity.promoteStartTime + "开始");
            } else if (mProductEntity.promoteStatus == 5) { // 促销中
                productPromotionStatus.setVisibility(View.VISIBLE);
                productPromotionStatus.setImageResource(R.drawable.promotion_ing_bg);
                tvPromotionStatus.setText(mProductEntity.promoteEndTime + "结束");
            } else if (mProductEntity.promoteStatus == 6) { // 活动结束
                productPromotionStatus.setVisibility(View.GONE);
            }

            // 直播间活动(支持活动)
            if (mProductEntity.allowActivityPrice == 1) {
                productPromotionStatus.setImageResource(R.drawable.promotion_live_belt);
                productPromotionStatus.setVisibility(View.VISIBLE);
                tvPromotionStatus.setText("");
            }
        }

        // ivLabel was passed to the tag view above. Since this is the last step, it settles the
        // label's visibility from labelImage alone.
        if (mProductEntity != null && !TextUtils.isEmpty(mProductEntity.labelImage)) {
            ivLabel.setVisibility(View.VISIBLE);
            ImageLoader.loadNetImage(mProductEntity.labelImage, ivLabel);
        } else {
            ivLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Produces the same result as PriceUtils.setSpannableStr. subSequence(0, 1) has length 1, so
     * the span covers only the yuan sign; for "199" the text is ¥199 with only ¥ at 13dip. The
     * plain setText is replaced whenever the input is non-empty.
     */
    private void setSpannableStr(TextView view, String priceStr) {
        priceStr = "¥" + priceStr;
        view.setText(priceStr);

        if (priceStr.length() > 1) {
            Spannable sp = new SpannableString(priceStr);
            sp.setSpan(new AbsoluteSizeSpan(13, true), 0, priceStr.subSequence(0, 1).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(sp);
        } else
            view.setText(priceStr);
    }
}
