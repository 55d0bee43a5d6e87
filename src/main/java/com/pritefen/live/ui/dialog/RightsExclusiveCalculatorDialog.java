/*
 * Dialog that inflates the exclusive member discount calculator layout. In onCreate it looks up
 * the header image, close icon, user name, open time and three amount text views, keeping each in
 * its own field.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

/**
 * 我的特权专属折扣计算器
 */
public class RightsExclusiveCalculatorDialog extends Dialog {
    private Context mContext;
    private SimpleDraweeView mHeaderView;
    private ImageView mCloseView;
    private TextView mUserNameTv;
    private TextView mOpenTimeTv;

    private TextView mConsumeAmountTv;
    private TextView mSaveTopTv;
    private TextView mSaveBottomTv;


    public RightsExclusiveCalculatorDialog(Context context) {
        // Uses the default dialog style; only this constructor stores the context.
        this(context, R.style.CustomDialogStyle);
        mContext = context;
    }

    public RightsExclusiveCalculatorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Passes cancelability and a cancel listener to the framework dialog without applying the
     * default style.
     */
    protected RightsExclusiveCalculatorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exclusive_member_calculator);
        initView();
    }

    /**
     * The views exist only after setContentView, so this must run after it in onCreate; the casts
     * assume the layout's view types match.
     */
    private void initView() {
        mHeaderView = (SimpleDraweeView) findViewById(R.id.rights_headImg);
        mCloseView = (ImageView) findViewById(R.id.rights_close);
        mUserNameTv = (TextView) findViewById(R.id.rights_userName);
        mOpenTimeTv = (TextView) findViewById(R.id.rights_timeTv);

        mConsumeAmountTv = (TextView) findViewById(R.id.rights_exclusive_calculator_consumeAmount);
        mSaveTopTv = (TextView) findViewById(R.id.rights_exclusive_calculator_saveTopAmount);
        mSaveBottomTv = (TextView) findViewById(R.id.rights_exclusive_calculator_saveBottomAmount);

    }

    public void showDialog() {

    }
}
