/*
 * A product-detail banner for a super-VIP discount that inflates its layout into itself and looks
 * up its children by id. setData first shows the root, then applies checks on user type, product
 * flags, discount value and super-VIP status, each able to hide it. When it stays shown, it
 * displays the discount as a percentage. A click opens the super-VIP purchase screen for users who
 * are not super VIP at click time.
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

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.vip.SupreVIPBuyActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.SpecifyDefaultItemUtils;

public class ProductSuperInviteView extends RelativeLayout {
    TextView tvSvipAmount  ;
    ImageView ivArrowRight ;
    TextView tvGotoOpen ;
    RelativeLayout rlRoot ;
    ImageView ivIcon ;
    TextView tvSvipMain ;

    private Context mContext;

    public ProductSuperInviteView(Context context) {
        this(context,null);
    }

    public ProductSuperInviteView(Context context, AttributeSet attrs) {
        this(context,attrs ,0);
    }

    public ProductSuperInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_product_detail_super_invite_info,this);
        tvSvipAmount = (TextView)view.findViewById(R.id.tv_svip_amount);
        ivArrowRight = (ImageView)view.findViewById(R.id.iv_arrow_right);
        tvGotoOpen = (TextView)view.findViewById(R.id.tv_goto_open);
        rlRoot = (RelativeLayout)view.findViewById(R.id.rl_root);
    }
    /**
     * Expects a non-null response and data. Several checks below may hide rlRoot in turn,
     * and once hidden it stays hidden for this call.
     */
    public void setData(RespProductSpecifyType respProductSpecifyType) {
        // Reset first so a banner hidden by an earlier call can reappear for a qualifying product.
        rlRoot.setVisibility(VISIBLE);
        // Hidden for users who are not VIP, or when merchandiseTypeVip is 1.
        if( !BusinessUtils.isUsertypeVip() || respProductSpecifyType.data.merchandiseTypeVip == 1){
            //没有vip隐藏
            rlRoot.setVisibility(GONE);
        }
        SpecifyDefaultItemUtils.getDefaultSpcifyType(respProductSpecifyType);
        // Hidden for gift cards or when svipDiscount is null, empty or exactly "0"; a value such
        // as "0.0" passes, since only the literal "0" is compared.
        if (respProductSpecifyType.data.isGiftCard == 1 || respProductSpecifyType.data.svipDiscount == null || TextUtils.equals(respProductSpecifyType.data.svipDiscount, "0") || TextUtils.isEmpty(respProductSpecifyType.data.svipDiscount)) {
            rlRoot.setVisibility(GONE);
        }

        // Replaced on every call; super-VIP status is read when clicked, not when setData ran.
        rlRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if( !BusinessUtils.isSuperVip()){
                    SupreVIPBuyActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),1);
                }
            }
        });
        // Both branches hide the open prompt and arrow, but only the non-super-VIP branch hides
        // the root, so the banner shows only for super-VIP users who passed the earlier checks.
        if( BusinessUtils.isSuperVip()){
            //超级会员享受折扣
            tvGotoOpen.setVisibility(GONE);
            ivArrowRight.setVisibility(GONE);
        }else {
            //未开通超级会员
            rlRoot.setVisibility(GONE);
            tvGotoOpen.setVisibility(GONE);
            ivArrowRight.setVisibility(GONE);
        }

        // The text is set even when the root is hidden; "85" becomes "85%", and an empty discount
        // keeps the layout's text.
        if (respProductSpecifyType.data != null
                && !TextUtils.isEmpty(respProductSpecifyType.data.svipDiscount))
            tvSvipAmount.setText(respProductSpecifyType.data.svipDiscount+"%");
    }
}
