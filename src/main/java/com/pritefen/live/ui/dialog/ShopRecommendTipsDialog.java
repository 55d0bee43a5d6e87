/*
 * Shows a centered 289 by 156 dp dialog from a tips layout that closes on either button or on a
 * tap outside its window. Views are bound in onCreate, which show() triggers, so dialogShow shows
 * the dialog before sizing it and before calling initShow.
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
import com.pritefen.live.utils.YHDXUtils;

public class ShopRecommendTipsDialog extends Dialog {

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
    String code;
    private Context context;

    /**
     * Only the themed constructor runs; no state is passed in.
     */
    public ShopRecommendTipsDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_binding_tips_layout);
        ButterKnife.bind(this);
    }

    public void dialogShow() {
        show();
        setDialogWindowAttr();
        initShow();
    }
    public void setDialogWindowAttr() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = YHDXUtils.dip2px(289);
        lp.height = YHDXUtils.dip2px(156);
        getWindow().setAttributes(lp);
        // Unlike the binding dialog, a tap outside the window also dismisses this one.
        setCanceledOnTouchOutside(true);
    }

    private void initShow() {

    }


    /**
     * Both ids lead to dismiss, so the two buttons behave the same.
     */
    @OnClick({R.id.tvCancel, R.id.tvAffim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvAffim:
                dismiss();
                break;
        }
    }
}
