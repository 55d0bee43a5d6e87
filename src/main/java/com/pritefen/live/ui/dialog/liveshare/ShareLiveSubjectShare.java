/*
 * Shows a bottom-anchored share sheet for a special-topic card and runs its share actions through
 * ShareManager. A caller builds the dialog and calls requestData, which registers it as
 * ShareManager's listener and dialog; ShareManager then calls onFinish, and dealData fills the
 * card and attaches every click handler, so until then no button responds, not even close.
 * dialogShow shows the window and sizes it to full screen width. The isSuccess flag is shared by
 * the image-load callback, the share clicks and the ShareManager callbacks: no share action runs
 * unless the cover image has finished loading.
 */
package com.pritefen.live.ui.dialog.liveshare;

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
import com.pritefen.live.engine.GrowIngStatisticEngine;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

public class ShareLiveSubjectShare extends Dialog implements ShareManager.onShareInfoListener {

    @BindView(R.id.iv_cover_img)
    SimpleDraweeView ivCoverImg;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_partner_info)
    RelativeLayout rlPartnerInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.rl_price_info)
    RelativeLayout rlPriceInfo;
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;
    @BindView(R.id.rl_mini_code)
    RelativeLayout rlMiniCode;
    @BindView(R.id.rl_product_share_main)
    RelativeLayout rlProductShareMain;
    @BindView(R.id.iv_share_wechat)
    SimpleDraweeView ivShareWechat;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.iv_share_circle)
    SimpleDraweeView ivShareCircle;
    @BindView(R.id.ll_share_circle)
    LinearLayout llShareCircle;
    @BindView(R.id.iv_share_save_img)
    SimpleDraweeView ivShareSaveImg;
    @BindView(R.id.ll_share_save_img)
    LinearLayout llShareSaveImg;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * Set only in dealData; the click handlers read its share URL, introduction and cover image,
     * so they must not run before data arrives.
     */
    RespShareDetailsEntity.SpecialTopicInformationBean mSubjectShareEntity;
    private Context mContext;
    private String shareTitle;
    private String merchandiseId;
    /**
     * True only after the cover image's final image has been set; onFailure, onSuccess and onError
     * all reset it to false.
     */
    boolean isSuccess = false;

    public ShareLiveSubjectShare(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareLiveSubjectShare(Context context) {
        this(context, R.style.CustomDialogStyle);
        // Only this constructor stores the context; the two-argument one leaves mContext null.
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_subject_layout);
        // The @BindView fields stay null until this runs, and it runs on the first show(), so
        // dealData depends on the dialog having been shown before ShareManager calls onFinish.
        ButterKnife.bind(this);
    }

    private void dealData(RespShareDetailsEntity.ShareDetailEntity shareDetailEntity) {
        // Fills views from the topic part of the response; a null specialTopicInformation would
        // throw on the next line. Empty title or introduction fields leave the layout's default
        // text in place.
        mSubjectShareEntity = shareDetailEntity.specialTopicInformation;
        shareTitle = mSubjectShareEntity.shareTitle;
        //详情信息
        if (!TextUtils.isEmpty(mSubjectShareEntity.specialTopicTitle)) {
            tvTitle.setText(mSubjectShareEntity.specialTopicTitle);
        }
        if (!TextUtils.isEmpty(mSubjectShareEntity.specialTopicIntroduction)) {
            tvSubtitle.setText(mSubjectShareEntity.specialTopicIntroduction);
        }
        if (!TextUtils.isEmpty(mSubjectShareEntity.coverImage)) {
            String ossUrl = "";
            // With relatedType 2 the cover URL goes through loadVideoCoverStyle; a missing
            // videoInformation or any other type uses the raw URL.
            if (shareDetailEntity.videoInformation != null && shareDetailEntity.videoInformation.relatedType == 2) {
                ossUrl = ImageLoaderConfig.loadVideoCoverStyle(mSubjectShareEntity.coverImage);
            } else {
            ossUrl = mSubjectShareEntity.coverImage;
        }
            // The listener is what enables sharing: onFinalImageSet sets isSuccess, onFailure
            // clears it. If coverImage is empty no load starts and the share buttons stay inert.
            ImageLoader.loadCarouselItemFitCenter(ossUrl, ivCoverImg, new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    isSuccess = true;
                }

                @Override
                public void onRelease(String id) {

                }

                @Override
                public void onSubmit(String id, Object callerContext) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    isSuccess = false;
                }
            }, YHDXUtils.dip2px(0), YHDXUtils.dip2px(0), 0, 0);
        }
        //二维码
        if (!TextUtils.isEmpty(mSubjectShareEntity.specialTopicQrCodeImage)) {
            ImageLoader.loadQRcode(mSubjectShareEntity.specialTopicQrCodeImage, ivMiniCode);
        }
        //分享者信息  合伙人
        if (!TextUtils.isEmpty(shareDetailEntity.shareUserAvatar) && BusinessUtils.isPartner()) {
            rlPartnerInfo.setVisibility(View.VISIBLE);
            // Loads the avatar as a 38 by 38 circle, with qr_code_default_icon as the fallback
            // drawable.
            ImageLoader.loadCircleImageView(shareDetailEntity.shareUserAvatar, ivAvatar, "!/fw/120", R.drawable.qr_code_default_icon, 38, 38);
            tvName.setText(StringUtils.nickNameStyle(shareDetailEntity.shareUserName));
        }else {
            rlPartnerInfo.setVisibility(View.GONE);
        }
        //设置点击事件
        setListener();
    }

    /**
     * 设置button点击事件
     * */
    private void setListener() {
        //微信分享
        ivShareWechat.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Each share click checks the same gates in order: cover loaded, then storage
                // check; if either fails the click does nothing and the dialog stays open.
                if (isSuccess) {
                    //检查手机存储卡空间
                    if (ShareManager.getInstance().checkScrdStorage()) {
                        // With an empty share title the click does nothing at all, with no
                        // dismissal and no statistics event.
                        if (!TextUtils.isEmpty(shareTitle)) {
                            // The dialog closes first; then the statistics event is recorded with
                            // the stored merchandiseId and the mini-program share starts with the
                            // cover URL.
                            dismiss();
                            GrowIngStatisticEngine.getInstance().getEventGoodsShare(merchandiseId, "wxfriend");
                            WechatUtils.shareMiniProgram(shareTitle, mSubjectShareEntity.specialTopicShareWeappUrl, mSubjectShareEntity.specialTopicIntroduction, mSubjectShareEntity.coverImage, false);
                        }
                    }

                }

            }
        });
        //分享到朋友圈
        ivShareCircle.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (isSuccess) {
                    //检查手机存储卡空间
                    if (ShareManager.getInstance().checkScrdStorage()) {
                        //保存网络图片到本地
                        ShareManager.getInstance().saveImage(rlProductShareMain, mSubjectShareEntity.coverImage, 102);
                    }
                }
            }
        });
        //保存图片到本地
        ivShareSaveImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (isSuccess) {
                    //检查手机存储卡空间
                    if (ShareManager.getInstance().checkScrdStorage()) {
                        //保存网络图片到本地
                        ShareManager.getInstance().saveImage(rlProductShareMain, mSubjectShareEntity.coverImage, 103);
                    }
                }
            }
        });
        //关闭
        ivClose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rlWhole.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // An empty listener makes the card consume its own taps, so a tap on the card is not
        // passed to an enclosing view whose handler dismisses the dialog.
        rlProductShareMain.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
            }
        });
        rlMain.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 显示弹框
     * */
    public void dialogShow(){
        // show() comes first because it triggers onCreate on the first call and creates the window
        // that setDialogWindowAttr adjusts.
        show();
        setDialogWindowAttr();
    }

    /**
     * 设置弹框显示样式
     * */
    private void setDialogWindowAttr(){
        Window window = getWindow();
        if(null == window){
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the width is changed, to the full screen width in pixels; the height keeps the
        // value it already had.
        params.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(params);
    }

    /**
     * 请求数据
     * */
    public void requestData(String merchandiseId, int shareType) {
        // The listener is registered before the request so that onFinish reaches this dialog; the
        // other identifiers go out as empty strings.
        ShareManager.getInstance().setOnShareInfoListener(this);
        ShareManager.getInstance().requestData("", "", "", merchandiseId, "", shareType);
        ShareManager.getInstance().setDialog(this);
        // Stored after the request is sent; it is read only by the statistics call in the
        // mini-program share click.
        this.merchandiseId = merchandiseId;
    }

    @Override
    public void onFinish(RespShareDetailsEntity.ShareDetailEntity shareDetailEntity) {
        dealData(shareDetailEntity);
    }

    @Override
    public void onSuccess() {
        // A finished share clears the flag, so the share buttons stay inert until a cover image is
        // set again.
        isSuccess = false;
    }

    @Override
    public void onError() {
        isSuccess = false;
    }
}
