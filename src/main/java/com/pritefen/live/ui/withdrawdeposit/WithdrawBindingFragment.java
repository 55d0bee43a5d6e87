/*
 * Drives the form that binds a bank card for withdrawals. initData fills in the phone from the
 * logged-in user, wires the buttons and formats the card number as it is typed. getCode asks the
 * server for an SMS code and starts a countdown on its button. submitClick validates each field
 * and opens a WithdrawInfoDialogFragment; the dialog's callback onSubimtDialogNegativeClick sends
 * the binding request through the presenter. The answer comes back in completeWithdrawBinding or
 * showMessage, and either one enables the submit button again.
 */
package com.pritefen.live.ui.withdrawdeposit;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.WithdrawMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqGetVerificationEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespCommonVerificationEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUserInfoEntity;
import com.pritefen.live.ui.verification.CountDownHelp;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.utils.BankUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.InputUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.RsaUtils;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.WithdrawInfoDialogFragment;

public class WithdrawBindingFragment extends BaseFragment implements WithdrawDepositContract.View, WithdrawInfoDialogFragment.NoticeDialogListener {

    /**
     * These view fields are package-private because WithdrawBindingFragment_ViewBinding assigns
     * them directly. They are null after onDestroyView.
     */
    @BindView(R.id.name)
    ClearEditText mName;
    @BindView(R.id.identity)
    ClearEditText mIdentity;
    @BindView(R.id.bank)
    ClearEditText mBank;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.getverifycode)
    Button mGetverifycode;
    @BindView(R.id.code)
    ClearEditText mCode;

    @BindView(R.id.recommendpost_submit_btn)
    CommonButton mSubmitBtn;
    @BindView(R.id.protocol_tv)
    TextView mProtocolText;

    private WithdrawDepositContract.Presenter mPresenter;
    private LayoutInflater mInflater;
    private Unbinder       bind;
    private String         url;//协议url
    private String         mUserId;

    public static WithdrawBindingFragment newInstance(String url) {
        WithdrawBindingFragment withdrawBindingFragment = new WithdrawBindingFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        withdrawBindingFragment.setArguments(args);
        return withdrawBindingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by newInstance. It is null when the activity started without a "key_url" extra, and
        // in this class it is read only for the protocol link.
        url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw_setting_info, container, false);
        mInflater = inflater;
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mSubmitBtn.setOnClickListener(this);
        mGetverifycode.setOnClickListener(this);
        String phone = LoginEngine.getUser().mobile;
        // With no stored mobile number the user types one. Otherwise the number is shown and
        // locked, so the code request and the binding use the account's number.
        if (TextUtils.isEmpty(phone))
            mPhone.setEnabled(true);
        else {
            mPhone.setText(phone);
            mPhone.setEnabled(false);
        }
        mProtocolText.setOnClickListener(this);
        // Keeps the first six characters in their default color and paints the rest with
        // color_1a1a1a.
        setTextStyle(mProtocolText, 6);
        mBank.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            // Adds a space after each group of four digits. Typing the fourth digit of "6222"
            // gives length 4, so the text becomes "6222 " with the cursor at the end; lengths 9,
            // 14 and 19 add the later separators. substring(start) is empty when text was removed
            // at the end, so backspacing "6222 " to "6222" does not add the space back. The
            // setText call fires this method again, but the new length is never in the set, so it
            // does not loop.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                String lastChar = str.substring(start);
                if ((str.length() == 4 || str.length() == 9 || str.length() == 14 || str.length() == 19) && !TextUtils.isEmpty(lastChar)) {
                    str = str + " ";
                    mBank.setText(str);
                    mBank.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Colors from countLength to the end of the current text. The text must be at least
     * countLength characters long, or setSpan throws.
     */
    public void setTextStyle(TextView ttv, int countLength) {
        String text = ttv.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_1a1a1a)), countLength, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ttv.setText(spannableString);
    }

    /**
     * Gives the button to CountDownHelp before restarting the timer. stopCount gives it null and
     * cancels the timer, which onDestroyView reaches through detach.
     */
    private void startCount() {
        CountDownHelp.setButton(mGetverifycode);
        CountDownHelp.reStartCountDown(mGetverifycode);
    }

    private void stopCount() {
        CountDownHelp.setButton(null);
        CountDownHelp.cancelCounttimer();
    }

    private void getCode() {
        getLoadingDialog().show();
        String phone = mPhone.getText().toString();
        // The phone is sent both RSA-encrypted and as typed. The countdown starts only when the
        // request succeeds and the body's code equals Constants.COMPLETE; any other result shows
        // the server's message.
        RequestHandler.getWithdrawVerification(new ReqGetVerificationEntity(RsaUtils.getEncryptPhoneString(phone), phone), new HttpTaskListener<RespCommonVerificationEntity>(RespCommonVerificationEntity.class) {
            @Override
            public void onResponse(RespCommonVerificationEntity data, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        startCount();
                    } else
                        showMessage(data.msg);
                } else {
                    showMessage(data.msg);
                }
            }
        }, this);
    }

    /**
     * Checks run in this order and stop at the first failure, each with its own toast: name; ID
     * number present, then valid; card number present, then Luhn-valid with spaces removed; phone
     * present, exactly 11 characters and starting with 1; SMS code. For example, "13800138000"
     * passes the phone checks, while the 10-character "2380013800" fails the length check first.
     */
    private void submitClick() {
        if (TextUtils.isEmpty(mName.getText().toString())) {
            ToastUtils.showToast(R.string.withdraw_unbind_name_hint);
            return;
        }
        if (TextUtils.isEmpty(mIdentity.getText().toString().trim())) {
            ToastUtils.showToast(R.string.withdraw_unbind_identity_hint);
            return;
        }
        if (!InputUtils.isIDCard(mIdentity.getText().toString().trim())) {
            ToastUtils.showToast(R.string.withdraw_unbind_identity_hints);
            return;
        }
        if (TextUtils.isEmpty(mBank.getText().toString().trim())) {
            ToastUtils.showToast(R.string.withdraw_unbind_bank_hint);
            return;
        }
        if (!BankUtils.luhmCheck(mBank.getText().toString().trim().replace(" ", ""))) {
            ToastUtils.showToast(R.string.withdraw_unbind_bank_hints);
            return;
        }
        if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
            ToastUtils.showToast(R.string.withdraw_unbind_phone_hint);
            return;
        }
        if (mPhone.getText().toString().length() != 11) {
            ToastUtils.showToast(R.string.verifytelephone_numberss_hint);
            return;
        }

        if (!mPhone.getText().toString().trim().substring(0, 1).equals("1")) {
            ToastUtils.showToast(R.string.verifytelephone_error_hint);
            return;
        }
        if (TextUtils.isEmpty(mCode.getText().toString().trim())) {
            ToastUtils.showToast(R.string.withdraw_unbind_code_hint);
            return;
        }

        // show the confirmation dialog only once
        if (getFragmentManager().findFragmentByTag("info") == null) {
            WithdrawInfoDialogFragment dialog = WithdrawInfoDialogFragment.newInstance(mName.getText().toString(),
                    mIdentity.getText().toString(),
                    mBank.getText().toString(),
                    "info",
                    this);
            // Adding with the tag and then running pending transactions at once lets the tag
            // lookup above find the dialog on a second quick tap. commitAllowingStateLoss lets the
            // add go through even after the state has been saved.
            getFragmentManager().beginTransaction()
                    .add(dialog, "info")
                    .commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.recommendpost_submit_btn:
                submitClick();
                break;
            case R.id.getverifycode:
                getCode();
                break;
            case R.id.protocol_tv:
                // Opens the agreement page at url with a fixed title.
                WebViewActivity.gotoActivity(getActivity(), url, "友市服务合作协议");
                break;
        }
    }

    /**
     * mPresenter stays null until this is called, and onSubimtDialogNegativeClick needs it to send
     * the binding.
     */
    @Override
    public void setPresenter(WithdrawDepositContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        if (isAdded()) {
            getLoadingDialog().hide();
        }
    }

    /**
     * Enables submit again, which onSubimtDialogNegativeClick disabled, so the user can retry
     * after an error. Nothing happens once the fragment is no longer added.
     */
    @Override
    public void showMessage(String msg) {
        if (isAdded()) {
            mSubmitBtn.setEnabled(true);
            showToast(msg);
        }
    }

    @Override
    public void alertMessage(String title, String msg, String ok, String cancel) {

    }

    /**
     * Runs from onDestroyView. It releases the presenter and cancels the code countdown.
     */
    @Override
    public void detach() {
        if (mPresenter != null)
            mPresenter.detach();
        stopCount();
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        try {
            isAdded();
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * This screen handles only the binding result, so the other View callbacks are empty.
     */
    @Override
    public void completeWithdrawPost(RespWithdrawPostEntity entity) {

    }

    @Override
    public void completeWithdrawInfo(RespWithdrawUserInfoEntity entity) {

    }

    /**
     * A null entity counts as failure. On success a WithdrawMsg("binding") is published, then the
     * host activity finishes.
     */
    @Override
    public void completeWithdrawBinding(RespWithdrawBindingEntity entity) {
        if (!isAdded()) {
            return;
        }
        mSubmitBtn.setEnabled(true);
        if (entity == null) {
            BusinessUtils.optionFailToast("绑定失败");
        } else {
            new WithdrawMsg("binding").publish();
            BusinessUtils.optionSucceedToast("绑定成功");
            getActivity().finish();
        }
    }

    @Override
    public void completeWithdrawUnBinding(RespWithdrawUnBindingEntity entity) {

    }

    @Override
    public void completeWithdrawHistory(RespWithdrawHistoryEntity entity, boolean isFirst, boolean hasMore) {

    }

    /**
     * unbind nulls the view fields before detach runs. stopCount then only clears CountDownHelp's
     * button and does not read those fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        detach();
    }

    /**
     * Called by the confirmation dialog. Spaces are removed only from the card number; the other
     * fields are sent as typed. Submit stays disabled until completeWithdrawBinding or showMessage
     * enables it.
     */
    @Override
    public void onSubimtDialogNegativeClick(String password) {
        getLoadingDialog().show();
        mSubmitBtn.setEnabled(false);
        ReqWithdrawBindingEntity entity = new ReqWithdrawBindingEntity(mBank.getText().toString().replace(" ", ""),
                mIdentity.getText().toString(),
                mName.getText().toString(),
                mPhone.getText().toString(),
                mCode.getText().toString());
        mPresenter.loadWithdrawBinding(entity);
    }

    public void load(boolean isRefresh) {
    }

    @Override
    public void onBackDialogPositiveClick(String password) {

    }
}
