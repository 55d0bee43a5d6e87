/*
 * Dialog-style screen that shows the result of a checked invite code and lets the user accept it.
 * gotoActivity puts the check reply and the raw code into the intent; onCreate reads them back,
 * and initData creates the presenter and fills in avatar, coupon amount, nickname and note.
 * Tapping accept sends a bind request, and a bind reply with a non-null entity marks the invite
 * status, publishes InviteCodeBindSuccess(true) and closes the screen. Only bind results are acted
 * on; the check and share callbacks do nothing here.
 */
package com.pritefen.live.ui.invite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.live.protocol.entity.resp.RespInviteShareEntity;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

public class InviteDialogActivity extends BaseActivity implements InviteCodeContract.View {

    @BindView(R.id.iv_select_avatar)
    SimpleDraweeView ivSelectAvatar;
    @BindView(R.id.tv_selector_bag)
    TextView tvSelectorBag;
    @BindView(R.id.tv_gift_amount)
    TextView tvGiftAmount;
    @BindView(R.id.tv_gift_second)
    TextView tvGiftSecond;
    @BindView(R.id.tv_gift_third)
    TextView tvGiftThird;
    @BindView(R.id.tv_accept_button)
    TextView tvAcceptButton;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_note)
    TextView tvNote;

    /**
     * Check reply from the previous screen; initData needs it non-null, with non-null data and at
     * least one coupon.
     */
    private RespInviteCodeEntity mEntity;
    private InviteCodeContract.Presenter mPresent;
    /**
     * Raw code the user entered; sent unchanged when accept is tapped.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout, view binding and both extras are set before the base onCreate runs; initData
        // reads mEntity and the bound views, so they must be ready before it is called.
        setContentView(R.layout.activity_invite_dialog_layout);
        ButterKnife.bind(this);
        mEntity = (RespInviteCodeEntity) getIntent().getSerializableExtra("key_invite_code_entity");
        code = getIntent().getStringExtra("invite_code");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();

        // The presenter's constructor calls setPresenter(this), so mPresent is already set by that
        // path; this assignment stores the same object.
        mPresent = new InviteCodePresent(this);
        if (!TextUtils.isEmpty(mEntity.data.avatar)) {
            ImageLoader.loadCircleImageView(mEntity.data.avatar, ivSelectAvatar, "!/fw/120", R.drawable.default_icon, 55, 55);
        }
        // Only the first coupon's amount is shown; for money "10" the text becomes 赠送10元优惠券.
        if (!TextUtils.isEmpty(mEntity.data.coupons.get(0).money)) {
            tvGiftAmount.setText("赠送" + mEntity.data.coupons.get(0).money + "元优惠券");
        }
        if (!TextUtils.isEmpty(mEntity.data.nickname)) {
            // The nickname is inserted into the invite_code_gift_title format string.
            tvSelectorBag.setText(YHDXUtils.getFormatResString(R.string.invite_code_gift_title, mEntity.data.nickname));
        }
        tvNote.setText(ResourcesUtil.getResourcesString(R.string.invite_code_note));

        setListener();
    }

    private void setListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });

        tvAcceptButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // A null or empty code makes the button do nothing, with no message to the user.
                if (!TextUtils.isEmpty(code)) {
                    mPresent.InvideCodeBind(code);
                }
            }
        });
    }

    @Override
    public void setPresenter(InviteCodeContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String content, String okText, String cacelText) {

    }

    @Override
    public void showErrorView() {

    }


    /**
     * Any exception from the loading dialog is swallowed, so a failure to show or hide it never
     * reaches the caller.
     */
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
    public void detach() {
        // The guard covers detach being called before initData has created the presenter.
        if (mPresent != null) {
            mPresent.detach();
        }
    }


    @Override
    public void completeCheckInviteCode(RespInviteCodeEntity entity) {

    }

    @Override
    public void completeBindInviteCode(RespInviteCodeBindEntity entity) {

        // A null entity leaves the screen open with no feedback; otherwise the status update and
        // event run before finish, so listeners learn of the binding as this screen closes.
        if (entity != null) {
            LoginEngine.setInviteStatus();
            //邀请码绑定成功
            new InviteCodeBindSuccess(true).publish();
            finish();
        }

    }

    @Override
    public void completeInviteCodeShare(RespInviteShareEntity entity) {

    }

    /**
     * Extra keys must match those read in onCreate; the entity is read back with
     * getSerializableExtra, so it travels as a Serializable extra.
     */
    public static void gotoActivity(Activity activity, RespInviteCodeEntity entity, String inviteCode) {
        Intent intent = new Intent(activity, InviteDialogActivity.class);
        intent.putExtra("key_invite_code_entity", entity);
        intent.putExtra("invite_code", inviteCode);
        activity.startActivity(intent);
    }
}
