/*
 * Shows a full-width bottom sheet of share targets for one product and keeps that product's share
 * data in fields the click handlers read. fillData stores the caller's title, prices and ids,
 * starts the share-item request and wires the icon listeners. dialogShow shows the window and
 * disables the icons until a successful response enables them. That response overwrites the
 * fields, publishes a share message and, 100 ms later, dismisses the dialog and opens a poster
 * screen. Because onCreate binds the views only when the dialog is first shown, dialogShow must
 * run before fillData, or setListener reaches views that are still null.
 */
package com.pritefen.live.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PracticeSelectionShareMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqShareMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseShareMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.product.ProductCreateMiniImageActivity;
import com.pritefen.live.ui.product.ProductDetailsPosterActivity;
import com.pritefen.live.ui.product.ProductDetailsPosterForNewActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.WechatUtils;

/**
 * Shareable declares no methods, so implementing it adds nothing beyond Dialog's own lifecycle.
 */
public class ShareProductDetailDialog extends Dialog implements Shareable {

    /**
     * True from onStop until the next onStart. A late response and isEnable both return early
     * while it is set, so neither touches a stopped dialog.
     */
    private boolean mStop;
    private boolean mLoding;

    @BindView(R.id.iv_close_share)
    ImageView ivCloseShare;
    @BindView(R.id.ivWeacht)
    ImageView ivWeacht;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.share_wechat_layout)
    LinearLayout shareWechatLayout;
    @BindView(R.id.ivCircle)
    ImageView ivCircle;
    @BindView(R.id.share_circle_tv)
    TextView shareCircleTv;
    @BindView(R.id.share_circle_layout)
    LinearLayout shareCircleLayout;
    @BindView(R.id.ivQrocodes)
    ImageView ivQrocodes;
    @BindView(R.id.share_qrcode_tv)
    TextView shareQrcodeTv;
    @BindView(R.id.share_qrcode_layout)
    LinearLayout shareQrcodeLayout;
    @BindView(R.id.ivCopy)
    ImageView ivCopy;
    @BindView(R.id.share_copy_tv)
    TextView shareCopyTv;
    @BindView(R.id.share_copy_layout)
    LinearLayout shareCopyLayout;


    /**
     * Set only by the Activity constructor, and used by checkScrdStorage and the copy handler, so
     * the dialog should be built through that constructor.
     */
    private Activity mContext;

    private String shareUrl; //分享连接
    private String price; //价格
    private String purchasePrice; //进货价
    private String shortUrl;
    private String vipPrice;
    private String title;
    private String subTitle; //分享商品标题
    private String imageUrl;
    private int isNewPromotion;
    private String newComerPrice;
    private String comaprePrice; //二级价格
    private String qrCodeImg;
    private String mMerchandiseId;
    private String mMerchanTypeId="";
    private String mSlogn; //slogn
    private String shareIcon;

    /**
     * Starts as "0" so the share description has a buyer count before any server value arrives, or
     * without one. The response replaces it only when non-empty.
     */
    private String buyerTotal="0";
    private String sVipDiscount;
    private int  promotionStatus;
    private String promotionFee;
    private String jsAppUrl;
    private String merchTypeContent;
    /**
     * Set by fillPromotionInfo and passed to the mini-image and regular poster pages.
     */
    private RespProductSpecifyType.PromoteInfoBean promoteInfoBean;

    public ShareProductDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Uses the CustomDialogStyle theme and keeps the Activity for permission requests and
     * CopyUtils.
     */
    public ShareProductDetailDialog(Activity mContext) {
        this(mContext, R.style.CustomDialogStyle);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_share_product_detail_dialog);
        // Fills the @BindView fields from this layout; they remain null until this runs during the
        // first show.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStop = false;
    }

    @Override
    protected void onStop() {
        mStop = true;
        super.onStop();
    }

    /**
     * The caller's values act as fallbacks: title, subtitle, purchase price and compare price are
     * replaced only when the matching server field is non-empty. For example, fillData("A", ...)
     * with an empty abbreviation in the reply leaves title as "A".
     */
    public void fillData(String title, String subTitle, String id, String price,String comPrice, String mMerchantType) {
        this.title = title ;
        this.subTitle = subTitle;
        this.purchasePrice = price;
       this.comaprePrice = comPrice;
        mMerchandiseId = id;
        this.mMerchanTypeId =mMerchantType;
        // mMerchandiseId and mMerchanTypeId must be assigned before this call, because request
        // builds its entity from them.
        request();
        setListener();
    }



    public void fillPromotionInfo( RespProductSpecifyType.PromoteInfoBean promoteInfo){
        this.promoteInfoBean = promoteInfo;
    }

    private void setListener(){

        ivWeacht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.e("ShareProduct", "wechat");
                // When a storage permission is missing, this tap only asks for it and does nothing
                // else; the user must tap again after granting.
                if (checkScrdStorage()) {
                    DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(), "wxfriend",mMerchandiseId);
                    // Logs a wxfriend share event, opens the mini-image page with the loaded share
                    // fields, and only then dismisses.
                    ProductCreateMiniImageActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), title, subTitle, imageUrl, shortUrl, price, vipPrice,promotionStatus,sVipDiscount,promotionFee,
                            isNewPromotion, jsAppUrl, newComerPrice, qrCodeImg,promoteInfoBean,"");
                    dismiss();
                }
            }
        });

        ivCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the page as a web link under the wxCircl event label, then closes the
                // dialog.
                shareWeb(true);
                dismiss();
            }
        });

        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shareUrl is assigned only by a successful response, so it stays null until then.
                // The dialog stays open after copying.
                CopyUtils.copyText(mContext, shareUrl);
            }
        });


        ivQrocodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing short link ends the tap with no feedback and no permission check.
                if(TextUtils.isEmpty(shortUrl)){
                    return;
                }

                if (checkScrdStorage()) {
                    // An isNewPromotion value of 1 picks the new-user poster, which takes no
                    // promoteInfoBean; any other value opens the regular poster with it.
                    if(isNewPromotion == 1) {
                        //新人的
                        ProductDetailsPosterForNewActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), title, subTitle, imageUrl, shortUrl, price, vipPrice,
                                promotionStatus,sVipDiscount,promotionFee,
                                isNewPromotion,jsAppUrl,newComerPrice,qrCodeImg,merchTypeContent, mMerchandiseId);
                    }else{
                        ProductDetailsPosterActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), title, subTitle, imageUrl, shortUrl, price, vipPrice,
                                promotionStatus,sVipDiscount,promotionFee,
                                isNewPromotion,jsAppUrl,newComerPrice,qrCodeImg,merchTypeContent, mMerchandiseId,promoteInfoBean);
                    }
                    dismiss();
                }
            }
        });

        ivCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * show() must come first because it triggers onCreate and with it the view binding that
     * isEnable uses. The icons start disabled and are enabled only by a successful response.
     */
    public void dialogShow() {
        show();
        isEnable(false);
        setDialogWindowAttr();
    }

    /**
     * Returns true below API 23. Otherwise it checks write before read, and at the first missing
     * one it asks the Activity for it (code 225 for write, 226 for read) and returns false, so
     * each call raises at most one request.
     */
    public boolean checkScrdStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(AppContext.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                mContext.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 225);
                return false;
            }
            if (ContextCompat.checkSelfPermission(AppContext.getApp(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                mContext.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 226);
                return false;

            } else {
                //执行读写磁盘
                return true;
            }
        }

        return true;
    }

    /**
     * Does nothing while the dialog is stopped. setEnabled on the four icons decides whether their
     * click listeners fire.
     */
    public void isEnable(boolean isEnable) {
        if (mStop) {
            return;
        }
        if (isEnable) {
            ivQrocodes.setAlpha(1F);
            ivCircle.setAlpha(1F);
            ivCopy.setAlpha(1F);
            ivWeacht.setAlpha(1F);
        } else {
            ivQrocodes.setAlpha(1F);
            ivCircle.setAlpha(1F);
            ivCopy.setAlpha(1F);
            ivWeacht.setAlpha(1F);
        }
        ivQrocodes.setEnabled(isEnable);
        ivCircle.setEnabled(isEnable);
        ivCopy.setEnabled(isEnable);
        ivWeacht.setEnabled(isEnable);
    }


    /**
     * Stretches the window to the width reported by DisplayMetricsUtils and docks it at the bottom
     * with the dialogAnim animation. It returns early when there is no window.
     */
    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);    // dialog显示在底部
        window.setWindowAnimations(R.style.dialogAnim);    // 添加动画
        window.setAttributes(lp);
    }
    /**
     * Logs the share under wxCircl or wxfriend. It then builds the message title from the product
     * title and slogan, builds the description from the buyer count and slogan, and hands both to
     * WechatUtils with the link and icon.
     */
    private void shareWeb(boolean isCircle){
        if (isCircle) {
            DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(), "wxCircl", mMerchandiseId);
        } else {
            DataStatisticsEngine.getInstance().shareProductInfo("share", BusinessUtils.getUserID(), "wxfriend", mMerchandiseId);
        }
        String title = WechatUtils.builderProdutTitle(this.title, mSlogn);
        String desc = WechatUtils.builderProduContent(buyerTotal, mSlogn);
        WechatUtils.shareWeb(title, shareUrl, shareIcon, desc, isCircle);
    }

    private void shareMiniProgram(boolean isCircle){

    }

    /**
     * Dismisses before starting the poster screen. The choice between the two poster pages follows
     * the same isNewPromotion rule as the QR code tap.
     */
    private void gotoAcitivty(){
        dismiss();
        if(isNewPromotion == 1){
            ProductDetailsPosterForNewActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), title, subTitle, imageUrl, shortUrl, price, vipPrice,promotionStatus,sVipDiscount,promotionFee,
                    isNewPromotion, jsAppUrl, newComerPrice,qrCodeImg,merchTypeContent, mMerchandiseId);
        }else{
            ProductDetailsPosterActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),title,subTitle,imageUrl, shortUrl, price, vipPrice,
                    promotionStatus,sVipDiscount,promotionFee,isNewPromotion,jsAppUrl
                    ,newComerPrice,qrCodeImg, merchTypeContent, mMerchandiseId,promoteInfoBean);
        }

    }

    /**
     * Asks for the share item of mMerchandiseId and mMerchanTypeId and loads the reply into the
     * fields that the handlers and poster pages read.
     */
    private void request() {
        mLoding = true;
        RequestHandler.shareGetmerchandiseshareitem(new ReqShareMerchandiseEntity(mMerchandiseId, 0, mMerchanTypeId), new HttpTaskListener<ReseShareMerchandiseEntity>(ReseShareMerchandiseEntity.class) {
            @Override
            public void onResponse(ReseShareMerchandiseEntity entity, ResponseStatus status) {
                // A reply that lands after onStop is dropped entirely, including its error toast.
                if (mStop) {
                    return;
                }
                if (ResponseStatus.isSucceed(status)) {
                    // Success needs a succeeded status, a COMPLETE code and non-null data. Every
                    // other case shows the server message and leaves the icons as they were.
                    if (entity.code == Constants.COMPLETE && entity.data != null) {
                        mLoding = false;
                        isEnable(true);
                        new PracticeSelectionShareMsg(true, 1).publish();
                        // The server's merchandise id replaces the caller's, so later share events
                        // and poster pages use it.
                        mMerchandiseId = entity.data.merchandiseId;

                        // Fields in this guarded run keep their earlier value when the server
                        // sends an empty string. For example, an empty shortUrl keeps the QR code
                        // tap ignored.
                        if (!TextUtils.isEmpty(entity.data.shortUrl)) {
                            shortUrl = entity.data.shortUrl;
                        }
                        if (!TextUtils.isEmpty(entity.data.shareUrl)) {
                            shareUrl = entity.data.shareUrl;
                        }
                        if(!TextUtils.isEmpty(entity.data.purchasePrice))
                            purchasePrice = entity.data.purchasePrice;
                        if(!TextUtils.isEmpty(entity.data.contrastPrice))
                            comaprePrice = entity.data.contrastPrice;

                        if(!TextUtils.isEmpty(entity.data.buyertotal)){
                            buyerTotal = entity.data.buyertotal;
                        }

                        if(!TextUtils.isEmpty(entity.data.retailPrice)){
                            price = entity.data.retailPrice;
                        }

                        if(!TextUtils.isEmpty(entity.data.vipPrice)){
                            vipPrice = entity.data.vipPrice;
                        }

                        if(!TextUtils.isEmpty(entity.data.abbreviation)){
                            title = entity.data.abbreviation;
                        }

                        if(!TextUtils.isEmpty(entity.data.title)){
                            subTitle = entity.data.title;
                        }
                        // From here on, values are copied without an empty check, so a missing
                        // server value clears the earlier one, including a promoteInfoBean given
                        // by fillPromotionInfo.
                        promotionFee = entity.data.promotionFee;
                        sVipDiscount = entity.data.svipDiscount;
                        promotionStatus = entity.data.promotionStatus;
                        shareIcon = entity.data.shareIcon;
                        mSlogn = entity.data.slogan;
                        imageUrl = entity.data.shareImage;
                        isNewPromotion = entity.data.isNewPromotion;
                        jsAppUrl = entity.data.jsAppUrl;
                        newComerPrice = entity.data.newComerPrice;
                        qrCodeImg = entity.data.qrCodeImg;
                        merchTypeContent = entity.data.merchTypeContent;
                        // After a successful load, the dialog closes itself 100 ms later and opens
                        // a poster page. The Handler posts to the looper of the thread that runs
                        // this callback.
                        promoteInfoBean = entity.data.promote_info;
                        //100毫秒后关闭弹窗并打开海报页
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gotoAcitivty();
                            }
                        },100);
                    } else {
                        ToastUtils.showToast(entity.msg);
                        mLoding = false;
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                    mLoding = false;
                }

            }
        },this);
    }

}
