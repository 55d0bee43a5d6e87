/*
 * Shows one cart delivery address in tvAddress and keeps the entity behind it. setData builds the
 * text, and isRefresh decides whether a new entity replaces the one held. A location subscriber,
 * filtered by this view's hash code, prepends province, city and district to the text shown, and
 * cancale detaches it.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.FindLocationMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;

/**
 * Description: 购物车地址
 *
 */
public class ShoppingCarAddressView extends LinearLayout {

    private Context mContext;

    /**
     * Last entity shown. It is null until setData or isRefresh supplies one, and while null isTag
     * returns false.
     */
    private RespAddressListEntity.AddressEntity mAddressEntity;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.ivMore)
    ImageView ivMore;

    public ShoppingCarAddressView(Context context) {
        this(context, null);
        mContext = context;
    }

    public ShoppingCarAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public ShoppingCarAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(
                R.layout.view_shoppingcar_address, this);
        ButterKnife.bind(this);
    }

    /**
     * Fixed city text for when no entity is available; the held entity is not changed.
     */
    public void emptyMode(){
        tvAddress.setText("北京市");
    }

    public boolean isTag(){
        if(mAddressEntity == null){
            return false;
        }else {
            return !TextUtils.isEmpty(mAddressEntity.typeName);
        }
    }

    public void setData(RespAddressListEntity.AddressEntity entity){
        mAddressEntity = entity;

        // With both province and city present, the four parts are joined without separators, so
        // "A", "B", "C" and "D" give "ABCD". Otherwise only the address field is shown. The entity
        // must not be null here.
        if(!TextUtils.isEmpty(mAddressEntity.provinceName)&&!TextUtils.isEmpty(mAddressEntity.cityName)){
            setAddress(mAddressEntity.typeName,mAddressEntity.provinceName+mAddressEntity.cityName+mAddressEntity.districtName+mAddressEntity.address);
        }else {
            setAddress(mAddressEntity.typeName,mAddressEntity.address);
        }

        tvAddress.setVisibility(VISIBLE);
    }

    /**
     * Returns true when the given entity is null (nothing changes) or when no entity was held yet.
     * It also returns true when the new entity has the same addressId or its isAdd flag set; in
     * those cases the entity is shown through setData. A different address returns false, as does
     * any exception, which is swallowed.
     */
    public boolean isRefresh(RespAddressListEntity.AddressEntity entity){
        if(entity == null){
            return true;
        }
        try {
            if(mAddressEntity == null){
                mAddressEntity = entity;
                setData(mAddressEntity);
                return true;
            }else if(TextUtils.equals(entity.addressId,mAddressEntity.addressId) || entity.isAdd){
                mAddressEntity = entity;
                setData(mAddressEntity);
                return true;
            }
        }catch (Exception e){

        }
        return false;
    }

    public void cancale(){
        if(mFindLocationMsg != null){
            mFindLocationMsg.unsubscribe();
        }
    }

    private EventHub.Subscriber<FindLocationMsg> mFindLocationMsg = new EventHub.Subscriber<FindLocationMsg>() {
        @Override
        public void onPublish(FindLocationMsg msg) {
            try {
                // Only messages whose tag equals this instance's hashCode as a string are handled,
                // so each view reacts only to messages tagged for it.
                if(!TextUtils.equals(String.valueOf(ShoppingCarAddressView.this.hashCode()), msg.tag)){
                    return;
                }
                if (msg.locations != null && msg.locations.size() > 0) {
                    // The first three location entries are prepended to the current text, so "P",
                    // "C" and "D" before "street" give "PCDstreet".
                    String address = tvAddress.getText().toString();
                    String p = String.valueOf(msg.locations.get(0));
                    String c = String.valueOf(msg.locations.get(1));
                    String d = String.valueOf(msg.locations.get(2));
                    tvAddress.setText(p+c+d+address);
                    tvAddress.setVisibility(VISIBLE);
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    };

    public void setAddress(String name, String address){
        try {
            tvAddress.setText(address);

        }catch (Exception e){

        }
    }

    public RespAddressListEntity.AddressEntity getEntity(){
        return mAddressEntity;
    }
}
