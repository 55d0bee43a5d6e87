/*
 * Shows a centred notice dialog with a message line and a single acknowledgement button, and the
 * text of both can be replaced. Callers build it with the two strings and then call dialogShow.
 * That method shows the window first and only afterwards sizes it and fills in the texts, because
 * the views are bound in onCreate, which runs during the first show. A click on the button
 * dismisses the dialog and is then passed to the optional click listener.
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

public class PasswordDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    private Context context;

    private String topInfo;

    private String bottomInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_passowrd_note);
        ButterKnife.bind(this);
    }

    public PasswordDialog(Context context, String topInfo, String bottomInfo) {
        // Delegates with the default dialog style; the other constructor already sets the two
        // fields, so assigning them again changes nothing.
        this(context, R.style.CustomDialogStyle, topInfo, bottomInfo);
        this.topInfo = topInfo;
        this.bottomInfo = bottomInfo;
    }

    public PasswordDialog(Context context, int themeResId, String topInfo, String bottomInfo) {
        super(context, themeResId);
        this.context = context;
        this.topInfo = topInfo;
        this.bottomInfo = bottomInfo;
    }


    @OnClick({R.id.tv_know})
    public void onClickListener(View view) {
        switch (view.getId()){
            case R.id.tv_know:
                dismiss();
                break;
            default:
                break;
        }
        // The listener runs after dismiss, so it sees the dialog already closing.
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
        // Null or empty strings keep the texts given in the layout.
        if (!TextUtils.isEmpty(topInfo))
            tvContent.setText(topInfo);
        if (!TextUtils.isEmpty(bottomInfo))
            tvKnow.setText(bottomInfo);
    }
    private OnDialogViewClickListener onDialogViewClickListener;

    public interface OnDialogViewClickListener{
        void onDialogViewClick(View view);
    }

    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }
}
