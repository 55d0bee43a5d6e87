/*
 * A product-detail panel that inflates its own layout into itself, binds its child views through
 * ButterKnife, and on setData shows a brokerage percentage and wires a share button. The panel
 * root is visible only while BusinessUtils.isSelector() is true, and is gone otherwise. setData
 * relies on the bound fields, which are filled during construction.
 */
package com.pritefen.live.view.productdetailview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.ProductDetailShareDialogMsg;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.utils.BusinessUtils;

public class ProductSelectorInviteView extends RelativeLayout {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_svip_main)
    TextView tvSvipMain;
    @BindView(R.id.tv_svip_amount)
    TextView tvSvipAmount;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Context given to the constructor, used by initView to obtain the layout inflater.
     */
    private Context mContext;

    public ProductSelectorInviteView(Context context) {
        // Each shorter constructor chains to the three-argument one, so every construction path
        // inflates and binds.
        this(context,null);
    }

    public ProductSelectorInviteView(Context context, AttributeSet attrs) {
        this(context,attrs ,0);
    }

    public ProductSelectorInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout as children of this view, so the
        // bound ids are found beneath it.
        View view = inflater.inflate(R.layout.view_product_detail_selector_invite_info,this);
        // Fills the @BindView fields; without this they stay null and setData would throw.
        ButterKnife.bind(this,view);
    }
    public void setData(final RespProductSpecifyType respCheckProductSpecialGoods){
        // Expects a non-null response and data; an empty or null brokerage keeps the layout's
        // text, otherwise "12" is shown as "12%".
        if (!TextUtils.isEmpty(respCheckProductSpecialGoods.data.brokerage))
            tvSvipAmount.setText(respCheckProductSpecialGoods.data.brokerage+"%");
        // Replaced on every call; a click publishes a share-dialog message with true instead of
        // opening a dialog here.
        rlShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ProductDetailShareDialogMsg(true).publish();
            }
        });
        // Re-evaluated on each call, so the panel follows the current selector status.
        if( BusinessUtils.isSelector()){
            //选品员专享
            rlRoot.setVisibility(VISIBLE);
        }else {
            rlRoot.setVisibility(GONE);
        }
    }
}
