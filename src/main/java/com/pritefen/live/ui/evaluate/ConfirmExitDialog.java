/*
 * Two-button dialog held by an Activity. onCreate sets the layout and binds both buttons with
 * ButterKnife. Exit dismisses the dialog and finishes that activity, while cancel only dismisses.
 * dialogShow shows and centres the window.
 */
package com.pritefen.live.ui.evaluate;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

/**
 * 评价页退出确认：已写内容或选了图片/视频时询问，"退出"关闭评价页，"取消"留在页面
 */
public class ConfirmExitDialog extends Dialog {

    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private final Activity mActivity;

    public ConfirmExitDialog(Activity activity) {
        super(activity, R.style.CustomDialogStyle);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_exit_layout);
        // Binding must follow setContentView, because the @BindView fields are required and the
        // bind fails if their views are not yet in the window.
        ButterKnife.bind(this);
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish closes the dialog while its activity's window still
                // exists.
                dismiss();
                mActivity.finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void dialogShow() {
        show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }
}
