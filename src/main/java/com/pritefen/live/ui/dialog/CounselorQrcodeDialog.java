/*
 * A centred dialog that shows a QR code image loaded from a string with ImageLoader.loadQRcode. A
 * clear area closes it, and a save button passes the tap to a SaveCiclick callback. dialogShow
 * stores the code and callback, shows and sizes the window, and then initShow loads the image and
 * attaches the listeners after onCreate has bound the views. Saving does not close the dialog.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.counselor.CounselorPresenter;
import com.pritefen.live.ui.order.SaveCiclick;
import com.pritefen.live.utils.YHDXUtils;

public class CounselorQrcodeDialog extends Dialog {
    @BindView(R.id.rlClear)
    RelativeLayout rlClear;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivQrcode)
    SimpleDraweeView ivQrcode;
    @BindView(R.id.tvSave)
    TextView tvSave;

    private Context context;
    private CounselorPresenter mCounselorPresenter;
    private String mQrcode;
    private SaveCiclick mSaveClick;

    public CounselorQrcodeDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_counselor_qrcode_layout);

        ButterKnife.bind(this);
    }


    /**
     * The parameters shadow the field names, so the assignments use this. to store them before
     * show().
     */
    public void dialogShow(final String mQrcode, SaveCiclick SaveCiclick) {
        this.mQrcode = mQrcode;
        this.mSaveClick = SaveCiclick;
        show();
        setDialogWindowAttr();
        initShow();
    }


    /**
     * Centres the window and sets its size from YHDXUtils.dip2px with 301 and 272.
     */
    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = YHDXUtils.dip2px(301);
        lp.height = YHDXUtils.dip2px(272);
        getWindow().setAttributes(lp);
    }

    private void initShow() {
        // Loads mQrcode into ivQrcode exactly as given, with no empty check in this class.
        ImageLoader.loadQRcode(mQrcode, ivQrcode);
        rlClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, save does nothing. With one, the dialog stays open after
                // save(), so it is left to the user or the callback to close it.
                if (mSaveClick != null) {
                    mSaveClick.save();
                }
            }
        });
    }


}
