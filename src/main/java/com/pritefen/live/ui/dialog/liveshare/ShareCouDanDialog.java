/*
 * Shows a bottom-aligned share dialog for the item named by couDanId. requestData registers the
 * dialog as ShareManager's listener and asks for share details. When onFinish delivers them,
 * dealData loads the cover, code image, avatar and nickname into the bound views, and only then
 * attaches the click handlers. Those handlers either share a mini program through WechatUtils or
 * pass the poster container rlWhole to ShareManager.saveImage, and each logs a productshare_event
 * with its own producttype_var. A reported error clears isSuccess, which all three share handlers
 * check first; the dialog must be shown before data arrives, because show() runs onCreate, where
 * the views are bound.
 */
package com.pritefen.live.ui.dialog.liveshare;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.protocol.entity.resp.RespShareDetailsEntity;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.WechatUtils;

import java.util.HashMap;

public class ShareCouDanDialog extends Dialog implements ShareManager.onShareInfoListener{
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.iv_cover_img)
    SimpleDraweeView ivCoverImg;
    @BindView(R.id.iv_mini_code)
    SimpleDraweeView ivMiniCode;
    @BindView(R.id.rl_whole)
    RelativeLayout rlWhole;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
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
    @BindView(R.id.iv_share_save_video)
    SimpleDraweeView ivShareSaveVideo;
    @BindView(R.id.ll_share_save_video)
    LinearLayout llShareSaveVideo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_recommend_for_u)
    TextView tvRecommendForU;
    private Context mContext;
    /**
     * Written by dealData when details arrive and read inside the click handlers; it stays null
     * until then, which only the WeChat handler checks.
     */
    private volatile RespShareDetailsEntity.MerchandiseBean mProductEntity;//产品信息

    /**
     * Applies the CustomDialogStyle theme and records the context; the two-argument constructor
     * does not set mContext.
     */
    public ShareCouDanDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
        mContext = context;
    }

    public ShareCouDanDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cou_dan_layout);
        // ButterKnife.bind fills the @BindView fields from the layout set just above, so it must
        // follow setContentView; a required id missing from dialog_cou_dan_layout makes binding
        // throw.
        ButterKnife.bind(this);
    }
    /**
     * Runs once for each non-null response passed to onFinish. Each image or text is set only when
     * its source string is non-empty; otherwise the view keeps what the layout gives it.
     */
    private void dealData(RespShareDetailsEntity.ShareDetailEntity entity) {
        mProductEntity = entity.merchandise;
        if (!TextUtils.isEmpty(mProductEntity.coverImagePoster)) {
            ImageLoader.loadProductDetailsItemFitCenter(mProductEntity.coverImagePoster, ivCoverImg);
        }
        if (!TextUtils.isEmpty(mProductEntity.merchandiseQrcodeImage)) {
            ImageLoader.loadQRcode(mProductEntity.merchandiseQrcodeImage, ivMiniCode);
        }
        if (!TextUtils.isEmpty(entity.shareUserAvatar)) {
            ImageLoader.loadCircleImageView(entity.shareUserAvatar, ivAvatar, "!/fw/120",
                    R.drawable.qr_code_default_icon, 38, 38);
        }

        if (!TextUtils.isEmpty(entity.shareUserName)) {
            tvNickname.setText(StringUtils.getImShareName(entity.shareUserName));
        }
        // Handlers are attached only here, so until data arrives neither the share icons nor the
        // outer rlRoot react to taps.
        setListener();
    }
    public void requestData(String couDanId, String shareType){
        ShareManager.getInstance().setOnShareInfoListener(this);
        ShareManager.getInstance().requestCouDanData(couDanId, shareType);
        ShareManager.getInstance().setDialog(this);
    }
    /**
     * Cleared by onError and never set back to true in this class, so after one failed request the
     * three share handlers do nothing for the rest of this dialog's life.
     */
    boolean isSuccess = true;
    private void setListener(){
        ivShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the product's mini-program page using shareTitle, merchWeappUrl and
                // coverImage, logs a wxfriend event and closes the dialog; nothing happens while
                // the details are missing or after an error.
                if(isSuccess && mProductEntity != null){
                    WechatUtils.shareMiniProgram(mProductEntity.shareTitle, mProductEntity.merchWeappUrl,
                            mProductEntity.shareTitle, mProductEntity.coverImage, true);
                    HashMap<String, Object> value = new HashMap<>();
                    value.put("pattern_var", "growth");
                    value.put("producttype_var", "wxfriend");
                    YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(),
                            "productshare_event", value);
                    dismiss();
                }
            }
        });
        ivShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveImage receives the rlWhole container, the cover image URL and 102; that code
                // and the logged producttype_var are the only differences from the save-image
                // handler below. Unlike the WeChat handler, this handler leaves the dialog open.
                if(isSuccess && ShareManager.getInstance().checkScrdStorage()){
                    ShareManager.getInstance().saveImage(rlWhole, mProductEntity.coverImage, 102);
                    HashMap<String, Object> value = new HashMap<>();
                    value.put("pattern_var", "growth");
                    value.put("producttype_var", "wxCircl");
                    YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(),
                            "productshare_event", value);

                }
            }
        });
        ivShareSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSuccess && ShareManager.getInstance().checkScrdStorage()){
                    ShareManager.getInstance().saveImage(rlWhole, mProductEntity.coverImage, 103);
                    HashMap<String, Object> value = new HashMap<>();
                    value.put("pattern_var", "growth");
                    value.put("producttype_var", "saveimage");
                    YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(),
                            "productshare_event", value);
                }
            }
        });
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The first show() runs onCreate, so the views exist before requestData is called; the window
     * attributes are applied after show.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    /**
     * Stretches the dialog to the screen width reported by DisplayMetricsUtils, pins it to the
     * bottom and applies the dialogAnim animation; setAttributes is needed because editing lp
     * alone does not update the window.
     */
    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    /**
     * Left empty; the dialog is filled from onFinish instead.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFinish(RespShareDetailsEntity.ShareDetailEntity shareDetailEntity) {
        // A null result leaves the dialog empty and without any click handlers.
        if(shareDetailEntity != null){
            dealData(shareDetailEntity);
        }
    }

    @Override
    public void onError() {
        isSuccess = false;
    }
}
