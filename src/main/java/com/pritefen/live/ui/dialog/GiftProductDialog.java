/*
 * Shows a bottom dialog that lists one gift product inside llItem. dialogShow stores the gift bean
 * and calls show(), which runs onCreate to inflate the layout, bind the views and hook the close
 * icon. It then sets a full-width, 430 dp high bottom window with an animation and rebuilds the
 * list.
 */
package com.pritefen.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.GiftProductView;

public class GiftProductDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    private Context context;
    /**
     * Holds one GiftMerchtypeBean; null leaves llItem empty on the next show.
     */
    RespProductSpecifyType.PromoteInfoBean.GiftMerchtypeBean mGiftList;
    public GiftProductDialog(Context context) {
        this(context,R.style.CustomDialogStyle);
    }

    public GiftProductDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_product_layout);
        ButterKnife.bind(this);
        setListener();
    }
    private void initView(){
        // Cleared first, so that calling dialogShow again replaces the earlier GiftProductView and
        // does not stack a second one.
        llItem.removeAllViews();
        if(mGiftList!=null){
            GiftProductView mGiftProductView=new GiftProductView(context);
            mGiftProductView.setData(mGiftList);
            llItem.addView(mGiftProductView);
        }
    }
    private void setListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * show() comes before initView, because llItem is bound only in onCreate, which the first
     * show() runs.
     */
    public void dialogShow(RespProductSpecifyType.PromoteInfoBean.GiftMerchtypeBean gift ) {
        this.mGiftList=gift;
        show();
        setDialogWindowAttr();
        initView();
    }
    private void setDialogWindowAttr() {
        Window window = getWindow();
        // When there is no window, the size, gravity and animation are not applied.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = YHDXUtils.dip2px(430);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(lp);
    }
}
