/*
 * A centred confirmation dialog with a tips text and left and right buttons. dialogShow stores a
 * CancelOrderCallBack, shows and sizes the window, and then attaches the button listeners. Each
 * button closes the dialog and then calls the matching callback method. The listeners are attached
 * only after show(), because the views are bound in onCreate.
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

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.ReseGetGuideSalerEntity;
import com.pritefen.live.ui.counselor.CounselorPresenter;
import com.pritefen.live.utils.YHDXUtils;

/**
 * @className CancelOrderDialog
 */
public class CancelOrderDialog extends Dialog {
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Replaced on each dialogShow call and read at tap time, so the most recently supplied
     * callback receives the clicks.
     */
    CancelOrderCallBack cancelOrderCallBack;

    private Context context;
    private ReseGetGuideSalerEntity mReseGetGuideSalerEntity;
    private CounselorPresenter mCounselorPresenter;

    public CancelOrderDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order_layout);

        ButterKnife.bind(this);
    }

    /**
     * clickLeft and clickRight are the two outcomes. Each runs after the dialog has already been
     * dismissed.
     */
    public interface CancelOrderCallBack {
        void clickLeft();

        void clickRight();
    }

    /**
     * The callback is stored before show() so that it is in place when initShow attaches the
     * listeners.
     */
    public void dialogShow(final CancelOrderCallBack cancelOrderCallBack) {
        this.cancelOrderCallBack = cancelOrderCallBack;
        show();
        setDialogWindowAttr();
        initShow();
    }


    /**
     * Centres the window and sets its size from YHDXUtils.dip2px with 301 and 162.
     */
    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = YHDXUtils.dip2px(301);
        lp.height = YHDXUtils.dip2px(162);
        getWindow().setAttributes(lp);
    }

    private void initShow() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, a tap does nothing, not even closing the dialog.
                if(cancelOrderCallBack != null){
                    // The dialog is dismissed before the callback runs, so clickLeft can open
                    // other UI without this dialog still in front.
                    dismiss();
                    cancelOrderCallBack.clickLeft();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelOrderCallBack != null) {
                    dismiss();
                    cancelOrderCallBack.clickRight();
                }
            }
        });
    }
}
