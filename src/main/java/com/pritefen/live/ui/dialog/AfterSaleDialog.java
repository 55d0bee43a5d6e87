/*
 * A centred, fixed-size notice dialog with a content text and one acknowledge button. ButterKnife
 * binds the views in onCreate. A tap on the button closes the dialog and is then passed on to an
 * optional OnDialogViewClickListener. Callers should open it with dialogShow rather than show, so
 * that the window is sized after it has been created.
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

public class AfterSaleDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_know)
    TextView tvKnow;

    private Context context;
    private OnDialogViewClickListener onDialogViewClickListener;

    public AfterSaleDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public AfterSaleDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_after_sale);
        ButterKnife.bind(this);

    }

    /**
     * Runs for taps on tv_know. The dialog is dismissed first, so the listener is called after
     * dismissal has started. A null listener means the tap only closes the dialog.
     */
    @OnClick(R.id.tv_know)
    public void onClickListener(View v) {
        if (v.getId() == R.id.tv_know){
            dismiss();
        }

        if (onDialogViewClickListener != null){
            onDialogViewClickListener.onDialogViewClick(v);
        }
    }

    /**
     * show() comes first so that onCreate has run and the window holds its content before its
     * attributes are replaced.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
    }


    /**
     * Centres the window and sets its size from YHDXUtils.dip2px with 302 and 217, overriding the
     * size the theme and layout would give.
     */
    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = YHDXUtils.dip2px(302);
        lp.height = YHDXUtils.dip2px(217);
        getWindow().setAttributes(lp);
    }


    public void setOnDialogViewClickListener(OnDialogViewClickListener l){
        this.onDialogViewClickListener = l;
    }

    public interface OnDialogViewClickListener{
        void onDialogViewClick(View v);
    }
}
