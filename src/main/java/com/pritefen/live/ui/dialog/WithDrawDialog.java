/*
 * Shows a centered 302 by 150 dp confirmation dialog with no and yes buttons and an optional
 * message supplied by the caller. The message is written in setDialogWindowAttr, after show() has
 * created the dialog and bound its views. Either button dismisses the dialog and then hands the
 * clicked view to an optional listener, which tells the buttons apart by view id.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

public class WithDrawDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    private Context context;
    /**
     * Message shown in tv_content; null or empty keeps the layout's default text.
     */
    private String topInfo;
    private OnDialogViewClickListener onDialogViewClickListener;

    public WithDrawDialog(Context context, String topInfo) {
        this(context, R.style.CustomDialogStyle, topInfo);
        this.topInfo = topInfo;
    }

    public WithDrawDialog(final Context context, int mode, String topInfo) {
        super(context, mode);
        this.context = context;
        this.topInfo = topInfo;
    }

    public interface OnDialogViewClickListener {
        void onDialogViewClick(View view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_password_out);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onClickListener(View view) {
        // Both cases dismiss the dialog in the same way; telling the buttons apart is left to the
        // listener.
        switch (view.getId()) {
            case R.id.tv_no:
                dismiss();
                break;
            case R.id.tv_yes:
                dismiss();
                break;
        }
        if (onDialogViewClickListener != null) {
            onDialogViewClickListener.onDialogViewClick(view);
        }
    }

    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }

    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = YHDXUtils.dip2px(302);
        lp.height = YHDXUtils.dip2px(150);
        getWindow().setAttributes(lp);
        // Runs after show(), when tvContent is bound; calling this before the dialog is created
        // would find tvContent null.
        if (!TextUtils.isEmpty(topInfo)) {
            tvContent.setText(topInfo);
        }
    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }
}
