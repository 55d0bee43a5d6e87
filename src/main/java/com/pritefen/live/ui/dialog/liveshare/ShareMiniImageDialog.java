/*
 * Builds a share poster inside a bottom dialog, draws it into an image and passes that image to a
 * WeChat mini-program share. A caller first runs dialogShow, which creates the dialog and binds
 * the views in onCreate. It then calls one fill method (showcase, live room, subject, product or
 * video), optionally followed by fillProductData. Each fill method stores its values in fields,
 * fills the matching layout and starts an image download. When the bitmap arrives it goes into the
 * poster, setProductInfo runs again, and 2500 ms later saveImage draws the chosen layout, writes
 * it as a JPEG, registers it with the gallery, shares it and dismisses the dialog. The captured
 * layout and the shared title are chosen from the shared fields showCaseTitle and liveTitle and
 * from a video flag, so each instance holds the state of a single poster.
 */
package com.pritefen.live.ui.dialog.liveshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.AppConfig;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.LabelsEntity;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.GalleryUtils;
import com.pritefen.live.utils.ImageUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 小程序海报，包括品牌馆在内
 */
public class ShareMiniImageDialog extends Dialog {

    public static final int NORMAL_PRODUCT = 100;
    public static final int PROMOTION_PRODUCT = 101;


    /**
     * Set only by the single-argument constructor; fillProductData, setLiveData and
     * setSpannableStr (when isFeatured is true) read resources through it.
     */
    private Context mContext;
    /**
     * Poster image URL; setProductInfo loads it into ivSquareImg whenever it is non-empty,
     * including during the live and video flows.
     */
    private String imageUrl = "";
    /**
     * Path of the last JPEG written by saveImage, handed to the gallery insert.
     */
    private String mSharePath = "";
    /**
     * Mini-program path sent with every share from saveImage.
     */
    private String jsAppUrl = "";
    private String price = "";
    /**
     * Price text rendered by setSpannableStr; the product and video fill methods store their title
     * argument here.
     */
    private String vipPrice = "";

    private String title = "";

    private String subTitle = "";
    private String subjectDesc = "";
    private String videoContent = "";

    /**
     * Non-empty only after fillLiveData. It makes the non-video capture pick rlLiveRoomView when
     * no showcase title is set, and it comes first when saveImage picks the shared title.
     */
    private String liveTitle = "";
    private String liveDate = "";
    /**
     * Starts at -1; setLiveData gives 200, 300 and 400 a red dot and shows the date with a blue
     * dot for any other value.
     */
    private int liveStatus = -1;
    private int merchNum;
    private int videoNum;

    /**
     * Shared title used when neither liveTitle nor showCaseTitle is set; fillProductData replaces
     * it only for featured items.
     */
    private String shareTitle = "";

    //品牌馆
    private String showCaseTitle = "";
    private String nickName = "";
    private String avatarUrl = "";


    /**
     * A value of 1 enables the promotion tag layout and the promotion card background; any other
     * value is treated as a normal product.
     */
    private int isPromotion;
    /**
     * Read by setVideoProductInfo: 1 shows the price and tags, 2 hides the price and shows
     * videoContent as a subtitle.
     */
    private int relatedType;

