/*
 * Shows a share dialog anchored to the bottom of the screen and fetches share data for a super-VIP
 * invite from the server. When the user taps a target, it passes that data to WechatUtils.shareWeb
 * for a chat or circle share. Views are bound in onCreate(), which the platform runs during the
 * first show(), so dialogShow() calls show() before anything touches a view field. The request
 * callback and the click handlers share the title, URL, icon and slogan fields plus mLoading. A
 * tap shares only once the callback has stored a non-empty URL.
 */
package com.pritefen.live.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.pritefen.live.R;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqTeamVipEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteSVipShareItem;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.WechatUtils;

 public class SuperVipShareDialog extends Dialog {

    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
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


    private String shareTitle;
    private String shareUrl;
    private String shortUrl;
    private String shareIcon;
    private String slogan;

    /**
     * Set true while the request is outstanding and reset on every response outcome, so it blocks
     * sharing only until a reply arrives.
     */
    private boolean mLoading = false;
    private Context mContext;

    public SuperVipShareDialog(Activity context) {
        this(context, R.style.CustomDialogStyle);
        // Assigned after this(...) returns, so mContext stays null when the two-argument
        // constructor is used directly.
        mContext = context;
    }

    public SuperVipShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.view_share_super_vip_dialog);
         // Binding here rather than in the constructor means the view fields stay null until
         // show() triggers onCreate().
         ButterKnife.bind(this);
     }

     /**
      * Must run after onCreate(), because it dereferences the bound views; dialogShow() keeps that
      * order.
      */
     public void setListener() {
        ivWeacht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false sends a chat share; the circle button below passes true.
                shareWeb(false);
                dismiss();

            }
        });

        ivCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWeb(true);
                dismiss();

            }
        });

        ivCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void shareWeb(boolean isToWxCircle) {
        // An empty or unset URL, as during a pending request or after a failed one, skips the
        // share, and the click handler still dismisses the dialog.
        if (!TextUtils.isEmpty(shareUrl)) {
            if (mLoading == false) {
                WechatUtils.shareWeb(shareTitle, shareUrl, shareIcon, slogan, isToWxCircle);
            }
        }
    }

    public void dialogShow(){
        // show() runs onCreate() the first time, which binds the views that setListener() needs
        // below.
        show();
        setDialogWindowAttr();
        request();
        setListener();
    }

    /**
     * 设置弹出框宽度占满全屏
     */
    private void setDialogWindowAttr() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels(); // 设置宽度
        // Bottom gravity plus full screen width makes the dialog span the bottom edge; the changes
        // apply only once setAttributes() runs below.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    private void request(){
        // Set before the request so taps during the wait do nothing beyond dismissing the dialog.
        mLoading = true;

        // The request entity is built with no arguments, so it does not depend on anything passed
        // to the dialog.
        ReqTeamVipEntity reqTeamVipEntity = new ReqTeamVipEntity();
        RequestHandler.getSvipShareItem(reqTeamVipEntity, new HttpTaskListener<RespInviteSVipShareItem>(RespInviteSVipShareItem.class) {
            @Override
            public void onResponse(RespInviteSVipShareItem result, ResponseStatus status) {
                // Each of the four outcomes (failed status, non-COMPLETE code, null data, success)
                // clears mLoading, but only success fills the share fields.
                if(ResponseStatus.isSucceed(status)){
                    if(result.code== Constants.COMPLETE){
                        if(result.data != null){
                            mLoading = false;
                            // The response's abbreviation supplies the share title, and slogan
                            // becomes the description argument of shareWeb.
                            shareTitle = result.data.abbreviation;
                            shareIcon = result.data.shareIcon;
                            shareUrl = result.data.shareUrl;
                            shortUrl = result.data.shortUrl;
                            slogan  = result.data.slogan;
                        }else {
                            mLoading = false;
                        }
                    }else {
                        mLoading = false;
                    }
                }else {
                    mLoading = false;
                }
            }
        }, this);
    }
}
