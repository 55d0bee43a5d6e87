/*
 * Order-page address section that inflates R.layout.view_order_address into itself and exposes its
 * child views. Each constructor stores the context and inflates, and binding fills the fields, so
 * the getters and visibility setters work once construction ends. Callers fill the empty-address,
 * address manager and identity verification views through the getters.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;

public class OrderAddress extends LinearLayout{
    @BindView(R.id.viewBottom)
    View viewBottom;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.verificationview)
    IdentityCardVerificationView mIdentityCardVerificationView;
    @BindView(R.id.addressEmpty)
    AddressEmptyView addressEmpty;
    @BindView(R.id.addressManager)
    AddressManagerView addressManager;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    private Context mContext;
    public OrderAddress(Context context) {
        super(context);
        this.mContext=context;
        initView();
    }

    public OrderAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        initView();
    }

    public OrderAddress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        initView();
    }

    private void initView(){
        LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated children to this layout and returns this,
        // which then serves as the binding source.
        View view=inflater.inflate(R.layout.view_order_address,this);
        ButterKnife.bind(this,view);
    }

    public void goneBottomView(){
        // GONE also makes viewBottom stop taking space in the layout.
        viewBottom.setVisibility(GONE);
    }

    public AddressEmptyView getAddressEmpty() {
        return addressEmpty;
    }

    public AddressManagerView getAddressManager(){
        return addressManager;
    }

    public IdentityCardVerificationView getIdentityCardVerificationView(){
        return mIdentityCardVerificationView;
    }

    public LinearLayout getLayout(){
        return layout;
    }

    /**
     * 设置空地址区域的可见性
     * @param visible
     */
    public void setShoppingCar(int visible) {
        // Expects View.VISIBLE, INVISIBLE or GONE; only rlEmpty changes here.
        rlEmpty.setVisibility(visible);
    }
}
