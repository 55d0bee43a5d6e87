/*
 * Shows a centered dialog with an avatar and nickname and, on the confirm view, passes the stored
 * wxCode, phone and code to the presenter's register call. Everything is supplied through the
 * constructor. Views only exist after onCreate binds them, so callers open the dialog with
 * dialogShow, which shows it first, then sizes the window, then fills in the avatar and name.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.verification.VerficationContract;
import com.pritefen.live.utils.YHDXUtils;

public class ShopBindingDialog extends Dialog {

    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.ivPortrait)
    SimpleDraweeView ivPortrait;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvAffim)
    TextView tvAffim;
    String wxCode;
    String phone;
    String code;
    private String portrait;
    private String nickName;
    private Context context;
    private VerficationContract.Presenter mPresenter;


    /**
     * Only stores values; no view is touched here because the bound fields stay null until
     * onCreate runs.
     */
    public ShopBindingDialog(Context context,String portrait,String nickName,VerficationContract.Presenter mPresenter,String wxCode,String phone,String code) {
        super(context, R.style.CustomDialogStyle);
        this.portrait = portrait;
        this.nickName = nickName;
        this.mPresenter = mPresenter;
        this.wxCode = wxCode;
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_binding_layout);
        // Binding right after setContentView fills the annotated fields and wires both clickable
        // views to onViewClicked.
        ButterKnife.bind(this);
    }

    public void dialogShow() {
        // show() runs onCreate on first display, so it must come before initShow, which reads the
        // bound views.
        show();
        setDialogWindowAttr();
        initShow();
    }
    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The window is a fixed 289 by 156 dp, converted to pixels for the current screen density.
        lp.width = YHDXUtils.dip2px(289);
        lp.height = YHDXUtils.dip2px(156);
        getWindow().setAttributes(lp);
    }

    private void initShow() {
        ImageLoader.loadAvatar(portrait,ivPortrait);
        tvName.setText(nickName);
    }


    @OnClick({R.id.tvCancel, R.id.tvAffim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvAffim:
                // Confirm does nothing without a presenter and, unlike cancel, leaves the dialog
                // open.
                if(mPresenter!=null){
                    mPresenter.register(wxCode,phone, code);
                }
                break;
        }
    }
}
