/*
 * Wraps an inflated layout holding a phone-number field, a code field and a get-code button, and
 * keeps a separate confirm button's look in step with what has been typed. The host calls init
 * after construction to attach the click listener, the activity and the confirm button, and to
 * register the text watcher on both fields. Until init runs, no watcher is attached. mValid, set
 * through changeBorder, records whether the number is ready, and checkNumberInput and checkInput
 * validate the fields before a request or submission. startCountDown hands the button to
 * CountDownHelp, registerSMSContent observes the SMS provider, and destroy unregisters the
 * observer and cancels the countdown.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.ui.verification.CountDownHelp;
import com.pritefen.live.ui.verification.SMSContent;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

public class VerificationToolBar extends LinearLayout {

    private Context mContext;

    private Activity mActivity;

    /**
     * Becomes true only through changeBorder(true), which the watcher calls when the trimmed
     * number reaches 11 characters. checkNumberInput reads it.
     */
    private boolean mValid;

    private EditText mNumberEdit;
    private EditText mCodeEdit;
    private Button mGetCodeBtn;

    private CommonButton mConfirmBtn;

    private SMSContent content;

    private boolean mCompileFlag = true;

    public VerificationToolBar(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public VerificationToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public VerificationToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Inflates into this view, so the findViewById lookups below only work after this call.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_verificationtoolbar, this);
        mNumberEdit = (EditText) this.findViewById(R.id.verifytelephone);
        mCodeEdit = (EditText) this.findViewById(R.id.verifycode);
        mGetCodeBtn = (Button) this.findViewById(R.id.getverifycode);
    }

    /**
     * The same EditChangeListener instance watches both fields, since its afterTextChanged reads
     * both of them no matter which one changed. changeBorder(false) then clears mValid, and
     * setCompileFlag(true) makes the number field editable.
     */
    public void init(Activity context, OnClickListener listener, CommonButton confirmBtn) {
        setClickListener(listener);
        setContext(context);
        this.mConfirmBtn = confirmBtn;
        EditChangeListener listener1 = new EditChangeListener();
        CpdeEditChangeListener listener2 = new CpdeEditChangeListener();
        mNumberEdit.addTextChangedListener(listener1);
        mCodeEdit.addTextChangedListener(listener1);
        changeBorder(false);
        setCompileFlag(true);
    }

    /**
     * Passing false makes the number field neither focusable nor enabled, so the user cannot edit
     * it.
     */
    public void setCompileFlag(boolean flag) {
        mNumberEdit.setFocusable(flag);
        mNumberEdit.setEnabled(flag);
    }

    /**
     * 设置上下文
     *
     * @param context 上下文
     */
    private void setContext(Activity context) {
        mActivity = context;
    }

    /**
     * 设置点击事件
     *
     * @param listener 点击事件监听器
     */
    private void setClickListener(OnClickListener listener) {
        mGetCodeBtn.setOnClickListener(listener);
    }

    /**
     * 设置获取验证码按钮的样式
     *
     * @param colorStyle 按钮文字的颜色资源
     */
    public void setColorStyle(int colorStyle) {
        // The background is fixed and only the text colour varies. colorStyle is a colour resource
        // id resolved through ResourcesUtil.
        mGetCodeBtn.setBackgroundResource(R.drawable.verificationcode_black);
        mGetCodeBtn.setTextColor(ResourcesUtil.getResourcesColor(colorStyle));
    }

    public EditText getNumberEdit() {
        return mNumberEdit;
    }

    /**
     * 按钮样式修改
     */
    public void changeBorder(boolean b) {
        // While the button text contains "已发送", mValid is left unchanged whatever b is.
        CharSequence txt = mGetCodeBtn.getText();
        if (txt.toString().indexOf("已发送") != -1) {
            return;
        }
        if (b) {
            mValid = true;
        } else {
            mValid = false;
        }
    }

    public boolean checkNumberInput() {
        // Returns false without a toast when the number isn't marked valid and the button text
        // differs from that string resource. If the text equals it, the number checks go on even
        // though mValid is false.
        if (!mValid && !TextUtils.equals(mGetCodeBtn.getText(), YHDXUtils.getResString(R.string.verifytelephone_verifications))) {
            return false;
        }
        if (TextUtils.isEmpty(mNumberEdit.getText().toString().trim())) {
            ToastUtils.showToast(R.string.verifytelephone_numbers_hint);
            return false;
        }
        // Taking the first character cannot fail here because an empty trimmed number was already
        // rejected. The number must start with "1".
        if (!TextUtils.equals(mNumberEdit.getText().toString().trim().substring(0, 1),"1")) {
            ToastUtils.showToast(R.string.verifytelephone_error_hint);
            return false;
        }
        return true;
    }


    /**
     * The checks run in a fixed order, so only the first failing one shows its toast. A code of
     * only spaces passes the untrimmed empty check but fails the four-character check on the
     * trimmed text.
     */
    public boolean checkInput() {
        if (TextUtils.isEmpty(mNumberEdit.getText().toString().trim())) {
            ToastUtils.showToast(R.string.verifytelephone_numbers_hint);
            return false;
        }
        if (TextUtils.isEmpty(mCodeEdit.getText().toString())) {
            ToastUtils.showToast(R.string.verifytelephone_code_hint);
            return false;
        }
        if (mCodeEdit.getText().toString().trim().length() < 4) {
            ToastUtils.showToast(R.string.verifytelephone_code_hints);
            return false;
        }
        if (!TextUtils.equals(mNumberEdit.getText().toString().trim().substring(0, 1),"1")) {
            ToastUtils.showToast(R.string.verifytelephone_error_hint);
            return false;
        }
        return true;
    }

    /**
     * Null or empty input leaves the current text in place. Setting text fires the watcher, which
     * moves focus to the code field when the number has 11 characters.
     */
    public void setNumber(String cellPhone) {
        if (TextUtils.isEmpty(cellPhone)) {
            return;
        }
        mNumberEdit.setText(cellPhone);
    }

    public String getNumber() {
        // Removes all spaces, so "138 0000 0000" becomes "13800000000".
        return mNumberEdit.getText().toString().trim().replace(" ", "");
    }

    public String getCode() {
        return mCodeEdit.getText().toString();
    }

    public void setCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        mCodeEdit.setText(code);
    }

    /**
     * Clears mValid, passes the button to CountDownHelp to restart its countdown, then moves focus
     * to the code field.
     */
    public void startCountDown() {
        changeBorder(false);
        CountDownHelp.setButton(mGetCodeBtn);
        CountDownHelp.reStartCountDown(mGetCodeBtn);
        mCodeEdit.setFocusable(true);
        mCodeEdit.setFocusableInTouchMode(true);
        mCodeEdit.requestFocus();
    }

    public void registerSMSContent() {
        if (this.content == null) {
            this.content = new SMSContent(new Handler(), this.mContext, mCodeEdit);
        }
        this.mContext.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, this.content);
    }

    public void unRegisterSMSContent() {
        // Any exception from unregistering is ignored so that destroy can carry on and cancel the
        // countdown.
        try {
            if (mContext != null) {
                this.mContext.getContentResolver().unregisterContentObserver(this.content);
            }
        } catch (Exception e) {

        }
    }

    public void setTextColor(int color) {
        mNumberEdit.setTextColor(ResourcesUtil.getResourcesColor(color));
        mCodeEdit.setTextColor(ResourcesUtil.getResourcesColor(color));
    }

    /**
     * Detaches the button from CountDownHelp before cancelling the timer.
     */
    public void destroy() {
        unRegisterSMSContent();
        CountDownHelp.setButton(null);
        CountDownHelp.cancelCounttimer();
    }

    /**
     * 根据输入状态改变界面样式
     */
    private class EditChangeListener implements TextWatcher {

        private CharSequence temp;//监听前的文本

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            StringBuilder builder = new StringBuilder();
            String content = s.toString();
            builder.append(content.substring(start));
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are read directly. Number "13800" with code "12" turns the confirm
            // button on, while number "1380" turns it off. Each branch resets mValid to false.
            String number = mNumberEdit.getText().toString();
            String verifycode = mCodeEdit.getText().toString();
            if (TextUtils.isEmpty(number) && TextUtils.isEmpty(verifycode)) {
                mConfirmBtn.changeBackground(false);
                changeBorder(false);

            } else {
                if (number.length() >= 5 && verifycode.length() >= 2) {
                    changeBorder(false);
                    mConfirmBtn.changeBackground(true);
                } else {
                    mConfirmBtn.changeBackground(false);
                    changeBorder(false);

                }
            }
            // When the trimmed number has exactly 11 characters, mValid is set and focus moves to
            // the code field. This repeats after every edit to either field while the length stays
            // at 11.
            if (number.trim().length() == 11) {
                changeBorder(true);
                mCodeEdit.setFocusable(true);
                mCodeEdit.setFocusableInTouchMode(true);
                mCodeEdit.requestFocus();
            }

        }

    }

    /**
     * Applies the same confirm-button and mValid rules as EditChangeListener, reading both fields
     * whichever one changed.
     */
    private class CpdeEditChangeListener implements TextWatcher {

        private CharSequence temp;//监听前的文本

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String number = mNumberEdit.getText().toString();
            String verifycode = mCodeEdit.getText().toString();
            if (TextUtils.isEmpty(number) && TextUtils.isEmpty(verifycode)) {
                mConfirmBtn.changeBackground(false);
                changeBorder(false);

            } else {
                if (number.length() >= 5 && verifycode.length() >= 2) {
                    changeBorder(false);
                    mConfirmBtn.changeBackground(true);
                } else {
                    mConfirmBtn.changeBackground(false);
                    changeBorder(false);
                }
            }
            if (number.trim().length() == 11) {
                changeBorder(true);
                mCodeEdit.setFocusable(true);
                mCodeEdit.setFocusableInTouchMode(true);
                mCodeEdit.requestFocus();
            }

        }

    }

}
