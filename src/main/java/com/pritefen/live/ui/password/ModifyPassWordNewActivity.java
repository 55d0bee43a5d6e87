/*
 * Verifies the user's phone by SMS code before a new password is set. Tapping getverifycode
 * requests a code for LoginEngine.myPageEntity.mobile; once the server confirms, the screen shows
 * a note and starts the shared CountDownHelp timer on that button. An EditChangeListener enables
 * the next button from four characters on. Tapping it runs checkInput and then verifyCode, whose
 * success opens ModifyInputNewActivity with the typed code and finishes this screen. CountDownHelp
 * holds static state, so onDestroy detaches the button and cancels the timer.
 */
package com.pritefen.live.ui.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqPasswordMobileCode;
import com.pritefen.live.protocol.entity.reqeust.ReqPasswordMobileVerify;
import com.pritefen.live.protocol.entity.resp.RespPasswordCode;
import com.pritefen.live.ui.dialog.PasswordDialog;
import com.pritefen.live.ui.verification.CountDownHelp;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHeadView;

public class ModifyPassWordNewActivity extends BaseActivity {
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.tv_modify_title1)
    TextView tvModifyTitle1;
    @BindView(R.id.tv_modify_title2)
    TextView tvModifyTitle2;
    @BindView(R.id.verifycode)
    EditText verifycode;
    @BindView(R.id.getverifycode)
    Button getverifycode;
    @BindView(R.id.rl_verify_password)
    RelativeLayout rlVerifyPassword;
    @BindView(R.id.tv_modify_title3)
    TextView tvModifyTitle3;
    @BindView(R.id.binding_mobile_btn)
    CommonButton bindingMobileBtn;
    @BindView(R.id.iv_clean_tv)
    ImageView ivCleanTv;
    /**
     * Activity context kept for the PasswordDialog built inside network callbacks, where this
     * refers to the listener.
     */
    private Context mContext;
    /**
     * Set only by changeBorder and read by checkNumberInput; every changeBorder call in this class
     * passes false.
     */
    private boolean mValid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.acitivity_modify_password_layout);
        ButterKnife.bind(this);
        mContext = this;
        // Views are bound and mContext is set before super.onCreate, so both are ready when the
        // base class continues.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        commonHeadView.setTitle("验证手机号");

        EditChangeListener editChangeListener = new EditChangeListener();
        verifycode.addTextChangedListener(editChangeListener);

        // The next button starts in its off look; afterTextChanged switches it on once the code
        // has four characters.
        bindingMobileBtn.changeBackground(false);
        setCompileFlag(true);
        setListener();
        getverifycode.setBackgroundResource(R.drawable.verificationcode_bg);
        showKeyboard();
        ivCleanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this icon and turns the
                // next button off again.
                verifycode.getText().clear();
            }
        });
    }


    /**
     * Sets the next button's text color, then asks for focus and the soft keyboard 300 ms later on
     * the field's queue. If no InputMethodManager is available, nothing is requested.
     */
    public void showKeyboard() {
        bindingMobileBtn.setTextcolor(R.color.color_FFFFFF);
        verifycode.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) verifycode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    verifycode.requestFocus();
                    imm.showSoftInput(verifycode, 0);
                }
            }
        }, 300);
    }

    private void setListener() {

        getverifycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendSmsRequest();


            }
        });

        bindingMobileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkInput()) {

                    verifyCode();

                }
            }
        });

    }

    /**
     * 向当前用户手机号发送修改密码的验证码
     */

    private void sendSmsRequest() {

        // The code goes to the mobile in LoginEngine.myPageEntity, while the note below formats
        // the mobile from LoginEngine.getUser().
        ReqPasswordMobileCode reqPasswordMobileCode = new ReqPasswordMobileCode(LoginEngine.myPageEntity.mobile);
        RequestHandler.getPasswordMobileCode(reqPasswordMobileCode, new HttpTaskListener<RespPasswordCode>(RespPasswordCode.class) {
            @Override
            public void onResponse(RespPasswordCode mData, ResponseStatus status) {

                // A code counts as sent only when the call succeeds and mData.code equals
                // Constants.COMPLETE. Either failure shows mData.msg and leaves the button without
                // a countdown.
                if(ResponseStatus.isSucceed(status)){

                    if(mData.code == Constants.COMPLETE ){

                        tvModifyTitle2.setVisibility(View.VISIBLE);
                        tvModifyTitle2.setText(YHDXUtils.getFormatResString(R.string.password_modify_note,LoginEngine.getUser().mobile));
                        ToastUtils.showToast("验证码已发送");
                        startCountDown();

                    }else {
                        ToastUtils.showToast(mData.msg);
                    }
                }else {

                    ToastUtils.showToast(mData.msg);
                }

            }
        }, this);


    }

    /**
     * 验证手机验证码
     */

    private void verifyCode() {

        // Pairs the code as typed, untrimmed, with the same myPageEntity mobile field used for the
        // request.
        ReqPasswordMobileVerify reqPasswordMobileVerify = new ReqPasswordMobileVerify(getCode(), LoginEngine.myPageEntity.mobile);
        RequestHandler.verifyPasswordMobileCode(reqPasswordMobileVerify, new HttpTaskListener<RespPasswordCode>(RespPasswordCode.class) {
            @Override
            public void onResponse(RespPasswordCode mData, ResponseStatus status) {

                if (ResponseStatus.isSucceed(status)) {
                    if (mData.code == Constants.COMPLETE) {

                        // getCode reads the field again here, so the forwarded value is what the
                        // field holds when the reply arrives.
                        ModifyInputNewActivity.gotoActivity(AppContext.getApp(), getCode());

                        finish();

                    } else {

                        // A rejected code and a failed call both show this dialog and keep the
                        // screen open for another attempt.
                        PasswordDialog passwordDialog = new PasswordDialog(mContext, "验证码错误， 请核实后再输入", "确定");

                        passwordDialog.dialogShow();


                    }
                } else {

                    PasswordDialog passwordDialog = new PasswordDialog(mContext, "验证码错误， 请核实后再输入", "确定");

                    passwordDialog.dialogShow();
                }

            }
        }, this);

    }

    /**
     * 设置输入框是否可编辑
     *
     * @param mFLag
     */
    public void setCompileFlag(boolean mFLag) {
        verifycode.setFocusable(mFLag);
        verifycode.setEnabled(mFLag);
    }

    /**
     * getVerifyCode 设置可变
     *
     * @param mVaild
     */
    public void changeBorder(boolean mVaild) {
        // While the button label contains 已发送, the method returns without touching mValid or the
        // button. Otherwise both branches leave the button clickable at full opacity and differ
        // only in the mValid they store.
        if (getverifycode.getText().toString().indexOf("已发送") != -1) {
            return;
        }
        if (mVaild) {
            mValid = true;
            getverifycode.setClickable(true);
            getverifycode.setAlpha(1f);
        } else {
            mValid = false;
            getverifycode.setClickable(true);
            getverifycode.setAlpha(1f);
        }
    }

    /**
     * 判断edit中的文字是否发生变化
     *
     * @return
     */

    public boolean checkNumberInput() {

        // True when mValid is set or the field text differs from the verifytelephone_verifications
        // string resource.
        return mValid || !TextUtils.equals(verifycode.getText(), YHDXUtils.getResString(R.string.verifytelephone_verifications));

    }

    /**
     * 点击【下一步】进行输入数据检验
     */
    public boolean checkInput() {
        boolean mStatus = false;

        // While the button reports false from getStatus, the tap is dropped without a toast.
        if (!bindingMobileBtn.getStatus()) {
            return mStatus;
        }
        if (TextUtils.isEmpty(verifycode.getText().toString())) {
            ToastUtils.showToast(com.pritefen.live.R.string.verifytelephone_code_hint);
        } else if (verifycode.getText().toString().trim().length() < 4) {
            ToastUtils.showToast(com.pritefen.live.R.string.verifytelephone_code_hints);
        } else {
            mStatus = true;
        }
        return mStatus;

    }

    public String getCode() {
        return verifycode.getText().toString();
    }

    public void setCode(String code) {
        // Null or empty input is ignored, so the field keeps its current text.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        verifycode.setText(code);

    }

    public static void gotoActivity(Context context) {
        final Intent intent = new Intent(context, ModifyPassWordNewActivity.class);
        //添加该句才能从没有activity引用的context 进行activity跳转
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    public void startCountDown() {

        // changeBorder(false) runs before the countdown takes over the label. The type and button
        // are set on the static helper before reStartCountDown uses them.
        changeBorder(false);
        CountDownHelp.setCountdownType(3);
        CountDownHelp.setButton(getverifycode);
        CountDownHelp.reStartCountDown(getverifycode);

        // Focus moves off the code field onto the counting button; the next edit takes it back in
        // afterTextChanged.
        getverifycode.setFocusable(true);
        getverifycode.setFocusableInTouchMode(true);
        getverifycode.requestFocus();

    }

    //验证码相关

    private class EditChangeListener implements TextWatcher {
        private CharSequence temp;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            s.toString().substring(start);

        }

        public void afterTextChanged(Editable s) {
            String code = verifycode.getText().toString();

            // Worked cases by untrimmed length: "" hides the clear icon and turns next off; "123"
            // shows the icon with next off; "1234" shows the icon and turns next on.
            if (TextUtils.isEmpty(code)) {
                ivCleanTv.setVisibility(View.GONE);
                bindingMobileBtn.changeBackground(false);
                changeBorder(false);
            } else if (code.length() < 4) {
                ivCleanTv.setVisibility(View.VISIBLE);
                bindingMobileBtn.changeBackground(false);
                changeBorder(false);
            } else {
                ivCleanTv.setVisibility(View.VISIBLE);
                changeBorder(false);
                bindingMobileBtn.changeBackground(true);
            }
            // After every edit the field claims focus again, taking it back from getverifycode
            // after startCountDown moved it there.
            verifycode.setFocusable(true);
            verifycode.setFocusableInTouchMode(true);
            verifycode.requestFocus();
        }
    }

    @Override
    protected void onDestroy() {
        // The shared helper's button reference is dropped before the timer is cancelled, so the
        // helper no longer points at this screen's view.
        CountDownHelp.setButton(null);
        CountDownHelp.cancelCounttimer();
        super.onDestroy();
    }
}
