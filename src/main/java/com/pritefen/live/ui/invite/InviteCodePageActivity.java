/*
 * Shows the user's own invite code and ways to share it. initData creates an InviteCodePresent and
 * requests share info. completeInviteCodeShare stores a non-null reply and calls setData, which
 * fills the intro and code views, builds the highlighted first rule line and the full shareText,
 * and then attaches click listeners. Until that reply arrives, the four share layouts (QR image,
 * WeChat chat, WeChat circle and copy) get no click handlers from this class. The three text
 * actions also need a non-empty invite code, because only that produces shareText.
 */
package com.pritefen.live.ui.invite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteShareEntity;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;

public class InviteCodePageActivity extends BaseActivity implements InviteCodeContract.View {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    /**
     * Latest share reply; null until completeInviteCodeShare, and setListener uses it to decide
     * whether to wire clicks.
     */
    private RespInviteShareEntity mEntity;
    private InviteCodeContract.Presenter mPresent;
    @BindView(R.id.rl_invite_code_middle)
    RelativeLayout rlInviteCodeMiddle;
    @BindView(R.id.rl_invite_code_top)
    RelativeLayout rlInviteCodeTop;
    private String rule_tip1;
    @BindView(R.id.share_circle_layout)
    LinearLayout shareCircleLayout;
    @BindView(R.id.share_circle_tv)
    TextView shareCircleTv;
    @BindView(R.id.share_copy_layout)
    LinearLayout shareCopyLayout;
    @BindView(R.id.share_copy_tv)
    TextView shareCopyTv;
    @BindView(R.id.share_img_tv)
    TextView shareImgTv;
    @BindView(R.id.share_qrcode_layout)
    LinearLayout shareQrcodeLayout;
    /**
     * Rule text sent by the WeChat actions and the copy action; stays null if the reply carried no
     * invite code.
     */
    private String shareText;
    @BindView(R.id.share_wechat_layout)
    LinearLayout shareWechatLayout;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_invite_bottom_intro)
    TextView tvInviteBottomIntro;
    @BindView(R.id.tv_invite_code_title)
    TextView tvInviteCodeTitle;
    @BindView(R.id.tv_invite_tip1)
    TextView tvInviteTip1;
    @BindView(R.id.tv_invite_tip2)
    TextView tvInviteTip2;
    @BindView(R.id.tv_invite_tip3)
    TextView tvInviteTip3;
    @BindView(R.id.tv_share_code_title)
    TextView tvShareCodeTitle;
    @BindView(R.id.tv_share_my_code)
    TextView tvShareMyCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_invite_code_page_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        this.commonHeadView.setTitle(getString(R.string.invite_code_share_title));
        this.commonHeadView.setLayoutColor(R.color.white);
        this.mPresent = new InviteCodePresent(this);
        // The result comes back through completeInviteCodeShare, which is the only path to
        // setData.
        this.mPresent.InviteCodeShare();
    }

    public void setListener() {
        // With no entity, nothing is attached; setListener is public, so calling it before the
        // reply does nothing.
        if (this.mEntity != null) {
            this.shareQrcodeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The QR share opens only when checkScrdStorage returns true, over the app's
                    // current activity, and it receives the whole entity.
                    if (InviteCodePageActivity.this.checkScrdStorage()) {
                        InviteShareDialogActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), InviteCodePageActivity.this.mEntity);
                    }
                }
            });
            this.shareWechatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(InviteCodePageActivity.this.shareText)) {
                        // The boolean goes to ShareText as isFriends: false for the chat layout,
                        // true for the circle layout below.
                        InviteCodePageActivity.this.ShareText(InviteCodePageActivity.this.shareText, false);
                    }
                }
            });
            this.shareCircleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(InviteCodePageActivity.this.shareText)) {
                        InviteCodePageActivity.this.ShareText(InviteCodePageActivity.this.shareText, true);
                    }
                }
            });
            this.shareCopyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(InviteCodePageActivity.this.shareText)) {
                        // Copies the same shareText that the WeChat buttons send.
                        CopyUtils.copyTextShare(AppContext.getApp().getcurrentActivity(), InviteCodePageActivity.this.shareText);
                    }
                }
            });
        }
    }

    @Override
    public void alertMessage(String message, String title, String postive, String nagative) {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public Context contextView() {
        return this;
    }

    public static void gotoActivity(Activity context) {
        Intent openInviteCodeActivity = new Intent(context, InviteCodePageActivity.class);
        context.startActivity(openInviteCodeActivity);
    }

    private void setData(RespInviteShareEntity mEntity) {
        // mEntity.data must be non-null; each view is written only when its value is non-empty, so
        // an empty value leaves the view's layout text in place.
        if (!TextUtils.isEmpty(mEntity.data.shareMessage)) {
            this.tvIntro.setText(mEntity.data.shareMessage);
        }
        if (!TextUtils.isEmpty(mEntity.data.inviteCode)) {
            this.tvShareMyCode.setText(mEntity.data.inviteCode);
        }
        if (!TextUtils.isEmpty(mEntity.data.inviteCode)) {
            // Formats the first rule with the code filled in; the span then colours from 18 up to
            // 18 plus the code length, with the end exclusive, so a six-character code colours
            // offsets 18 to 24.
            this.rule_tip1 = YHDXUtils.getFormatResString(R.string.invite_code_rule_1, mEntity.data.inviteCode);
            // Highlight the invite code, which starts at offset 18 of the formatted rule text
            SpannableString span = setInfoSpannableString(this.rule_tip1, 18, mEntity.data.inviteCode.length() + 18, R.color.custom_red);
            this.tvInviteTip1.setText(span);
            // shareText is rule 1, with the code, followed directly by rules 2 and 3; no
            // separators are added.
            StringBuilder sb = new StringBuilder();
            sb.append(this.rule_tip1);
            sb.append(getString(R.string.invite_code_rule_2));
            sb.append(getString(R.string.invite_code_rule_3));
            this.shareText = sb.toString();
        }
        // Wired after the text is built and again on every reply; setOnClickListener replaces the
        // previous listener, so repeated replies do not stack handlers.
        setListener();
    }

    private void ShareText(String text, boolean isFriends) {
        WechatUtils.shareText(text, isFriends);
    }

    @Override
    public void setPresenter(InviteCodeContract.Presenter presenter) {
        this.mPresent = presenter;
    }

    @Override
    public void showLoadingView() {
        try {
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {
        InviteCodeContract.Presenter presenter = this.mPresent;
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void completeCheckInviteCode(RespInviteCodeEntity mEntity) {
    }

    @Override
    public void completeInviteCodeShare(RespInviteShareEntity mEntity) {
        // A null reply is ignored, leaving earlier data and listeners as they were.
        if (mEntity != null) {
            this.mEntity = mEntity;
            setData(mEntity);
        }
    }

    @Override
    public void completeBindInviteCode(RespInviteCodeBindEntity mEntity) {
    }

    /**
     * start and end are char offsets into Text, with end exclusive; setSpan throws if end is past
     * Text's length, so the offsets depend on the formatted rule string.
     */
    public SpannableString setInfoSpannableString(String Text, int start, int end, int resId) {
        SpannableString spannableString = new SpannableString(Text);
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not take the colour.
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(resId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
