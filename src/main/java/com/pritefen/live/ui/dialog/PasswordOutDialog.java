/*
 * Shows a centred two-button confirmation dialog with one replaceable message line. dialogShow
 * calls show first, which runs onCreate to inflate the layout and bind the views. Only then does
 * it set the 302 by 150 dp window size and the message text, since the text view is null before
 * binding. Either button closes the dialog, and the clicked view is then passed to the optional
 * listener so the caller can tell the choices apart by id.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

public class PasswordOutDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    private Context context;

    private String topInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_password_out);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    public PasswordOutDialog(Context context, String topInfo) {
        // Uses the default dialog style; the delegated constructor already stores topInfo.
        this(context, R.style.CustomDialogStyle, topInfo);
        this.topInfo = topInfo;
    }

    public PasswordOutDialog(Context context, int themeResId, String topInfo) {
        super(context, themeResId);
        this.context = context;
        this.topInfo = topInfo;
    }


    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onClickListener(View view) {
        // Both cases do the same thing, so the dialog itself never tells yes from no; only the
        // listener, given the view afterwards, can.
        switch (view.getId()) {
            case R.id.tv_no:
                dismiss();
                break;
            case R.id.tv_yes:
                dismiss();
                break;
            default:
                break;
        }
        if (onDialogViewClickListener != null)
            onDialogViewClickListener.onDialogViewClick(view);
    }


    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }


    public void setDialogWindowAttr() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;

        layoutParams.width = YHDXUtils.dip2px(302);
        layoutParams.height = YHDXUtils.dip2px(150);
        window.setAttributes(layoutParams);
        // Null or empty text leaves the layout's own message in place.
        if (!TextUtils.isEmpty(topInfo))
            tvContent.setText(topInfo);
    }
    private OnDialogViewClickListener onDialogViewClickListener;

    public interface OnDialogViewClickListener{
        void onDialogViewClick( View view);
    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }
}
