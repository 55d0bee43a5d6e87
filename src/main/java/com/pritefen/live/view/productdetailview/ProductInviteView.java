/*
 * Shows one of two invitation cards on the product detail page: a selector card with a brokerage
 * percentage and a super card with a discount amount. It chooses which card is visible from the
 * current user's role via BusinessUtils. Click handlers are attached once when the view is built:
 * the super card opens SupreVIPBuyActivity from the app's current activity, and the selector card
 * publishes a ProductDetailShareDialogMsg event. setData fills the texts and then sets both cards'
 * visibility, so it must be called again if the user's role may have changed.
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

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.ProductDetailShareDialogMsg;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.vip.SupreVIPBuyActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.SpecifyDefaultItemUtils;

/**
 * 邀请好友
 */
public class ProductInviteView extends RelativeLayout {

    private Context mContext;
    @BindView(R.id.tv_selector_main)
    TextView tvSelectorMain;
    @BindView(R.id.tv_selector_subtitle)
    TextView tvSelectorSubtitle;
    @BindView(R.id.rl_selector_bg)
    RelativeLayout rlSelectorBg;
    @BindView(R.id.iv_super_img)
    ImageView ivSuperImg;
    @BindView(R.id.tv_super_main)
    TextView tvSuperMain;
    @BindView(R.id.tv_super_subtitle)
    TextView tvSuperSubtitle;
    @BindView(R.id.tv_super_tip)
    TextView tvSuperTip;
    @BindView(R.id.rl_super_bg)
    RelativeLayout rlSuperBg;

    public ProductInviteView(Context context) {
        this(context, null);
    }

    public ProductInviteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_product_detail_invite_info, this);
        ButterKnife.bind(this, view);
        // Listeners are attached after the bind so the card fields are already assigned.
        setListener();
    }

    private void setListener() {
        rlSuperBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from whatever activity the app reports as current, not from this view's
                // own context.
                SupreVIPBuyActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),1);
            }
        });
        rlSelectorBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ProductDetailShareDialogMsg(true).publish();
            }
        });
    }

    /**
     * Requires respProductDetailType and its data to be non-null.
     */
    public void setData(RespProductSpecifyType respProductDetailType) {
        SpecifyDefaultItemUtils.getDefaultSpcifyType(respProductDetailType);
        // Appends a percent sign, so a brokerage of "15" shows as "15%". An empty or null value
        // leaves the layout's text in place.
        if (!TextUtils.isEmpty(respProductDetailType.data.brokerage)) {
            tvSelectorSubtitle.setText(respProductDetailType.data.brokerage+"%");
        }
        // Prefixes a yuan sign, so "20" shows as "¥20"; an empty value leaves the layout's text.
        if (!TextUtils.isEmpty(respProductDetailType.data.discountAmount)) {
            tvSuperSubtitle.setText("¥"+respProductDetailType.data.discountAmount);
        }
        // Partners are checked first. They get the selector card with the super card hidden, and
        // the method returns before the other role checks.
        if (BusinessUtils.isPartner()) {
            rlSuperBg.setVisibility(GONE);
            rlSelectorBg.setVisibility(VISIBLE);
            return;
        }
        // A super VIP never sees the super card; the selector card appears only if the user is
        // also a selector.
        if (BusinessUtils.isSuperVip()) {
            rlSuperBg.setVisibility(GONE);
            if (BusinessUtils.isSelector()){
                rlSelectorBg.setVisibility(VISIBLE);
            } else {
                rlSelectorBg.setVisibility(GONE);
            }
        } else if (BusinessUtils.isPartner()) {
            rlSelectorBg.setVisibility(VISIBLE);
            rlSuperBg.setVisibility(GONE);
        } else {
            rlSuperBg.setVisibility(VISIBLE);
            rlSelectorBg.setVisibility(GONE);
        }
    }
}
