/*
 * Shows a centered 302 by 217 dp notice dialog with a single acknowledge button. The button
 * dismisses the dialog and then passes the clicked view to an optional listener set by the caller.
 * dialogShow shows the dialog before resizing its window.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

public class VideoDownloadDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    private Context context;
    private OnDialogViewClickListener onDialogViewClickListener;

    public VideoDownloadDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public VideoDownloadDialog(final Context context, int mode) {
        super(context, mode);
        this.context = context;
    }

    public interface OnDialogViewClickListener {
        void onDialogViewClick(View view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_after_sale);
        ButterKnife.bind(this);
    }

    /**
     * Wired up through the generated binding. It dismisses first, so the listener runs after the
     * dialog is closed and receives the clicked view, which tells it which control fired.
     */
    @OnClick(R.id.tv_know)
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_know:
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

    /**
     * Changes only the window attributes and does not show the dialog, which is why dialogShow
     * calls show() first.
     */
    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = YHDXUtils.dip2px(302);
        lp.height = YHDXUtils.dip2px(217);
        getWindow().setAttributes(lp);
    }

    /**
     * Optional; when it is null, clicks only dismiss the dialog.
     */
    public void setOnDialogViewClickListener(OnDialogViewClickListener onDialogViewClickListener) {
        this.onDialogViewClickListener = onDialogViewClickListener;
    }
}
