/*
 * Shows a full-width dialog anchored to the bottom of the screen, with two WeChat share targets (a
 * single friend and the friends circle) and two close controls. The host either calls setShareData
 * or relies on request, which fills the title, description, icon and URL from the server, and then
 * calls one of the show methods. Each show method calls show() before it touches any view, because
 * ButterKnife binds the view fields in onCreate and Dialog runs onCreate during the first show().
 * A click on either share icon passes the current four share fields to WechatUtils.shareWeb. An
 * optional listener can take over the single-friend click.
 */
package com.pritefen.live.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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
import com.pritefen.live.protocol.entity.resp.RespIntershipSelectorShareItemEntity;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.WechatUtils;

public class SelectorInviteShareDialog extends Dialog implements Shareable {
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
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;

    /**
     * Share fields read by shareWeb. Both setShareData and a successful request response write
     * them, and whichever runs last wins.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String shareIcon;
    /**
     * shareWeb skips sharing while this is true.
     */
    private boolean mLoading = false;
    /**
     * When this is set, a click on the single-friend icon calls it instead of sharing, and the
     * dialog stays open.
     */
    private OnWeChatFriendClickListener onWeChatFriendClickListener;

    public SelectorInviteShareDialog(Activity cx) {
        super(cx, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_share_super_vip_dialog);
        ButterKnife.bind(this);
    }

    /**
     * Same as showDialog(), but it also starts request, whose response replaces the share fields
     * asynchronously. A click that arrives before the response shares the earlier values.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
        request();
        setListener();
    }
    public void setShareData(String shareTitle, String shareDesc, String shareIcon, String shareUrl) {
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareIcon = shareIcon;
        this.shareUrl = shareUrl;
    }
    /**
     * Shows the dialog with the share fields already set and leaves both share rows at their
     * layout visibility.
     */
    public void showDialog() {
        show();
        setDialogWindowAttr();
        setListener();
    }

    /**
     * @param shareType 1分享到朋友圈 2 分享给朋友 3 都可以 0 都不可以
     */
    public void showDialog(int shareType) {
        show();
        setDialogWindowAttr();
        setListener();
        // Example: 2 shows only the single-friend row and 1 only the circle row. 0, or any value
        // other than 1, 2 or 3, hides both rows.
        if (shareType == 3) {
            shareWechatLayout.setVisibility(View.VISIBLE);
            shareCircleLayout.setVisibility(View.VISIBLE);
        } else if (shareType == 2) {
            shareWechatLayout.setVisibility(View.VISIBLE);
            shareCircleLayout.setVisibility(View.GONE);
        } else if (shareType == 1) {
            shareWechatLayout.setVisibility(View.GONE);
            shareCircleLayout.setVisibility(View.VISIBLE);
        } else {
            shareWechatLayout.setVisibility(View.GONE);
            shareCircleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * shareType  1 朋友圈，2 微信好友
     */
    public void showDialog(int shareType, boolean isJarvis) {
        // Same steps and the same shareType mapping as showDialog(int).
        show();
        setDialogWindowAttr();
        setListener();
        if (shareType == 3) {
            shareWechatLayout.setVisibility(View.VISIBLE);
            shareCircleLayout.setVisibility(View.VISIBLE);
        } else if (shareType == 2) {
            shareWechatLayout.setVisibility(View.VISIBLE);
            shareCircleLayout.setVisibility(View.GONE);
        } else if (shareType == 1) {
            shareWechatLayout.setVisibility(View.GONE);
            shareCircleLayout.setVisibility(View.VISIBLE);
        } else {
            shareWechatLayout.setVisibility(View.GONE);
            shareCircleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after show(), since the bound views are null before onCreate. Calling it again
     * replaces the earlier listeners.
     */
    public void setListener() {
        ivWeacht.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Without a listener, this shares to a single friend (false) and closes the
                // dialog. With a listener, the dialog stays open and the listener decides what
                // happens.
                if (onWeChatFriendClickListener == null) {
                    shareWeb(false);
                    dismiss();
                } else {
                    onWeChatFriendClickListener.onWeChatFriendClick();
                }
            }
        });
        ivCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeb(true);
                dismiss();
            }
        });

        ivCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * isShowFriendCircle picks the target passed to WechatUtils.shareWeb: true from the circle
     * icon, false from the friend icon.
     */
    public void shareWeb(boolean isShowFriendCircle) {
        if (!mLoading) {
            WechatUtils.shareWeb(shareTitle,shareUrl,shareIcon,shareDesc,isShowFriendCircle);
        }
    }


    private void request() {
        // The response is applied only when the status succeeds, code equals Constants.COMPLETE
        // and data is non-null. Otherwise the share fields keep their earlier values.
        RequestHandler.getInterShipSelectShareItem(new ReqTeamVipEntity(), new HttpTaskListener<RespIntershipSelectorShareItemEntity>(RespIntershipSelectorShareItemEntity.class) {
            @Override
            public void onResponse(RespIntershipSelectorShareItemEntity object, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (object.code == Constants.COMPLETE && object.data != null) {
                        mLoading = false;
                        // Maps server fields onto share fields: abbreviation becomes the title and
                        // slogan becomes the description.
                        shareTitle = object.data.abbreviation;
                        shareIcon = object.data.shareIcon;
                        shareUrl = object.data.shareUrl;
                        shareDesc = object.data.slogan;
                    } else {
                        mLoading = false;
                    }
                } else {
                    mLoading = false;
                }
            }
        }, this);
    }

    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null)
            return;
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the window to the full screen width from DisplayMetricsUtils and pins it to
        // the bottom with the dialogAnim transition. A null window keeps its defaults.
        lp.width = DisplayMetricsUtils.getWidthPixels();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }

    public void setOnWeChatFriendClickListener(OnWeChatFriendClickListener onWeChatFriendClickListener) {
        this.onWeChatFriendClickListener = onWeChatFriendClickListener;
    }

    public interface OnWeChatFriendClickListener {
        void onWeChatFriendClick();
    }

}
