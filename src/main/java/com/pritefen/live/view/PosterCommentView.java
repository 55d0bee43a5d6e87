/*
 * Fills a product share poster card from share details: prices, cover image, QR code, sharer
 * avatar and name, labels, selling point, growth value and promotion belt. The constructors
 * inflate the card layout into this view and bind its children; setData then sets each part,
 * showing or hiding views by whether the matching field has a value. Several steps write the same
 * views in turn, so their order decides what the card finally shows.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.text.SpannableString;
import android.text.Spanned;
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

public class PosterCommentView extends RelativeLayout {
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_recommend_for_u)
    TextView tvRecommendForU;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_product_bg)
    SimpleDraweeView ivProductBg;
    @BindView(R.id.iv_label)
    SimpleDraweeView ivLabel;
    @BindView(R.id.iv_new_reward)
    ImageView ivNewReward;
    @BindView(R.id.product_promotion_status)
    SimpleDraweeView productPromotionStatus;
    @BindView(R.id.tv_promotion_status)
    TextView tvPromotionStatus;
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R.id.home_tag_manager_view)
    HomeTagsManagerView homeTagManagerView;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;
    @BindView(R.id.tv_product_abbreviation)
    TextView tvProductAbbreviation;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    /**
     * Holds the videoInformation of the resource passed to the latest setData call.
     */
    RespShareDetailsEntity.VideoInformationBean mProductEntity;
    private Context mContext;
    private String merchandiseId,roomId;


    public PosterCommentView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public PosterCommentView(Context context, AttributeSet attrs) {
        // attrs is passed on, so the superclass applies the XML attributes of this view.
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public PosterCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }
    private void initView() {
        // Inflating with this as root returns this view, so ButterKnife finds the card's children
        // inside it.
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_product_poster_card_layout,this);
        ButterKnife.bind(this,view);
    }

    /**
     * Requires resource and resource.videoInformation to be non-null, since their fields are read
     * before any check. Some branches, such as the avatar, selling point and QR code ones, do
     * nothing when their field is empty, so calling this again on the same card keeps what the
     * earlier call set there.
     */
    public void setData(RespShareDetailsEntity.ShareDetailEntity resource){
        mProductEntity = resource.videoInformation;
        if (!TextUtils.isEmpty(mProductEntity.merchandiseTitle)){
            HomeUtils.getInstance().setTitle(mProductEntity.merchandiseTitle,"", mProductEntity.merchandiseType +"",tvProductAbbreviation , 8);
        }
        if (!TextUtils.isEmpty(mProductEntity.originalPrice)){
            tvNormalPrice.setVisibility(VISIBLE);
            setSpannableStr(tvNormalPrice,mProductEntity.originalPrice);
            // Strike-through is OR-ed into the existing paint flags, crossing out the original
            // price without dropping other flags.
            tvNormalPrice.setPaintFlags(tvNormalPrice.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            // INVISIBLE, unlike GONE, keeps the price's space in the layout.
            tvNormalPrice.setVisibility(INVISIBLE);
        }

        if (!TextUtils.isEmpty(mProductEntity.vipPrice)){
            tvVipPrice.setVisibility(VISIBLE);
            setSpannableStr(tvVipPrice,mProductEntity.vipPrice);
        }else {
            tvVipPrice.setVisibility(INVISIBLE);
        }

        if (!TextUtils.isEmpty(mProductEntity.coverUrl)) {
            // 视频做特殊处理
            boolean isVideo = false;
            // A relatedType of 1 marks a video, whose cover URL is passed through
            // loadVideoCoverStyle before loading.
            if (resource.videoInformation != null && resource.videoInformation.relatedType == 1) {
                isVideo = true;
            }
            String coverUrl = mProductEntity.coverUrl;
            if (isVideo) {
                coverUrl = ImageLoaderConfig.loadVideoCoverStyle(mProductEntity.coverUrl);
            }
            ImageLoader.loadCarouselItemFitCenter(coverUrl
                    , ivProductBg, new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        }

                        @Override
                        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                            Logger.d("TAG", "Intermediate image received");
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {

                        }
                    },  YHDXUtils.dip2px(0),  YHDXUtils.dip2px(0), 0, 0);
        }

        if (!TextUtils.isEmpty(mProductEntity.videoWeappQrCodeImage)){
            ImageLoader.loadQRcode(mProductEntity.videoWeappQrCodeImage, ivMiniCode);
        }

        // The avatar and styled nickname are shown only for a partner with a non-empty avatar URL.
        if (!TextUtils.isEmpty(resource.shareUserAvatar)&& BusinessUtils.isPartner()){
            ImageLoader.loadCircleImageView(resource.shareUserAvatar,ivAvatar,"!/fw/120", R.drawable.qr_code_default_icon,38,38);
            tvNickname.setText(StringUtils.nickNameStyle(resource.shareUserName));
        }

        if (mProductEntity != null && mProductEntity.labelText != null && mProductEntity.labelText.size() > 0){
            homeTagManagerView.setVisibility(View.VISIBLE);
            homeTagManagerView.setData(mProductEntity.isPromotion, ivLabel,ivLabel, mProductEntity.labelImage,mProductEntity.labelText);
        }
        if (mProductEntity != null && mProductEntity.sellingPoint!=null && !mProductEntity.sellingPoint.isEmpty()){
            tvDesc.setText(mProductEntity.sellingPoint);
        }


        // Runs after the avatar step, so a non-empty name replaces the styled nickname with the
        // plain one.
        if (!TextUtils.isEmpty(resource.shareUserName)){
            tvNickname.setText(resource.shareUserName);
        }

        if (mProductEntity!=null){
            // Hidden when the value is empty or exactly "0"; a value of "20" is shown with 20
            // placed inside the fixed phrase.
            if (!TextUtils.isEmpty(mProductEntity.growthValue)&&!TextUtils.equals(mProductEntity.growthValue,"0")){
                tvGrowthValue.setVisibility(VISIBLE);
                tvGrowthValue.setText("最多可获得" + mProductEntity.growthValue + "成长值");
            }else {
                tvGrowthValue.setVisibility(GONE);
            }

            // 促销状态
            if (mProductEntity!=null) {
                // Status 4 shows the pre-heat belt with the start time, 5 the ongoing belt with
                // the end time, 6 hides the belt; any other value leaves the belt as it was.
                if (mProductEntity.promoteStatus == 4) {
                    productPromotionStatus.setVisibility(VISIBLE);
                    productPromotionStatus.setImageResource(R.drawable.promotion_pre_heat_belt);
                    tvPromotionStatus.setText(mProductEntity.promoteStartTime+"开始");
                }else if (mProductEntity.promoteStatus == 5) {
                    productPromotionStatus.setVisibility(VISIBLE);
                    productPromotionStatus.setImageResource(R.drawable.promotion_ing_bg);
                    tvPromotionStatus.setText(mProductEntity.promoteEndTime+"结束");
                }else if (mProductEntity.promoteStatus == 6) {
                    productPromotionStatus.setVisibility(GONE);
                }
                // 活动价（特殊处理）
                if (mProductEntity.allowActivityPrice == 1) {
                    productPromotionStatus.setImageResource(R.drawable.promotion_live_belt);
                    productPromotionStatus.setVisibility(VISIBLE);
                    tvPromotionStatus.setText("");
                }
            }


        }

        // Runs last, so ivLabel's visibility depends only on labelImage, whatever earlier steps
        // did with it.
        if (mProductEntity!=null&&!TextUtils.isEmpty(mProductEntity.labelImage)){
            ivLabel.setVisibility(VISIBLE);
            ImageLoader.loadNetImage(mProductEntity.labelImage,ivLabel);
        }else {
            ivLabel.setVisibility(GONE);
        }
    }

    /**
     * 将价格前的¥符号显示小一点
     */
    private void setSpannableStr(TextView mText, String  nativePrice){
        // The ¥ sign is always prefixed; for "99.00" the text becomes "¥99.00" with only the ¥ at
        // 13dp and the rest at the view's own size.
        String str = "¥"+nativePrice;
        mText.setText(str);
        // Only the bare "¥" from an empty price skips the span.
        if (str.length()>1){
            SpannableString spannableString = new SpannableString(str);
            int len = 1;
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13,true);
            // INCLUSIVE_EXCLUSIVE means text inserted at the very start would take the small size,
            // while text after the sign would not.
            spannableString.setSpan(sizeSpan,0,len,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mText.setText(spannableString);
        }else {
            mText.setText(str);
        }
    }
}
