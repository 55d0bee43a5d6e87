/*
 * A bottom share dialog with three options: WeChat friend, Moments and QR-code image. A click does
 * not share directly; it publishes a ShareSaveImgWechatMsg or ShareSaveImgMsg on the EventHub, and
 * the two WeChat options also log a tracking event. Two subscribers, registered when the dialog is
 * constructed, listen for those same message types: isShow true disables the matching buttons, and
 * false re-enables them and dismisses the dialog. fillData caches the title, URL, icon and
 * description that shareWeb passes to WechatUtils. Callers use dialogShow, which sizes the window
 * after showing it.
 */
package com.pritefen.live.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ShareSaveImgMsg;
import com.pritefen.live.common.event.msg.ShareSaveImgWechatMsg;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class OrderShowShareDialog extends Dialog implements View.OnClickListener {
    private RespOderShareEntity mEntity;

    @BindView(R.id.share_wechat_layout)
    LinearLayout shareWechatLayout;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.share_circle_layout)
    LinearLayout shareCircleLayout;
    @BindView(R.id.share_circle_tv)
    TextView shareCircleTv;
    @BindView(R.id.share_qrcode_layout)
    LinearLayout shareQrcodeLayout;
    @BindView(R.id.share_qrcode_tv)
    TextView shareQrcodeTv;
    @BindView(R.id.select_banner_tv)
    TextView selectBannerTv;
    private Activity context;

    private String shareUrl;
    private String shareTitle;
    private String shareIcon;
    private String shareDesc;

    /**
     * The private constructor runs first with CustomDialogStyle; the Activity is stored
     * afterwards.
     */
    public OrderShowShareDialog(Activity context) {
        this(context, R.style.CustomDialogStyle);
        this.context = context;
    }


    private OrderShowShareDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_order_share_dialog);
        // Binding must follow setContentView so the @BindView fields resolve before initListener
        // attaches click handlers to them.
        ButterKnife.bind(this);
        initListener();
    }

    public void initListener() {
        shareWechatLayout.setOnClickListener(this);
        shareCircleLayout.setOnClickListener(this);
        shareQrcodeLayout.setOnClickListener(this);
    }

    public void fillData(RespOderShareEntity mEntity) {
        // A null entity is ignored. Otherwise data must be set and showImageList must hold at
        // least one entry, or get(0) throws. The URL is shortUrl, or shareUrl when shortUrl is
        // empty. Icon and description are
        // overwritten only by non-empty values.
        if (mEntity == null) {
            return;
        }
        this.mEntity = mEntity;
        shareTitle = this.mEntity.data.abbreviation;
        shareUrl = this.mEntity.data.shortUrl;
        if (TextUtils.isEmpty(shareUrl)) shareUrl = this.mEntity.data.shareUrl;
        if (!TextUtils.isEmpty(this.mEntity.data.showImageList.get(0))) shareIcon = this.mEntity.data.showImageList.get(0);
        if (!TextUtils.isEmpty(this.mEntity.data.shareComment)) shareDesc = this.mEntity.data.shareComment;
    }

    /**
     * Uses only the cached fields, which stay null until fillData has been given data.
     */
    private void shareWeb(boolean isCircle) {
        WechatUtils.shareWeb(shareTitle, shareUrl, shareIcon, shareDesc, isCircle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The friend and Moments options publish the same message type and differ only in its
            // second flag.
            case R.id.share_wechat_layout:
                new ShareSaveImgWechatMsg(true, false).publish();
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_aftersale_click_name), YHDXUtils.getResString(R.string.track_share_wechat));
                break;
            case R.id.share_circle_layout:
                new ShareSaveImgWechatMsg(true, true).publish();
                InformationStatisticsEngine.getInstante().selectSharePV(YHDXUtils.getResString(R.string.track_share_aftersale_click_name), YHDXUtils.getResString(R.string.track_share_circle));
                break;
            case R.id.share_qrcode_layout:
                new ShareSaveImgMsg(true).publish();
                break;
        }
    }

    public void dialogShow() {
        show();
        // Width and height are set after show, so they apply to the window once it has been
        // created.
        setDialogWindowAttr();
    }

    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        // 150dp converted to pixels, e.g. about 450px at density 3, with the width set to the full
        // screen width.
        lp.height = DisplayMetricsUtils.dip2px(150);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    /**
     * Subscribes as a field initializer, so it listens from the moment the dialog is constructed.
     */
    EventHub.Subscriber<ShareSaveImgMsg> mShareMsg = new EventHub.Subscriber<ShareSaveImgMsg>() {
        @Override
        public void onPublish(ShareSaveImgMsg msg) {
            // isShow false re-enables the QR button and closes the dialog; true keeps it disabled
            // while the image work runs.
            if (!msg.isShow) {
                shareQrcodeLayout.setEnabled(true);
                OrderShowShareDialog.this.dismiss();
            } else {
                shareQrcodeLayout.setEnabled(false);
            }
        }
    }.subsribe();

    EventHub.Subscriber<ShareSaveImgWechatMsg> mShareMsgWechat = new EventHub.Subscriber<ShareSaveImgWechatMsg>() {
        @Override
        public void onPublish(ShareSaveImgWechatMsg msg) {
            // Same pattern for both WeChat buttons, which are enabled and disabled together.
            if (!msg.isShow) {
                shareWechatLayout.setEnabled(true);
                shareCircleLayout.setEnabled(true);
                OrderShowShareDialog.this.dismiss();
            } else {
                shareWechatLayout.setEnabled(false);
                shareCircleLayout.setEnabled(false);
            }
        }
    }.subsribe();

    private boolean isSaveImgEnable = true;

    private void shareWechat(boolean isCircle) {
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    }
}
