/*
 * Shows a bottom-sheet card for sharing a live room and can share it automatically. A caller
 * builds the dialog with a Context and calls request(), which stores the room id and share type,
 * registers this dialog as the ShareManager listener, starts the data request and adjusts which
 * parts are visible. dialogShow() then shows the dialog. ShareManager calls back through onFinish:
 * share type 1001 jumps straight to the mini-program share dialog, and other types fill the card
 * through dealData. Once the cover image finishes loading, isSuccess is set, which enables the
 * share buttons, and dealShareType runs after a delay.
 */
package com.pritefen.live.ui.dialog.liveshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.Handler;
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
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.GrowIngStatisticEngine;
import com.pritefen.live.engine.LiveShareMaterialEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.ui.live.util.LiveUtil;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * Implementing the ShareManager listener lets request() register this dialog so that onFinish and
 * onError arrive here.
 */
public class ShareLiveRoomShare extends Dialog implements ShareManager.onShareInfoListener {

    @BindView(R.id.iv_partner_avatar)
    SimpleDraweeView ivPartnerAvatar;//头像
    @BindView(R.id.tv_partner_name)
    TextView tvPartnerName;//名字
    @BindView(R.id.rl_info_top)
    RelativeLayout rlInfoTop;
    @BindView(R.id.iv_cover_img)
    SimpleDraweeView ivCoverImg;//封面图
    @BindView(R.id.tv_title)
    TextView tvTitle;//大标题 直播主题
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;//主播头像
    @BindView(R.id.tv_nickname)
    TextView tvNickname;//名字
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_live_room)
    TextView tvLiveRoom;//提醒 几月几号几时开播
    @BindView(R.id.ll_person_info)
    RelativeLayout llPersonInfo;
    @BindView(R.id.rl_cover_bg)
    RelativeLayout rlCoverBg;
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;//小程序二维码
    @BindView(R.id.rl_mini_code)
    RelativeLayout rlMiniCode;//小程序二维码
    @BindView(R.id.rl_product_share_main)
    RelativeLayout rlProductShareMain;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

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
    @BindView(R.id.iv_point)
    ImageView ivPoint;

    private Context mContext;

    /**
     * Set by onFinish or dealData. Read by onCreate, the delayed share runnables and the click
     * listeners. It stays null until onFinish delivers data, and the listeners are only attached
     * after it is set.
     */
    RespShareDetailsEntity.LiveShareInfo mLiveShareEntity;
    private ShareManager.onShareInfoListener onShareInfoListener;

    /**
     * Gates the three share buttons and the 1002 automatic save. It becomes true when the cover
     * image's final image is set or when onError runs, and false when the cover fails to load. If
     * liveCoverImage is empty, no load starts, so only onError can set it.
     */
    boolean isSuccess = false;
    private final String OneDayMillis = "86400";
    /**
     * Kept from request() so that each share click can pass the room id to the analytics calls.
     */
    private String roomId;
    /**
     * Share type passed to request(). onFinish checks it for 1001, and dealShareType reads it once
     * the cover has loaded.
     */
    private int ShareType;

    public ShareLiveRoomShare(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor sets mContext, which dealData, dealShareType, the listeners and
     * onFinish use for resources and for the mini-program dialog.
     */
    public ShareLiveRoomShare(Context context) {
        this(context, R.style.CustomDialogStyle);
        mContext = context;
    }

    /**
     * Runs on the first show(), so the views are bound only from then on. If onFinish already
     * stored data before that, it is applied here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        if (mLiveShareEntity != null) {
            dealData(mLiveShareEntity);
        }
    }

    private void initView() {
        this.setContentView(R.layout.dialog_share_live_room_layout);
        // Binding has to follow setContentView, because the binding looks up each view in the
        // window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * Called from onFinish, or from onCreate when the data came before show() bound the views.
     * Fields whose value is empty keep what the layout shows. Listeners are attached at the end,
     * so before any data arrives a tap on the share buttons does nothing.
     */
    public void dealData(RespShareDetailsEntity.LiveShareInfo entity) {
        mLiveShareEntity = entity;
        if (!TextUtils.isEmpty(mLiveShareEntity.liveTitle)) {
            tvTitle.setText(mLiveShareEntity.liveTitle);
        }
        if (!TextUtils.isEmpty(mLiveShareEntity.liveCoverImage)) {
            // The cover load's listener drives the automatic share. The last four arguments are
            // the same value, 4 converted from dp to pixels.
            ImageLoader.loadCarouselItemFitCenter(mLiveShareEntity.liveCoverImage, ivCoverImg, new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                    isSuccess = false;
                }

                @Override
                public void onFinalImageSet(
                        String id,
                        ImageInfo imageInfo,
                        Animatable anim) {
                    // isSuccess is set before the delayed task is posted, so dealShareType and the
                    // buttons see true. After 1000 ms the stored ShareType is handled, adding its
                    // own delay: 1000 + 1500 = 2500 ms for 1001 and 1000 + 1800 = 2800 ms for
                    // 1002.
                    isSuccess = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dealShareType(ShareType);
                        }
                    }, 1000);
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    Logger.d("TAG", "Intermediate image received");
                }
            }, YHDXUtils.dip2px(4), YHDXUtils.dip2px(4), YHDXUtils.dip2px(4), YHDXUtils.dip2px(4));
        }
        if (!TextUtils.isEmpty(mLiveShareEntity.qrCode)) {
            ImageLoader.loadQRcode(mLiveShareEntity.qrCode, ivMiniCode);
        }
        if (!TextUtils.isEmpty(mLiveShareEntity.anchorAvatar)) {
            ImageLoader.loadCircleImageView(mLiveShareEntity.anchorAvatar, ivAvatar, "!/fw/120", R.drawable.qr_code_default_icon, 31, 31);
        }
        if (!TextUtils.isEmpty(mLiveShareEntity.anchorName)) {
            tvNickname.setText(StringUtils.shareNames(mLiveShareEntity.anchorName));
        }
        // The status line changes only when detailedDate is non-empty. Status 200 shows "直播中", and
        // 300 or 400 show "直播". Both use the white dot, white text and red background. Any other
        // status shows the date followed by "开播", hides the dot and its text, and uses the blue
        // background; for example status 100 with date "X" shows "X开播".
        if (!TextUtils.isEmpty(mLiveShareEntity.detailedDate)) {
            if (mLiveShareEntity.liveStatus == 200) {
                tvLiveRoom.setText("直播中");
                ivPoint.setImageDrawable(mContext.getResources().getDrawable(R.drawable.live_round_white));
                tvPoint.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                llPersonInfo.setBackground(mContext.getResources().getDrawable(R.drawable.live_room_red_bg));
            } else if (mLiveShareEntity.liveStatus == 300 || mLiveShareEntity.liveStatus == 400) {
                tvLiveRoom.setText("直播");
                ivPoint.setImageDrawable(mContext.getResources().getDrawable(R.drawable.live_round_white));
                tvPoint.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                llPersonInfo.setBackground(mContext.getResources().getDrawable(R.drawable.live_room_red_bg));
            } else {
                tvLiveRoom.setText(mLiveShareEntity.detailedDate + "开播");
                ivPoint.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
                llPersonInfo.setBackground(mContext.getResources().getDrawable(R.drawable.live_room_blue_bg));
            }
        }
        // For partners, the header shows the logged-in user's avatar and nickname with an
        // invitation line. Otherwise the avatar is hidden and a fixed line is shown.
        if (BusinessUtils.isPartner()) {
            ivPartnerAvatar.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImageView(LoginEngine.getUser().avatar, ivPartnerAvatar, "!/fw/120", R.drawable.qr_code_default_icon, 31, 31);
            tvPartnerName.setText(StringUtils.getImNames(LoginEngine.getUser().nickname) + "邀请您一起看直播");
        } else {
            ivPartnerAvatar.setVisibility(View.GONE);
            tvPartnerName.setText("   友市主播正在发福利，速来围观～");
        }
        setListener();
    }

    /**
     * Values are 1000, which shows the bottom bar; 1001, which hides the card and the bottom bar;
     * and 1002, which hides only the bottom bar. Other values change nothing. request() can run
     * before show() has bound the views, and then the null checks make this a no-op.
     */
    private void dealShowType(int showType) {
        switch (showType) {
            case 1000:
                if (llBottom != null) {
                    llBottom.setVisibility(View.VISIBLE);
                }
                break;
            case 1001:
                if (rlProductShareMain != null) {
                    rlProductShareMain.setVisibility(View.GONE);
                }
                if (llBottom != null) {
                    llBottom.setVisibility(View.GONE);
                }
                break;
            case 1002:
                if (llBottom != null) {
                    llBottom.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 1001: after 1500 ms, opens the mini-program dialog if shareTitle is non-empty and the
     * storage check passes, and dismisses in every case. 1002: after 1800 ms, saves
     * rlProductShareMain as an image with code 102 if the cover loaded and storage passes, and
     * dismisses otherwise. Other values do nothing.
     */
    private void dealShareType(int shareType) {
        switch (shareType) {
            case 1001:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(mLiveShareEntity.shareTitle) && ShareManager.getInstance().checkScrdStorage()) {
                            ShareDialogUtils.createMiniLiveDialog(mContext, mLiveShareEntity.shareTitle, mLiveShareEntity.detailedDate,
                                    mLiveShareEntity.liveCoverImage, mLiveShareEntity.weappUrl, mLiveShareEntity.liveStatus);
                            dismiss();
                        } else {
                            dismiss();
                        }
                    }
                }, 1500);
                break;
            case 1002:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess && ShareManager.getInstance().checkScrdStorage()) {
                            ShareManager.getInstance().saveImage(rlProductShareMain, mLiveShareEntity.liveCoverImage, 102);
                        } else {
                            dismiss();
                        }
                    }
                }, 1800);
                break;
        }
    }

    /**
     * The listener is registered before requestData, so the result comes back to this dialog. Only
     * the id and resourceType carry values into the request.
     */
    public void request(String id, int resourceType, int shareType) {
        roomId = id;
        ShareType = shareType;
        ShareManager.getInstance().setOnShareInfoListener(this);
        ShareManager.getInstance().requestData("", "", "", "", id, resourceType);
        ShareManager.getInstance().setDialog(this);
        dealShowType(shareType);
    }

    /**
     * Each share button does something only while isSuccess is true and the storage check passes.
     * Each logs a focus event and an analytics event with its own channel name. WeChat opens the
     * mini-program dialog and dismisses. Circle saves the card with code 102, and save-image saves
     * it with code 103.
     */
    private void setListener() {
        ivShareWechat.setOnClickListener(view -> {
            if (isSuccess && ShareManager.getInstance().checkScrdStorage()) {
                LiveUtil.sendShareFocuse(6, roomId);
                GrowIngStatisticEngine.getInstance().getEventLiveShare(roomId, LiveShareMaterialEngine.getInstance().getLivepattern_var(), "wxfriend", LiveShareMaterialEngine.getInstance().getSharetype_var());
                ShareDialogUtils.createMiniLiveDialog(mContext, mLiveShareEntity.shareTitle, mLiveShareEntity.detailedDate, mLiveShareEntity.liveCoverImage, mLiveShareEntity.weappUrl, mLiveShareEntity.liveStatus);
                dismiss();
            }
        });
        ivShareCircle.setOnClickListener(view -> {
            if (isSuccess && ShareManager.getInstance().checkScrdStorage()) {
                LiveUtil.sendShareFocuse(6, roomId);
                GrowIngStatisticEngine.getInstance().getEventLiveShare(roomId, LiveShareMaterialEngine.getInstance().getLivepattern_var(), "wxCircl", LiveShareMaterialEngine.getInstance().getSharetype_var());
                ShareManager.getInstance().saveImage(rlProductShareMain, mLiveShareEntity.liveCoverImage, 102);
            }
        });

        ivShareSaveImg.setOnClickListener(view -> {
            if (isSuccess && ShareManager.getInstance().checkScrdStorage()) {
                LiveUtil.sendShareFocuse(6, roomId);
                GrowIngStatisticEngine.getInstance().getEventLiveShare(roomId, LiveShareMaterialEngine.getInstance().getLivepattern_var(), "saveimage", LiveShareMaterialEngine.getInstance().getSharetype_var());
                ShareManager.getInstance().saveImage(rlProductShareMain, mLiveShareEntity.liveCoverImage, 103);
            }
        });
        rlWhole.setOnClickListener(view -> dismiss());
        // The empty listener makes the card clickable, so it takes taps on itself and does nothing
        // with them.
        rlProductShareMain.setOnClickListener(view -> {

        });
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Shows nothing when the storage check fails. show() comes first because the first show() runs
     * onCreate, and the window attributes are applied after it.
     */
    public void dialogShow() {
        if (!ShareManager.getInstance().checkScrdStorage())
            return;
        this.show();
        setDialogWindowAttr();
    }

    private void setDialogWindowAttr() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is set to the full screen width in pixels, and the dialog sits at the bottom
        // with the dialogAnim style.
        lp.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    /* -------------------------接口回调---------------------------*/
    @Override
    public void onFinish(RespShareDetailsEntity.ShareDetailEntity entity) {
        // A null response or one without liveShareInfo is ignored, and the dialog stays as it is.
        if (entity == null || entity.liveShareInfo == null) {
            return;
        }
        mLiveShareEntity = entity.liveShareInfo;
        // Type 1001 never fills the card here. It opens the mini-program dialog at once and
        // dismisses, and if the storage check fails nothing happens.
        if (ShareType == 1001) {
            if (ShareManager.getInstance().checkScrdStorage()) {
                ShareDialogUtils.createMiniLiveDialog(mContext, mLiveShareEntity.shareTitle, mLiveShareEntity.detailedDate,
                        mLiveShareEntity.liveCoverImage, mLiveShareEntity.weappUrl, mLiveShareEntity.liveStatus);
                dismiss();
            }
        } else if (tvTitle != null) {
            // Until onCreate has bound the views, the data waits in mLiveShareEntity.
            dealData(entity.liveShareInfo);
        }
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        // Enables the share buttons and the 1002 save check even when no cover image finished
        // loading.
        isSuccess = true;
    }
}
