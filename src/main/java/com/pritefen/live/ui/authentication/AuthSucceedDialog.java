/*
 * Shows a centered, fixed-size confirmation dialog after an authentication submission and reports
 * the OK tap to an optional callback. onCreate sets the layout and binds the views with
 * ButterKnife, so dialogShow is the entry point: it calls show() first, then sizes the window and
 * sets up the button and texts. When the stored status passes BusinessUtils.isLiveJurisdiction,
 * the title and tips are replaced with the streamer-specific text.
 */
package com.pritefen.live.ui.authentication;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

public class AuthSucceedDialog extends Dialog {

    private Context context;
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvOk)
    TextView tvOk;
    private String mStatus;

    public OKCallBack okCallBack = null;

    /**
     * The status is only stored here and is read later in initShow.
     */
    public AuthSucceedDialog(Context context, OKCallBack callBack, String status) {
        super(context, R.style.CustomDialogStyle);
        okCallBack = callBack;
        mStatus = status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dilog_authentication_succeed);
        ButterKnife.bind(this);
    }

    /**
     * show() must run first because it triggers onCreate, which binds tvOk, tvTitle and tvTips;
     * initShow would get null views otherwise.
     */
    public void dialogShow() {
        show();
        setDialogWindowAttr();
        initShow();
    }

    private void initShow() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog dismisses before the callback runs, so the callback sees it already
                // closed; a null callback just closes the dialog.
                dismiss();
                if (okCallBack != null) {
                    okCallBack.ok();
                }
            }
        });

        // For any other status, the layout's default title and tips stay unchanged.
        if (BusinessUtils.isLiveJurisdiction(mStatus)) {
            tvTitle.setText("主播信息提交成功");
            tvTips.setText("您可以开始直播啦～");
        }
    }

    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // A 295 by 370 dp box is converted to pixels for the current screen density.
        lp.width = YHDXUtils.dip2px(295);
        lp.height = YHDXUtils.dip2px(370);
        this.getWindow().setAttributes(lp);
    }

    public interface OKCallBack {
        void ok();
    }
}
