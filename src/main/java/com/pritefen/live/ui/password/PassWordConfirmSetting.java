/*
 * Second step of setting a pay password: it takes the entry from the previous screen out of the
 * intent, asks for it again in a PassWordView, and enables the complete button only while the
 * entry is full. On click, a matching entry that is non-empty and all digits is hashed with
 * BusinessUtils.md5PayPassword and sent through PassWordPresenter.setPassWord. A mismatch resets
 * the input and publishes a failed PayPasswordMsg. The presenter answers through
 * completeSetPassWord, which publishes a success PayPasswordMsg, calls LoginEngine.setPayPassword
 * and closes the screen.
 */
package com.pritefen.live.ui.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PayPasswordMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.RespPassWordEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.PassWordView;

public class PassWordConfirmSetting extends BaseActivity implements PassWordContract.View {


    /**
     * Assigned in onCreate from the class's simple name.
     */
    private String TAG;
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.password_complete_btn)
    CommonButton passwordCompleteBtn;
    @BindView(R.id.vc_input)
    PassWordView vcInput;//输入view


    /**
     * First entry, passed in by PassWordSetting under the extra "key_password_content"; the typed
     * entry is compared against it.
     */
    private String srcContent;
    /**
     * Last full entry reported by onFinish; it stays null until the first full entry.
     */
    private String password;
    private PassWordContract.Presenter mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_password_confirm_layout);
        ButterKnife.bind(this);
        TAG = PassWordConfirmSetting.class.getSimpleName();
        // Read before super.onCreate, so it is already set when anything the base class runs
        // during onCreate looks at it.
        srcContent = getIntent().getStringExtra("key_password_content");
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        if (vcInput != null) {
            vcInput.showKeyboard();
        }
        // The presenter constructor calls setPresenter(this), which assigns mPresent again with
        // this same instance.
        mPresent = new PassWordPresenter(this);
        passwordCompleteBtn.setMiddleText("完成");
        // The button starts greyed and disabled; only a full entry in onFinish turns it on.
        passwordCompleteBtn.changeBackground(false);
        passwordCompleteBtn.setEnabled(false);
        vcInput.setOnTextFinishListener(new PassWordView.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                passwordCompleteBtn.changeBackground(true);
                passwordCompleteBtn.setEnabled(true);
                // onNotComplete disables the button but leaves this value in place, so a click
                // always sees the latest full entry.
                password = str;
                if (vcInput != null) {
                    vcInput.hideKeyboard();
                }

            }
        });
        vcInput.setOnNotCompleteListener(new PassWordView.NotCompleteListener() {
            @Override
            public void onNotComplete() {
                passwordCompleteBtn.changeBackground(false);
                passwordCompleteBtn.setEnabled(false);
            }
        });

        passwordCompleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vcInput != null) {
                    vcInput.hideKeyboard();
                }
                // Example: a first entry of "123456" and "123456" typed here is hashed and sent;
                // "123455" takes the else branch.
                if (TextUtils.equals(password, srcContent)) {
                    // TextUtils.isDigitsOnly returns true for an empty string, so the separate
                    // isEmpty check is what rejects an empty entry.
                    if (!TextUtils.isDigitsOnly(password) || TextUtils.isEmpty(password)) {
                        ToastUtils.showToast(getString(R.string.tips_err_password));
                    } else {
                        // An empty old password is passed because this flow sets a new password
                        // instead of changing one.
                        mPresent.setPassWord("", BusinessUtils.md5PayPassword(password));
                    }

                } else {
                    vcInput.reset();
                    // PassWordSetting's subscriber receives this failed message and flags its
                    // keyboard to reopen on resume; this screen stays open with a cleared input.
                    new PayPasswordMsg(false, 1).publish();
                    ToastUtils.showToast(getString(R.string.password_not_equal));
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Both extras are written, but this class only reads "key_password_content".
     */
    public static void gotoActivity(Activity activity, boolean isFromSetting, String content) {
        Intent intent = new Intent(activity, PassWordConfirmSetting.class);
        intent.putExtra("key_is_from_setting", isFromSetting);
        intent.putExtra("key_password_content", content);
        activity.startActivity(intent);
    }


    @Override
    public void setPresenter(PassWordContract.Presenter presenter) {
        mPresent = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from the loading dialog is swallowed, so a failed show never interrupts
        // the request.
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
    public void showErrorView() {

    }

    /**
     * Forwards to the presenter, which cancels requests tagged with this view.
     */
    @Override
    public void detach() {
        if (mPresent != null) {
            mPresent.detach();
        }
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {

    }

    @Override
    public void completeVerifyPassWord(RespPassWordEntity bean) {

    }

    /**
     * The presenter calls this only when the status succeeded and bean.code equals
     * Constants.COMPLETE.
     */
    @Override
    public void completeSetPassWord(RespPassWordEntity bean) {
        if (bean != null) {
            new PayPasswordMsg(true, 1).publish();
            LoginEngine.setPayPassword();
            ToastUtils.showToast(getString(R.string.password_success));
            finish();
        } else {
            showMessage(bean.msg);
        }
    }


    @Override
    public Context contextView() {
        return this;
    }
}
