/*
 * A centred, fixed-size dialog with two clickable texts that report to an OKCallBack: tvTime leads
 * to update and tvOk leads to start. Callers use dialogShow, which shows the dialog, then sizes
 * its window, then attaches the listeners. The views are bound in onCreate from dialog_live_time.
 */
package com.pritefen.live.ui.authentication;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

public class LiveTimeDialog extends Dialog {
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.tvTime)
    TextView tvTime;
    private Context context;
    public  OKCallBack      okCallBack;



    /**
     * The callback may be null; then tvTime clicks are ignored, while tvOk still dismisses the
     * dialog.
     */
    public LiveTimeDialog(@NonNull Context context, OKCallBack okCallBack) {
        super(context, R.style.CustomDialogStyle);
        this.okCallBack = okCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_time);
        ButterKnife.bind(this);
    }

    /**
     * 显示dialog
     */
    public void dialogShow() {
        // show must come first: Dialog runs onCreate during its first show, and that is where the
        // content is set and the views bound, so the steps below would otherwise meet null views
        // and no window layout.
        show();
        setDialogWindowAttr();
        initShow();
    }

    private void initShow() {
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback this click neither dismisses nor notifies, unlike tvOk,
                // which dismisses in every case.
                if (okCallBack != null) {
                    dismiss();
                    okCallBack.update();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (okCallBack != null) {
                    dismiss();
                    okCallBack.start();
                }
            }
        });
        
    }

    /**
     * 设置dialog，window窗口属性
     */
    public void setDialogWindowAttr() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // The sizes 295 by 321 are given in dp and turned into pixels by YHDXUtils.dip2px before
        // being applied to the window.
        attributes.width = YHDXUtils.dip2px(295F);
        attributes.height = YHDXUtils.dip2px(321F);
        window.setAttributes(attributes);
    }


    /**
     * update is sent for a tvTime click and start for a tvOk click, each after the dialog is
     * dismissed.
     */
    public interface OKCallBack {
        void update();
        void start();
    }
}
