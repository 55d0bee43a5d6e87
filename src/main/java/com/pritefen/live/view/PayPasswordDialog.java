/*
 * Builds and shows a payment-password dialog whose content depends on whether a pay password has
 * been set. If one has, it shows the amount and a PassWordView and passes a completed all-digit
 * entry to PayPwdInputCallback. If not, it shows a button that opens the password-setting screen.
 * The layout is inflated again on every showDialog call, while the Dialog object is created once
 * and reused. reset, showKeyboard and hideKeyboard forward to the current PassWordView and do
 * nothing before the first showDialog.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.ui.order.OrderDetailsActivity;
import com.pritefen.live.ui.password.ModifyPassWordNewActivity;
import com.pritefen.live.ui.password.PassWordSetting;
import com.pritefen.live.ui.withdrawdeposit.WithdrawManagerActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.InputManager;
import com.pritefen.live.utils.YHDXUtils;

public class PayPasswordDialog {

    /**
     * Receives the entered password; when it is null, a finished entry is dropped.
     */
    public PayPwdInputCallback mPayPwdInputCallback;
    /**
     * This view field and the others declared with package access are reassigned from the newly
     * inflated layout on each showDialog call and are null until then.
     */
    TextView btnSetting;
    PassWordView inputBar;
    TextView tvTaxt;
    TextView tvReset;
    RelativeLayout rlClose;
    TextView tvTitle;
    TextView tvHint;
    View viewLine;
    TextView tvMoney;
    View viewBottomLine;
    private EditText selectEidt;
    private Context mContext;
    /**
     * Created on the first showDialog call and kept for later ones, so repeated shows replace the
     * content of the same Dialog.
     */
    private Dialog mUDialog = null;
    private TextView mTipsTextView;
    /**
     * Amount formatted into tvMoney; it stays null when the two-argument constructor is used.
     */
    private String mPayMoney;
    private boolean isSetting = false;
    /**
     * Must be set before showDialog to have any effect, and is read only when the context is a
     * WithdrawManagerActivity.
     */
    private String tips;
    private Button mAffrimBtn;
    private LoadingDialog mLoading;
    /**
     * Closes the dialog on the back key and returns false, so the key event is not marked as
     * consumed.
     */
    DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                hideDialog();
            }
            return false;
        }
    };

    public PayPasswordDialog(Context context, PayPwdInputCallback input) {
        mContext = context;
        mPayPwdInputCallback = input;
    }

    /**
     * Use this form when the amount should appear, since tvMoney is filled from mPayMoney.
     */
    public PayPasswordDialog(Context context, PayPwdInputCallback input, String money) {
        mContext = context;
        mPayPwdInputCallback = input;
        mPayMoney = money;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @OnClick({R.id.rlClose, R.id.btnSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlClose:
                break;
            case R.id.btnSetting:
                break;
        }
    }

    /**
     * Does nothing until showDialog has created inputBar.
     */
    public void reset() {
        if (inputBar == null) {
            return;
        }
        inputBar.reset();
    }

    public void showKeyboard() {
        if (inputBar == null) {
            return;
        }
        inputBar.showKeyboard();
    }

    public void hideKeyboard() {
        if (inputBar == null) {
            return;
        }
        inputBar.hideKeyboard();
    }

    /**
     * Views are looked up, configured and given listeners before setContentView, so the shown
     * dialog always holds the layout inflated in this call.
     */
    public void showDialog() {
        if (mUDialog == null) {
            mUDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }

        // The layout is inflated with the application context and no parent, so its root layout
        // params are only resolved when the dialog sets it as content.
        LayoutInflater factory = LayoutInflater.from(mContext.getApplicationContext());
        View view = factory.inflate(R.layout.dialog_paypassword_layout, null);
        rlClose = (RelativeLayout) view.findViewById(R.id.rlClose);
        tvReset = (TextView) view.findViewById(R.id.tvReset);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvHint = (TextView) view.findViewById(R.id.tvHint);
        viewLine = view.findViewById(R.id.viewLine);
        tvMoney = (TextView) view.findViewById(R.id.tvMoney);
        viewBottomLine = view.findViewById(R.id.viewBottomLine);
        btnSetting = (TextView) view.findViewById(R.id.btnSetting);
        inputBar = (PassWordView) view.findViewById(R.id.inputBar);
        tvTaxt = (TextView) view.findViewById(R.id.tvTaxt);

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
            }
        });
        // On the order screens the reset-password link is hidden. In any other context it is
        // shown, opens ModifyPassWordNewActivity and then closes the dialog.
        if (mContext instanceof OrderDetailsActivity || mContext instanceof OrderActivity) {
            tvReset.setVisibility(View.GONE);
        } else {
            tvReset.setVisibility(View.VISIBLE);
            tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModifyPassWordNewActivity.gotoActivity(mContext);
                    hideDialog();
                }
            });
        }
        // On the withdraw screen tvTaxt shows the tips only when they are non-empty and otherwise
        // keeps its layout visibility. In any other context it is invisible but still takes up
        // space.
        if (mContext instanceof WithdrawManagerActivity) {
            if (!TextUtils.isEmpty(tips)) {
                tvTaxt.setVisibility(View.VISIBLE);
                tvTaxt.setText(tips);
            }
        } else {
            tvTaxt.setVisibility(View.INVISIBLE);
        }
        //是否设置过支付密码
        if (BusinessUtils.isPaySet()) {
            tvHint.setVisibility(View.GONE);
            // Puts mPayMoney into the price_unit string resource for display.
            tvMoney.setText(YHDXUtils.getFormatResString(R.string.price_unit, mPayMoney));
            tvTitle.setText(mContext.getString(R.string.use_input_pwd));
            viewBottomLine.setVisibility(View.VISIBLE);
            inputBar.setVisibility(View.VISIBLE);
            btnSetting.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            inputBar.setOnTextFinishListener(new PassWordView.OnTextFinishListener() {
                @Override
                public void onFinish(String password) {
                    // A check on top of the numeric input type: a non-digit entry shows a toast,
                    // clears the field and reopens the keyboard instead of calling back.
                    if (TextUtils.isDigitsOnly(password)) {
                        if (mPayPwdInputCallback != null) {
                            mPayPwdInputCallback.passwordCallback(password);
                        }
                    } else {
                        ToastUtils.showToast("请输入6位数字密码");
                        inputBar.reset();
                        inputBar.showKeyboard();
                    }
                }
            });

            // The keyboard appears after PassWordView's 300 ms delay.
            inputBar.showKeyboard();
        } else {

            tvTitle.setText(mContext.getString(R.string.use_set_payment));
            tvHint.setVisibility(View.VISIBLE);
            viewBottomLine.setVisibility(View.GONE);
            tvMoney.setVisibility(View.GONE);
            inputBar.setVisibility(View.GONE);
            btnSetting.setVisibility(View.VISIBLE);
            btnSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts mContext to Activity, so this branch needs an Activity context.
                    PassWordSetting.gotoActivity((Activity) mContext, false);
                    hideDialog();
                }
            });
        }
        try {
            if (mUDialog == null) {
                return;
            }
            mUDialog.setContentView(view);
            mUDialog.setCanceledOnTouchOutside(true);
            Window window_customer = mUDialog.getWindow();

            WindowManager.LayoutParams layout_customer =
                    mUDialog.getWindow().getAttributes();
            // Offsets the window by -120 px on the y axis, relative to its gravity.
            layout_customer.y = -120;
            window_customer.setAttributes(layout_customer);
            // A dialog that is already visible only has its content swapped; a hidden one is sized
            // and shown.
            if (!mUDialog.isShowing()) {

                WindowManager windowManager = (WindowManager) mContext
                        .getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();

                WindowManager.LayoutParams lp = mUDialog.getWindow().getAttributes();
                lp.width = display.getWidth();
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                mUDialog.getWindow().setAttributes(layout_customer);
                mUDialog.setCanceledOnTouchOutside(true);
                mUDialog.show();
            }
        } catch (Exception e) {
            // Any failure while setting up or showing the dialog is printed, and the dialog is
            // left in whatever state it reached.
            e.printStackTrace();
        }
    }

    /**
     * Closes the soft keyboard through rlClose only while the dialog is showing, then dismisses
     * it. It does nothing before the first showDialog.
     */
    public void hideDialog() {
        if (mUDialog != null && mUDialog.isShowing()) {
            InputManager.closeInputMethod(rlClose);
        }
        if (mUDialog != null) {
            mUDialog.dismiss();
        }
    }


    public void showToast(String txt) {

    }

    /**
     * Creates the LoadingDialog once, with the activity given on the first call, and shows it.
     * Later calls reuse that instance even when they pass another activity.
     */
    protected void startDialog(Activity mContext) {
        if (mLoading == null) {
            mLoading = new LoadingDialog(mContext);
        }
        mLoading.show();

    }

    /**
     * Calls hide rather than dismiss, so startDialog can show the same instance again.
     */
    protected void stopDialog() {
        if (mLoading != null) {
            mLoading.hide();
        }

    }


    /**
     * Called with the six-digit entry once it passes the digit check.
     */
    public interface PayPwdInputCallback {
        void passwordCallback(String password);
    }
}
