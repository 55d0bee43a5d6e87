/*
 * Second step of resetting a payment password: the user re-enters the new password, and confirm
 * checks that it is all digits and matches the one passed from the previous screen. It then asks
 * PassWordPresenter to set the password, passing the old password and the value from
 * BusinessUtils.md5PayPassword. The confirm button is enabled only while the password view reports
 * a complete entry. Success, or giving up in the exit dialog, publishes PayPasswordMsg(true, 2) so
 * that ModifyInputNewActivity closes too, and then this screen finishes.
 */
package com.pritefen.live.ui.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PayPasswordMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespPassWordEntity;
import com.pritefen.live.ui.dialog.PasswordDialog;
import com.pritefen.live.ui.dialog.PasswordOutDialog;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.PassWordView;

public class ModifyConfirmActivity extends BaseActivity implements PassWordContract.View {
    @BindView(R.id.input_modify_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.password_input)
    PassWordView passwordInput;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * oldPassWord and newPassWord come from the launching intent; againPassWord holds the last
     * completed entry and is set only in onFinish.
     */
    private String oldPassWord;
    private String newPassWord;
    private String againPassWord;

    /**
     * Exit confirmation used by both the header back button and the hardware back key. It is built
     * in initListeners.
     */
    PasswordOutDialog outDialog;
    private PassWordContract.Presenter mPresenter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding happen before super.onCreate, so the bound views and mContext
        // are ready for any setup the base class runs there.
        setContentView(R.layout.activity_modify_pass_word);
        ButterKnife.bind(this);
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Confirm starts visible but disabled, in the incomplete style; the listeners below toggle
        // it as the entry fills and empties.
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setBackgroundResource(R.drawable.shape_uncomplete_password);
        tvConfirm.setEnabled(false);
        oldPassWord = getIntent().getStringExtra("oldPassWord");
        newPassWord = getIntent().getStringExtra("newPassWord");
        // Creates PassWordPresenter with this view. mPresenter stays null until here, which the
        // click and destroy paths check for.
        mPresenter = new PassWordPresenter(this);
        setTitle(R.string.again_input_password);
        commonHeadView.setTitle("重置密码");
        passwordInput.showKeyboard();
    }

    @Override
    public void showLoadingView() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void alertMessage(String alertTitle, String alertContent, String leftText, String rightText) {
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public void setTitle(int id) {
        tvTitle.setText(getString(id));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        passwordInput.setOnTextFinishListener(new PassWordView.OnTextFinishListener() {
            @Override
            public void onFinish(String passWord) {
                // A full entry enables confirm, stores the entry for the click handler and hides
                // the keyboard.
                tvConfirm.setBackgroundResource(R.drawable.shape_complete_password);
                tvConfirm.setEnabled(true);
                tvConfirm.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_FFFFFF));
                againPassWord = passWord;
                passwordInput.hideKeyboard();
            }
        });
        passwordInput.setOnNotCompleteListener(new PassWordView.NotCompleteListener() {
            @Override
            public void onNotComplete() {
                tvConfirm.setBackgroundResource(R.drawable.shape_uncomplete_password);
                tvConfirm.setEnabled(false);
            }
        });
        outDialog = new PasswordOutDialog(mContext, "是否放弃重置密码");
        // Choosing tv_yes publishes the same message as a successful change, so the new-password
        // screen finishes as well; tv_no does nothing here.
        outDialog.setOnDialogViewClickListener(new PasswordOutDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_no:
                        break;
                    case R.id.tv_yes:
                        new PayPasswordMsg(true, 2).publish();
                        finish();
                        break;
                }

            }
        });
        commonHeadView.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outDialog.dialogShow();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPresenter!=null){
                    // Two checks run before any request. A non-digit entry shows a toast and
                    // clears the input, and a mismatch with newPassWord clears it and shows a
                    // dialog. Example: new 123456 and re-entry 123465 fail the equality check, so
                    // no request is sent.
                    if (!TextUtils.isDigitsOnly(againPassWord)) {
                        ToastUtils.showToast(getString(R.string.tips_err_password));
                        passwordInput.reset();
                    } else {
                        if (!againPassWord.equals(newPassWord)) {
                            passwordInput.reset();
                            new PasswordDialog(mContext, "密码不一致， 请重新设置", "知道了").dialogShow();
                            return;
                        }
                        // The hash is taken of newPassWord, which equals againPassWord at this
                        // point; oldPassWord is passed on as received.
                        mPresenter.setPassWord(oldPassWord, BusinessUtils.md5PayPassword(newPassWord));
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the exit dialog and returns without calling super, so the default back
        // handling does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            outDialog.dialogShow();

            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * A non-Activity context has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void gotoActivity(Context context, String oldPassWord, String newPassWord) {
        Intent intent = new Intent(context, ModifyConfirmActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("oldPassWord", oldPassWord);
        intent.putExtra("newPassWord", newPassWord);
        context.startActivity(intent);
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void setPresenter(PassWordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showMessage(String content) {
        ToastUtils.showToast(content);
    }

    @Override
    public void completeVerifyPassWord(RespPassWordEntity respPassWordEntity) {
    }

    @Override
    public void completeSetPassWord(RespPassWordEntity respPassWordEntity) {
        // ModifyInputNewActivity's subscriber waits for option type 2 with status true, so both
        // steps close after success.
        new PayPasswordMsg(true, 2).publish();
        ToastUtils.showToast(getString(R.string.modify_success));
        passwordInput.reset();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Skipped if initData never created a presenter.
        if(mPresenter!=null){
            mPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void detach() {
    }
}
