/*
 * Shows a share dialog anchored to the bottom of the screen for a subject, asks the server for its
 * share data, and hands that data to WechatUtils for a mini-program share or a circle web share.
 * showDialog() drives the sequence: it shows the dialog, widens its window, starts the request and
 * attaches the click handlers. The share fields and mLoading are shared between the request
 * callback and the handlers. mLoading stays true until a successful response fills the fields.
 * That same callback then launches the mini-program share and dismisses the dialog without any
 * tap.
 */
package com.pritefen.live.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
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
import com.pritefen.live.protocol.entity.reqeust.ReqShareSubjectEntity;
import com.pritefen.live.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.WechatUtils;

public class SubjectShareDialog extends Dialog implements Shareable {

    @BindView(R.id.iv_close_share)
    ImageView ivCloseShare;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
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


    /**
     * True from the start of requestforMini() until a successful response arrives; while it is
     * true, the share buttons dismiss the dialog without sharing.
     */
    private boolean mLoading = false;
    private String shareIcon;
    private String shareTitle;
    private String shareUrl;
    private String shareDesc;

    /**
     * Type codes; showDialog() forwards its type argument unchanged into the request entity.
     */
    public final static int TYPE_SUBJECT = 2;
    public final static int TYPE_PROMOTION = 4;

    private String miniImage;
    private String appJsUrl;
    /**
     * Records the type passed to showDialog(); the request itself uses the method parameter rather
     * than this field.
     */
    private int shareType;

    public SubjectShareDialog(Activity context) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.view_share_super_vip_dialog);
        // Binding right after setContentView() means the view fields are ready as soon as the
        // constructor returns.
        ButterKnife.bind(this);
    }

    public void showDialog(int type, String subjectId) {
        shareType = type;
        show();
        // Window attributes are set after show(), so the width, bottom gravity and animation apply
        // to the window now on screen.
        setDialogWindowAttr();
        // Listeners are attached after the request starts; a share tap while mLoading is true only
        // dismisses the dialog.
        requestforMini(type, subjectId);
        setListener();
    }

    public void setListener() {
        ivWeacht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the share while data is loading or after a failed response, but the dialog
                // is dismissed either way.
                if (!mLoading) {
                    WechatUtils.shareMiniProgram(shareTitle, appJsUrl, shareDesc, miniImage, false);
                }
                dismiss();

            }
        });
        ivCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true selects the circle target; shareWeb uses the web URL and icon
                // rather than the mini-program fields.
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
        // Same loading guard as the mini-program button, so without a successful response nothing
        // is sent.
        if (!mLoading) {
            WechatUtils.shareWeb(shareTitle, shareUrl, shareIcon, shareDesc, isToWxCircle);
        }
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
        // Bottom gravity together with full screen width makes the dialog span the bottom edge;
        // none of the changes take effect until setAttributes() below.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    private void requestforMini(final int type, String subjectId) {

        mLoading = true;
        // The request carries the caller's type and subjectId unchanged.
        ReqShareSubjectEntity entity = new ReqShareSubjectEntity(type, subjectId);
        RequestHandler.getSubjectShareInfo(entity, new HttpTaskListener<RespShareSubjectEntity>(RespShareSubjectEntity.class) {
            @Override
            public void onResponse(RespShareSubjectEntity result, ResponseStatus status) {
                // Only a successful status plus a COMPLETE code with non-null data updates the
                // fields; any other outcome leaves mLoading true and the fields unset.
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE && result.data != null) {
                        // The single image value fills both miniImage and shareIcon, so both share
                        // paths use the same picture.
                        shareUrl = result.data.wxUrl;
                        appJsUrl = result.data.jsAppUrl;
                        miniImage = result.data.image;
                        shareTitle = result.data.title;
                        shareDesc = result.data.subTitle;
                        shareIcon = result.data.image;
                        mLoading = false;

                        // The mini-program share starts right away with the fresh data and the
                        // dialog closes, so on success the user does not have to tap a button.
                        WechatUtils.shareMiniProgram(shareTitle, appJsUrl, shareDesc, miniImage, false);
                        dismiss();
                    }
                }
            }
        }, this);
    }
}