    /**
     * Set by fillProductData; makes setSpannableStr paint prices in color_333333 and switches to
     * the featured card and price backgrounds.
     */
    private boolean isFeatured;
    /**
     * A list of one to three entries fills that many tag views; a null, empty or longer list
     * leaves the tag row hidden.
     */
    private List<RespShareDetailsEntity.MerchandiseBean.TagsBean> tags;
    /**
     * Layout captured for plain product posters: not video, with no showcase title and no live
     * title.
     */
    @BindView(R.id.rl_product_share_main)
    RelativeLayout rlProductShareMain;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.iv_square_img)
    SimpleDraweeView ivSquareImg;


    /**
     * Layout captured when liveTitle is non-empty and the poster is neither video nor showcase.
     */
    @BindView(R.id.rl_live_room_view)
    RelativeLayout rlLiveRoomView;
    @BindView(R.id.iv_square_live_room)
    SimpleDraweeView ivSquareLiveRoom;
    @BindView(R.id.tv_live_room_status)
    TextView tvLiveRoomStatus;
    @BindView(R.id.tv_liveroom_subtitle)
    TextView tvLiveroomSubtitle;

    /**
     * Layout captured whenever showCaseTitle is non-empty on the non-video path.
     */
    @BindView(R.id.rl_show_case_view)
    RelativeLayout rlShowCaseView;
    @BindView(R.id.iv_show_case_avatar)
    SimpleDraweeView ivShowCaseAvatar;
    @BindView(R.id.tv_show_case_Name)
    TextView tvShowCaseName;
    @BindView(R.id.tv_merch_num)
    TextView tvMerchNum;
    @BindView(R.id.tv_merch_video_num)
    TextView tvMerchVideoNum;
    @BindView(R.id.rl_merch_video)
    LinearLayout rlMerchVideo;
    @BindView(R.id.tv_merch_num_note)
    TextView tvMerchNumNote;
    @BindView(R.id.tv_merch_video_num_note)
    TextView tvMerchVideoNumNote;
    @BindView(R.id.iv_avatar_bg)
    SimpleDraweeView ivAvatarBg;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.ll_merch_layout)
    LinearLayout ll_merch_layout;


    @BindView(R.id.rl_merch_num)
    LinearLayout rlMerchNum;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.viewline)
    View viewline;


    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;
    @BindView(R.id.tv_special_one_sale)
    TextView tvSpecialOneSale;
    @BindView(R.id.tv_special_two_sale)
    TextView tvSpecialTwoSale;
    @BindView(R.id.tv_special_three_sale)
    TextView tvSpecialThreeSale;
    @BindView(R.id.ll_tags)
    LinearLayout llTags;
    @BindView(R.id.rl_liveroom_subtitle)
    RelativeLayout rlLiveroomSubtitle;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;

    @BindView(R.id.rl_product_card_bg)
    RelativeLayout rlProductCardBg;
    @BindView(R.id.product_label_bg)
    RelativeLayout productLabelBg;
    @BindView(R.id.ivPortrait)
    SimpleDraweeView ivPortrait;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    /**
     * Layout captured by every download that passes the video flag to requestImageResouce.
     */
    @BindView(R.id.rl_product_video)
    RelativeLayout rlProductVideo;
    @BindView(R.id.iv_square_video)
    SimpleDraweeView ivSquareVideo;
    @BindView(R.id.rl_video_price)
    RelativeLayout rlVideoPrice;
    @BindView(R.id.tv_video_normal_price)
    TextView tvVideoNormalPrice;
    @BindView(R.id.tv_video_special_one_sale)
    TextView tvVideoSpecialOneSale;
    @BindView(R.id.tv_video_special_two_sale)
    TextView tvVideoSpecialTwoSale;
    @BindView(R.id.tv_video_special_three_sale)
    TextView tvVideoSpecialThreeSale;
    @BindView(R.id.ll_video_tags)
    LinearLayout llVideoTags;
    @BindView(R.id.tv_video_vip_price)
    TextView tvVideoVipPrice;
    @BindView(R.id.rl_video_subtitle)
    RelativeLayout rlVideoSubtitle;
    @BindView(R.id.tv_video_subtitle)
    TextView tvVideoSubtitle;
    @BindView(R.id.tv_video_promotion_icon)
    TextView tvVideoPromotionIcon;
    /**
     * Layout captured by the subject download path.
     */
    @BindView(R.id.rl_subject_subtitle)
    RelativeLayout rlSubjectSubtitle;
    @BindView(R.id.tv_subject_subtitle)
    TextView tvSubjectSubtitle;
    @BindView(R.id.iv_square_subject)
    SimpleDraweeView ivSquareSubject;
    @BindView(R.id.rl_live_room_bottom_view)
    LinearLayout rlLiveRoomBottomView;
    /**
     * Label strip filled by fillProductData from labelText.
     */
    @BindView(R.id.home_product_manager_view)
    HomeTagsManagerView homeProductManagerView;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    /**
     * Shown by fillProductData for video merchandise; it stays hidden otherwise.
     */
    @BindView(R.id.iv_video_icon)
    ImageView ivVideoIcon;


    /**
     * Applies the given theme but leaves mContext unset, so the code paths that read mContext need
     * the other constructor.
     */
    public ShareMiniImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareMiniImageDialog(Context context) {
        // Uses CustomDialogStyle, then keeps the context for resource lookups.
        this(context, R.style.CustomDialogStyle);
        this.mContext = context;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mini_second_share_layout);
        // Views are bound here, on the first show, and every fill method writes to bound views, so
        // fill calls must follow dialogShow.
        ButterKnife.bind(this);
    }


    /**
     * 填充品牌馆内容
     *
     * @param showCaseTitle 品牌馆名称
     * @param shareUrl      小程序url
     * @param nickName      发布人
     * @param avatarUrl     头像
     * @param merchNum      商品数量
     * @param videoNum      视频数量
     * @param showVideo     左边显示  0视频，1，拆分商品
     */
    public void fillShowCaseData(String showCaseTitle, String shareUrl, String avatarUrl, String nickName, int merchNum, int videoNum, boolean showVideo) {
        this.showCaseTitle = showCaseTitle;
        this.jsAppUrl = shareUrl;
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
        this.merchNum = merchNum;
        this.videoNum = videoNum;

        // A showVideo value of true shows the merchandise block and hides the video block; false
        // does the reverse.
        setShowcaseData(showVideo);
        // mutate gives this view its own copy of the background drawable, so changing its alpha
        // does not affect other views that use the same resource.
        viewline.getBackground().mutate().setAlpha(76);//30%
        ll_merch_layout.getBackground().mutate().setAlpha(51);//20%

        // setProductInfo runs here as in the other fill paths and runs again once the download
        // finishes.
        setProductInfo();
        // Passing a null view sends the downloaded bitmap only to ivShowCaseAvatar, and that
        // happens only because showCaseTitle is non-empty. With an empty title the avatar stays
        // unset and the capture falls through to rlProductShareMain.
        requestImageResouce(this.avatarUrl, null, false);
    }

    /**
     * 填充直播间数据
     *
     * @param liveTitle     直播间标题
     * @param liveDate      播放时间
     * @param imgUrl        封面url
     * @param shareUrl      分享小程序url
     * @param liveRoomState 直播状态
     */
    public void fillLiveData(String liveTitle, String liveDate, String imgUrl, String shareUrl, int liveRoomState) {
        this.liveTitle = liveTitle;
        this.liveDate = liveDate;
        this.imageUrl = imgUrl;
        this.jsAppUrl = shareUrl;
        this.liveStatus = liveRoomState;

        // setLiveData reads liveDate and liveStatus, so both fields are stored before it runs.
        setLiveData();

        // The bitmap lands in ivSquareLiveRoom. With liveTitle now set and no showcase title, the
        // capture picks rlLiveRoomView, and the share uses liveTitle as its title.
        requestImageResouce(this.imageUrl, ivSquareLiveRoom, false);
    }


    public void fillSubjectData(String subjectDesc, String subTitle, String shareImageUrl, String shareUrl) {
        this.imageUrl = shareImageUrl;
        this.subTitle = subTitle;
        this.subjectDesc = subjectDesc;
        this.jsAppUrl = shareUrl;

        setSubjectInfo();

        // Uses the subject download path, which always applies the video mini style to the URL,
        // scales the image to 192dp tall and, because true is passed, captures rlSubjectSubtitle.
        requestSubjectImageResouce(this.imageUrl, ivSquareSubject, true);
    }


    /**
     * 填充商品内容
     *
     * @param subTitle 子标题
     */
    public void fillData(String imgUrl, String price, String title, String shareUrl, String url, String subTitle, int isPromotion, List<RespShareDetailsEntity.MerchandiseBean.TagsBean> tags, String shareTitle, boolean avtiveVip) {
        this.imageUrl = imgUrl;
        this.price = price;
        // The title argument is what setProductInfo renders as the price.
        this.vipPrice = title;
        this.jsAppUrl = shareUrl;
        this.isPromotion = isPromotion;
        this.subTitle = subTitle;
        this.tags = tags;
        this.shareTitle = shareTitle;

        setProductInfo();

        // Non-video path: the capture picks rlProductShareMain unless liveTitle or showCaseTitle
        // was set earlier on this instance.
        requestImageResouce(this.imageUrl, ivSquareImg, false);
    }

    /**
     * Same field assignments and flow as the overload above.
     */
    public void fillData(String imgUrl, String price, String title, String shareUrl, String url, String subTitle, int isPromotion, List<RespShareDetailsEntity.MerchandiseBean.TagsBean> tags, String shareTitle) {
        this.imageUrl = imgUrl;
        this.price = price;
        this.vipPrice = title;
        this.jsAppUrl = shareUrl;
        this.isPromotion = isPromotion;
        this.subTitle = subTitle;
        this.tags = tags;
        this.shareTitle = shareTitle;

        setProductInfo();

        requestImageResouce(this.imageUrl, ivSquareImg, false);
    }

    /**
     * 用商品详情填充数据
     */
    public void fillProductData(RespShareDetailsEntity.MerchandiseBean merchandiseBean) {
        // A null bean leaves the poster as the earlier fill call set it.
        if (merchandiseBean == null) {
            return;
        }
        // isFeatured stays set for later setSpannableStr calls. If the download finishes after
        // this call, the rerun of setProductInfo in the download callback repaints tvVipPrice in
        // the featured color.
        this.isFeatured = merchandiseBean.isFeatured;
        if (isFeatured) {
            this.shareTitle = merchandiseBean.shareTitle;
        }
        if (merchandiseBean.isVideo) {
            ivVideoIcon.setVisibility(View.VISIBLE);
        }

        // A null or empty labelText leaves the label strip as the layout defines it.
        if (merchandiseBean.labelText != null && merchandiseBean.labelText.size() > 0) {
            homeProductManagerView.setVisibility(View.VISIBLE);
            List<LabelsEntity> labels = new ArrayList<LabelsEntity>();
            if (merchandiseBean.labelText != null && merchandiseBean.labelText.size() > 0) {
                // 标签类型 4 不显示
                for (LabelsEntity labelsEntity : merchandiseBean.labelText) {
                    // Labels of type 4 are dropped. If none remain, the label background and
                    // homeProductManagerView are hidden.
                    if (labelsEntity.type != 4) {
                        labels.add(labelsEntity);
                    }
                }
            }
            if (labels.size() > 0) {
                productLabelBg.setVisibility(View.VISIBLE);
                homeProductManagerView.setData(merchandiseBean.isPromotion, null, null, null, labels, R.color.color_FFFFFF, 0);
            } else {
                productLabelBg.setVisibility(View.GONE);
                homeProductManagerView.setVisibility(View.GONE);
            }
        }

        // The original price uses the same currency formatting as the VIP price and is shown only
        // when present.
        if (!TextUtils.isEmpty(merchandiseBean.originalPrice)) {
            tvNormalPrice.setVisibility(View.VISIBLE);
            setSpannableStr(tvNormalPrice, merchandiseBean.originalPrice);
            // The strike-through flag is ORed in, so the paint flags already on the view are kept.
            tvNormalPrice.setPaintFlags(tvNormalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvNormalPrice.setVisibility(View.GONE);
        }

        // Example: with no original price, a vipPrice of "9" narrows llPrice to 60dp, while "99"
        // keeps the layout width.
        if (TextUtils.isEmpty(merchandiseBean.originalPrice) && merchandiseBean.vipPrice != null) {
            if (merchandiseBean.vipPrice.length() == 1) {
                ViewGroup.LayoutParams layoutParams = llPrice.getLayoutParams();
                layoutParams.width = YHDXUtils.dip2px(60);
                llPrice.setLayoutParams(layoutParams);
            }
        }
        // allowActivityPrice takes precedence over isPromotion, and with neither set the
        // background is removed.
        if (merchandiseBean.allowActivityPrice == 1) {
            rlProductCardBg.setBackground(mContext.getResources().getDrawable(R.drawable.live_card_mini_bg));
        } else if (merchandiseBean.isPromotion == 1) {
            rlProductCardBg.setBackground(mContext.getResources().getDrawable(R.drawable.product_promotion_bg));
        } else {
            rlProductCardBg.setBackground(null);
        }
        // Applied last, so for featured items this background replaces whichever one was chosen
        // above.
        if (merchandiseBean.isFeatured) {
            rlProductCardBg.setBackground(mContext.getResources().getDrawable(R.drawable.coudan_mini_bg_card));
            llPrice.setBackground(mContext.getResources().getDrawable(R.drawable.poster_coner_bg));
            tvNormalPrice.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * 填充视频数据
     */
    public void fillVideoData(String imgUrl, String price, String title, String shareUrl, String url, String subTitle, int isPromotion, List<RespShareDetailsEntity.MerchandiseBean.TagsBean> tags, int relatedType, String videoContent, String shareTitle) {
        this.imageUrl = imgUrl;
        this.price = price;
        this.vipPrice = title;
        this.jsAppUrl = shareUrl;
        this.isPromotion = isPromotion;
        this.subTitle = subTitle;
        this.tags = tags;
        this.relatedType = relatedType;
        this.videoContent = videoContent;
        // subjectDesc takes the video text too, so both fields hold the same value after this
        // call.
        this.subjectDesc = videoContent;
        this.shareTitle = shareTitle;

        setVideoProductInfo();

        // Passing true routes the URL through the video mini style and makes the capture target
        // rlProductVideo.
        requestImageResouce(this.imageUrl, ivSquareVideo, true);
    }

    private void setVideoProductInfo() {
        // The original price never appears on the video card; each branch below keeps it hidden.
        tvVideoNormalPrice.setVisibility(View.GONE);

        // relatedType 1：关联商品，2：关联专场
        if (this.relatedType == 1) {
            // Both branches render the same price; only the promotion icon differs.
            if (isPromotion == 1) {
                setSpannableStr(tvVideoVipPrice, vipPrice);
                tvVideoPromotionIcon.setVisibility(View.VISIBLE);
                tvVideoNormalPrice.setVisibility(View.GONE);
            } else {
                tvVideoPromotionIcon.setVisibility(View.GONE);
                tvVideoNormalPrice.setVisibility(View.GONE);
                setSpannableStr(tvVideoVipPrice, vipPrice);
            }

            // Example: a promotion with two tags fills the first two tag views and hides the
            // third; four tags hide the whole row.
            if (isPromotion == 1) {
                if (tags != null && tags.size() > 0) {
                    tvVideoNormalPrice.setVisibility(View.GONE);
                    if (tags.size() == 1) {
                        llVideoTags.setVisibility(View.VISIBLE);
                        tvVideoSpecialOneSale.setText(tags.get(0).text);
                        tvVideoSpecialOneSale.setVisibility(View.VISIBLE);
                        tvVideoSpecialTwoSale.setVisibility(View.GONE);
                        tvVideoSpecialThreeSale.setVisibility(View.GONE);
                    } else if (tags.size() == 2) {
                        llVideoTags.setVisibility(View.VISIBLE);
                        tvVideoSpecialOneSale.setText(tags.get(0).text);
                        tvVideoSpecialOneSale.setVisibility(View.VISIBLE);
                        tvVideoSpecialTwoSale.setText(tags.get(1).text);
                        tvVideoSpecialTwoSale.setVisibility(View.VISIBLE);
                        tvVideoSpecialThreeSale.setVisibility(View.GONE);
                    } else if (tags.size() == 3) {
                        llVideoTags.setVisibility(View.VISIBLE);
                        tvVideoSpecialOneSale.setText(tags.get(0).text);
                        tvVideoSpecialOneSale.setVisibility(View.VISIBLE);
                        tvVideoSpecialTwoSale.setText(tags.get(1).text);
                        tvVideoSpecialTwoSale.setVisibility(View.VISIBLE);
                        tvVideoSpecialThreeSale.setText(tags.get(2).text);
                        tvVideoSpecialThreeSale.setVisibility(View.VISIBLE);
                    } else {
                        tvVideoSpecialOneSale.setVisibility(View.GONE);
                        tvVideoSpecialTwoSale.setVisibility(View.GONE);
                        tvVideoSpecialThreeSale.setVisibility(View.GONE);
                        llVideoTags.setVisibility(View.GONE);
                    }
                } else {
                    llVideoTags.setVisibility(View.GONE);
                }
            } else {
                llVideoTags.setVisibility(View.GONE);
            }
            rlVideoSubtitle.setVisibility(View.GONE);
        } else if (this.relatedType == 2) {
            rlVideoSubtitle.setVisibility(View.VISIBLE);
            rlVideoPrice.setVisibility(View.GONE);
            tvVideoSubtitle.setText(videoContent);
        }
    }


    private void setShowcaseData(boolean show) {

        if (show) {//Merch
            ll_video.setVisibility(View.GONE);
            ll_merch_layout.setVisibility(View.VISIBLE);

        } else {//Video
            ll_video.setVisibility(View.VISIBLE);
            // mutate keeps this alpha change on the view's own copy of its background.
            ll_video.getBackground().mutate().setAlpha(204);//80%

            ll_merch_layout.setVisibility(View.GONE);
        }


        // Loads the avatar straight away; the downloaded bitmap later replaces it with the rounded
        // copy from requestImageResouce.
        ImageLoader.loadAvatar(avatarUrl, ivShowCaseAvatar);

        // Counts become strings by concatenation, and the video count goes to the labels in both
        // the merchandise and video blocks.
        tvMerchNum.setText(merchNum + "");

        tvMerchVideoNum.setText(videoNum + "");
        tv_video_num.setText(videoNum + "");

        tvShowCaseName.setText(StringUtils.nickNameStyle(nickName));
    }

    private void setLiveData() {
        // Default text, which stays whenever liveDate is empty, whatever liveStatus is.
        tvLiveRoomStatus.setText("直播中");
        if (!TextUtils.isEmpty(liveDate)) {

            if (liveStatus == 200) {
                tvLiveRoomStatus.setText("直播中");
                ivPoint.setImageDrawable(mContext.getResources().getDrawable(R.drawable.live_round_red_bg));
            } else if (liveStatus == 300 || liveStatus == 400) {
                tvLiveRoomStatus.setText("直播");
                ivPoint.setImageDrawable(mContext.getResources().getDrawable(R.drawable.live_round_red_bg));
            } else {
                // Any other status, including the initial -1, shows liveDate followed by 开播 next
                // to a blue dot.
                tvLiveRoomStatus.setText(liveDate + "开播");
                ivPoint.setImageDrawable(mContext.getResources().getDrawable(R.drawable.live_round_blue_bg));
            }
        }
    }


    private void setSubjectInfo() {
        tvSubjectSubtitle.setText(this.subjectDesc);
    }


    /**
     * Called by the fill methods and again from the download callbacks, so each call reapplies the
     * price formatting, the image and the tag layout from the current fields.
     */
    private void setProductInfo() {

        if (isPromotion == 1) {
            setSpannableStr(tvVipPrice, vipPrice);
        } else {
            setSpannableStr(tvVipPrice, vipPrice);
        }

        // Skipped for an empty URL, as in the showcase flow, which leaves imageUrl at its initial
        // empty value.
        if (!TextUtils.isEmpty(this.imageUrl)) {
            ImageLoader.loadCarouselItemCenterCropCircle(this.imageUrl, ivSquareImg, YHDXUtils.dip2px(5), YHDXUtils.dip2px(5), 0, 0);
        }

        if (isPromotion == 1) {
            if (tags != null && tags.size() > 0) {
                // Promotion tags take the place of the original price whenever at least one tag
                // exists.
                tvNormalPrice.setVisibility(View.GONE);
                if (tags.size() == 1) {
                    llTags.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialTwoSale.setVisibility(View.GONE);
                    tvSpecialThreeSale.setVisibility(View.GONE);
                } else if (tags.size() == 2) {
                    llTags.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialTwoSale.setText(tags.get(1).text);
                    tvSpecialTwoSale.setVisibility(View.VISIBLE);
                    tvSpecialThreeSale.setVisibility(View.GONE);
                } else if (tags.size() == 3) {
                    llTags.setVisibility(View.VISIBLE);
                    tvSpecialOneSale.setText(tags.get(0).text);
                    tvSpecialOneSale.setVisibility(View.VISIBLE);
                    tvSpecialTwoSale.setText(tags.get(1).text);
                    tvSpecialTwoSale.setVisibility(View.VISIBLE);
                    tvSpecialThreeSale.setText(tags.get(2).text);
                    tvSpecialThreeSale.setVisibility(View.VISIBLE);
                } else {
                    tvSpecialOneSale.setVisibility(View.GONE);
                    tvSpecialTwoSale.setVisibility(View.GONE);
                    tvSpecialThreeSale.setVisibility(View.GONE);
                    llTags.setVisibility(View.GONE);
                }
            } else {
                llTags.setVisibility(View.GONE);
            }
        } else {
            llTags.setVisibility(View.GONE);
        }

        llTags.setVisibility(View.GONE);
    }

    /**
     * Formats data with the money_symbol resource. When the result has more than one character,
     * its first character is set to 12dp; a one-character result is set plainly without a span.
     */
    private void setSpannableStr(TextView textView, String data) {
        // The featured color is applied before the text, so it holds for every price rendered
        // while isFeatured is true.
        if (isFeatured) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        String priceStr = YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(data));
        if (priceStr.length() > 1) {
            SpannableString spannableString = new SpannableString(priceStr);
            // The span covers only index 0; AbsoluteSizeSpan with true reads the size as dip, not
            // pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(priceStr);
        }
    }


    /**
     * 设置视频图片
     */
    private void requestSubjectImageResouce(String imgUrl, final SimpleDraweeView sdvImageView, final boolean isVideo) {
        // Unlike requestImageResouce, this path applies loadVideoMiniStyle to every URL, whatever
        // the isVideo value.
        imgUrl = ImageLoaderConfig.loadVideoMiniStyle(imgUrl);

        RequestHandler.donwloadImage(imgUrl, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {

                if (bitmap == null) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                    return;
                }
                try {
                    // Keeps the aspect ratio at 192dp tall. If dip2px(192) returns 384, a 600x400
                    // bitmap gives 600*384/400 = 576. Integer division truncates, and a
                    // zero-height bitmap throws ArithmeticException, which the catch below reports
                    // as a share failure.
                    int width = (bitmap.getWidth() * YHDXUtils.dip2px(192)) / bitmap.getHeight();
                    Logger.d("yanweigeoroge", bitmap.getWidth() + " height " + bitmap.getHeight() + "width " + width);
                    Bitmap newBitMap = Bitmap.createScaledBitmap(bitmap, width, YHDXUtils.dip2px(192), true);

                    // CENTER_CROP fills the view with the scaled bitmap and crops any overflow.
                    sdvImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    sdvImageView.setImageBitmap(newBitMap);

                    bitmap.recycle();

                    setProductInfo();

                    // Handler() attaches to the calling thread's Looper. The capture runs 2500 ms
                    // later, after layout and drawing have caught up with the new bitmap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isVideo) {
                                saveImage(rlSubjectSubtitle);
                            }
                        }
                    }, 2500);
                } catch (Exception e) {
                    // Any exception while scaling or placing the bitmap shows the failure toast,
                    // and no capture is scheduled.
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                }

            }
        });
    }


    private void requestImageResouce(String imgUrl, final SimpleDraweeView sdvImageView, final boolean isVideo) {
        // Only video posters get the mini-style URL; live, product and showcase images download as
        // given.
        if (isVideo) {
            imgUrl = ImageLoaderConfig.loadVideoMiniStyle(imgUrl);
        }
        Logger.d("yanweigeorge", imgUrl);
        RequestHandler.donwloadImage(imgUrl, new BitmapCallback() {
            // A failed download shows the share-failed toast and closes the dialog without a capture.
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                dismiss();
            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {

                // A null bitmap shows the failure toast and returns without capturing or
                // dismissing.
                if (bitmap == null) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                    return;
                }
                try {
                    int width = (bitmap.getWidth() * YHDXUtils.dip2px(192)) / bitmap.getHeight();
                    Logger.d("yanweigeoroge", bitmap.getWidth() + " height " + bitmap.getHeight() + "width " + width);
                    Bitmap iv_square_img = ImageUtils.getRoundCornerBitmap(bitmap, 0);

                    // The view is null in the showcase flow, which needs only the avatar.
                    if (sdvImageView != null) {
                        Logger.d("yanweigeoroge", "Center");
                        sdvImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        sdvImageView.setImageBitmap(iv_square_img);

                    }
                    //品牌馆 - 头像
                    if (!TextUtils.isEmpty(showCaseTitle)) {
                        // For showcases the avatar gets a second pass through getRoundCornerBitmap
                        // with dip2px(120).
                        ivShowCaseAvatar.setImageBitmap(ImageUtils.getRoundCornerBitmap(iv_square_img, YHDXUtils.dip2px(120)));
                    }


                    bitmap.recycle();

                    // Rerunning setProductInfo picks up fields set after the fill call, such as
                    // isFeatured from fillProductData.
                    setProductInfo();

                    // Capture priority is the video layout, then the showcase, then the product
                    // layout when liveTitle is empty, otherwise the live room. Example: after
                    // fillLiveData the flag is false and showCaseTitle is empty, so rlLiveRoomView
                    // is drawn.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isVideo) {
                                saveImage(rlProductVideo);
                            } else {
                                if (!TextUtils.isEmpty(showCaseTitle)) {
                                    saveImage(rlShowCaseView);
                                } else {
                                    if (TextUtils.isEmpty(liveTitle)) {
                                        saveImage(rlProductShareMain);
                                    } else {
                                        saveImage(rlLiveRoomView);
                                    }
                                }
                            }

                        }
                    }, 2500);
                } catch (Exception e) {
                    // Any exception here shows the failure toast, and no capture or dismissal is
                    // scheduled.
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.toast_share_failed));
                }

            }
        });
    }


    private void setImageResouces(String imgUrl, final SimpleDraweeView sdvImageView, final boolean isVideo) {

        ImageLoader.loadCarouselItemFitCenter(imageUrl, sdvImageView, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                setProductInfo();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isVideo) {
                            saveImage(rlProductVideo);
                        } else {
                            saveImage(rlProductShareMain);
                        }
                    }
                }, 2500);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }
        }, YHDXUtils.dip2px(0), YHDXUtils.dip2px(0),  0, 0);
    }

    /**
     * 保存view到图片里面，再打开微信分享
     *
     * @param rl
     */
    private void saveImage(ViewGroup rl) {
        boolean isSaveSuccess = true;
        String shareImageName = "";
        String sharePath = "";
        try {
            // RGB_565 stores 2 bytes per pixel with no alpha channel. A view with zero width or
            // height makes createBitmap throw, which leads to the failure branch.
            Bitmap bitmap = Bitmap.createBitmap(rl.getWidth(), rl.getHeight(), Bitmap.Config.RGB_565);
            // Draws the layout as it is currently rendered into the new bitmap.
            rl.draw(new Canvas(bitmap));
            if (bitmap == null) {
                isSaveSuccess = false;
            } else {
                // Puts the bitmap in ShareManager's temp slot before it is written to disk.
                ShareManager.getInstance().setTempBitmap(bitmap);

                // The millisecond timestamp in the name gives each capture its own JPEG under the
                // share image directory.
                shareImageName = System.currentTimeMillis() + ".jpg";
                sharePath = AppConfig.getInstant().getShareImagePath() + "/" + shareImageName;
                SDCardUtil.saveBitmapRecycle(sharePath, bitmap);
                // mSharePath is updated only after the write returns without an exception.
                mSharePath = sharePath;
            }
        } catch (Exception e) {
            isSaveSuccess = false;
            Logger.exception(e);
        } finally {
            // The outcome depends on isSaveSuccess alone. After an exception, the product_save_fail
            // toast is shown here. Both paths dismiss the dialog 500 ms later.
            if (isSaveSuccess) {
                // INVISIBLE hides the captured layout but keeps its space in the dialog while the
                // share opens.
                rl.setVisibility(View.INVISIBLE);
                GalleryUtils.insertMedia(mSharePath, shareImageName);
                GalleryUtils.refreshGallery(AppConfig.getInstant().getShareImagePath());
                // Shared title priority: liveTitle, then showCaseTitle, then shareTitle. The same
                // jsAppUrl and saved path go with each.
                if (!TextUtils.isEmpty(liveTitle)) {
                    WechatUtils.shareMiniProgramForProductDetails(liveTitle, jsAppUrl, "", sharePath, false);
                } else {
                    if (!TextUtils.isEmpty(showCaseTitle)) {
                        WechatUtils.shareMiniProgramForProductDetails(showCaseTitle, jsAppUrl, "", sharePath, false);
                    } else {//普通也走这里
                        WechatUtils.shareMiniProgramForProductDetails(shareTitle, jsAppUrl, "", sharePath, false);
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
            } else {
                ToastUtils.showToast(R.string.product_save_fail);
                //隐藏对话框
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
            }
        }
    }

    private String buildMiniTitle(String sharePrice, String vipPrice) {
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(subjectDesc)) {

            stringBuffer.append(LoginEngine.getUserInfo().nickname);
            stringBuffer.append("发现超值专场活动，快来买");
        } else {
            if (isPromotion == 1) {

                stringBuffer.append(LoginEngine.getUserInfo().nickname);

            } else {
                stringBuffer.append(LoginEngine.getUserInfo().nickname);
            }
            stringBuffer.append("发现超值好物分享给您");
            if (!TextUtils.isEmpty(vipPrice)) {
                stringBuffer.append("|" + vipPrice);
            }
        }

        return stringBuffer.toString();
    }


    /**
     * show() creates the dialog and runs onCreate on first use, so this must be called before any
     * fill method; the window attributes are applied afterwards.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    /**
     * Sets the dialog to the full screen width from DisplayMetricsUtils, anchors it to the bottom
     * and applies dialogAnim; it returns early when there is no window.
     */
    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }
}
