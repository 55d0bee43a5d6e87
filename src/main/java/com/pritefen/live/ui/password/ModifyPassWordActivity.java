/*
 * Checks the user's current password as the first step of changing it. When the PassWordView
 * reports a finished entry, a digits-only value is kept in oldPassWord and its
 * BusinessUtils.md5PayPassword form goes to the presenter created in initData. The presenter
 * answers through completeVerifyPassWord. A result of 1 opens ModifyInputNewActivity with the raw
 * old password and closes this screen; any other result shows the returned message and clears the
 * entry for another try. The presenter is detached in onDestroy.
 */
package com.pritefen.live.ui.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespPassWordEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.PassWordView;

/**
 * 功能描述：修改密码界面
 */

public class ModifyPassWordActivity extends BaseActivity implements PassWordContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.password_input)
    PassWordView passwordInput;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Created in initData with this view and replaceable through setPresenter; calls on it are
     * null-checked because it is unset until one of those runs.
     */
    private PassWordContract.Presenter mPresenter;
    private Activity act;
    /**
     * Raw digits from the last accepted entry. Only the hashed form is sent through the presenter,
     * and this plain value is what gets forwarded after a successful check.
     */
    private String oldPassWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        setContentView(R.layout.activity_modify_pass_word);
        ButterKnife.bind(this);
        // Views are bound before super.onCreate, so the bound fields are already set when the base
        // class continues its setup.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // No confirm tap is needed, because finishing the input triggers verification.
        tvConfirm.setVisibility(View.GONE);
        mPresenter = new PassWordPresenter(this);

        setTitle(R.string.input_old_password);
        passwordInput.showKeyboard();
    }

    @Override
    public void setTitle(int resId) {
        tvTitle.setText(getString(resId));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        passwordInput.setOnTextFinishListener(new PassWordView.OnTextFinishListener() {
            @Override
            public void onFinish(String string) {
                // A non-digit entry only shows an error toast; the entry stays and nothing is
                // sent.
                if (!TextUtils.isDigitsOnly(string)) {
                    ToastUtils.showToast(getString(R.string.tips_err_password));
                    return;
                }
                oldPassWord = string;
                if (mPresenter != null) {
                    mPresenter.verifyPassWord(BusinessUtils.md5PayPassword(string));
                }
            }
        });
    }



    public static void gotoActivity(Context context) {
        final Intent intent = new Intent(context, ModifyPassWordActivity.class);
        //添加该句才能从没有activity引用的context 进行activity跳转
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(PassWordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    public void alertMessage(String title, String message, String cancelContent, String positiveContent) {

    }

    @Override
    public void completeSetPassWord(RespPassWordEntity respPassWord) {

    }

    @Override
    public void completeVerifyPassWord(RespPassWordEntity respPassWord) {
        RespPassWordEntity.DataBean dataBean = respPassWord.data;
        // A response without data is ignored, leaving the entry and keyboard as they are.
        if (dataBean == null) {
            return;
        }
        int result = dataBean.result;
        String msg = dataBean.message;
        // Only result 1 counts as verified; e.g. result 0 shows the message, clears the input and
        // reopens the keyboard.
        if (result == 1) {
            passwordInput.hideKeyboard();
            ModifyInputNewActivity.gotoActivity(act, oldPassWord);
            // Finishing here keeps back navigation from returning to the old-password step.
            finish();
        } else {
            ToastUtils.showToast(msg);
            passwordInput.reset();
            passwordInput.showKeyboard();
        }
    }

    @Override
    public void detach() {

    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }
}
