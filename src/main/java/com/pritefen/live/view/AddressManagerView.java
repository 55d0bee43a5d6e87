/*
 * Displays one address row: recipient, province, city, district, phone, a type label, a bell
 * marker and a single address line chosen by fallback. setData fills every view from an entity and
 * may write a looked-up type name back into it. isRefresh decides whether a new entity replaces
 * the one shown. A FindLocationMsg subscriber, filtered by this view's hashCode, prefixes location
 * parts to the address text, and cancale detaches that subscriber.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.FindLocationMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.AddressCategoryEngine;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.utils.StringUtils;

public class AddressManagerView extends LinearLayout {

    private Context mContext;
    /**
     * The entity shown last. setData may fill in its typeName, so callers holding it see that
     * label too.
     */
    private RespAddressListEntity.AddressEntity mAddressEntity;

    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rllayout)
    RelativeLayout rlLayout;
    @BindView(R.id.ivLine)
    ImageView ivLine;
    @BindView(R.id.tvDefaultStatus)
    TextView tvDefaultStatus;
    @BindView(R.id.address_bell_layout)
    View mBellLayout;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.viewz)
    View viewz;
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.imageView2)
    ImageView imageView2;

    public AddressManagerView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public AddressManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void goneLine(){
        ivLine.setVisibility(GONE);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.view_address_manager, this);
        ButterKnife.bind(this,contentView);
    }

    /**
     * Returns false before any entity is set. It returns true once the stored entity has a
     * typeName, including one filled in from AddressCategoryEngine.
     */
    public boolean isTag(){
        if(mAddressEntity == null)return false;
        return !TextUtils.isEmpty(mAddressEntity.typeName);
        }

    public void isCar(boolean iscar){
        if(iscar){
            viewz.setVisibility(View.VISIBLE);
        }else{
            viewz.setVisibility(View.GONE);
        }
    }

    public void setData(RespAddressListEntity.AddressEntity addressEntity){
        mAddressEntity = addressEntity;

        tvName.setText(StringUtils.nickNames(addressEntity.recipient));
        tvProvince.setText(addressEntity.provinceName);
        tvCity.setText(addressEntity.cityName);
        tvArea.setText(addressEntity.districtName);
        tvPhone.setText(addressEntity.tel);
        // Only type "50" shows the bell layout; any other value, including empty or null, hides
        // it.
        isShowBell(addressEntity.type);

        // A typeName from the server wins. Otherwise the type id is looked up in
        // AddressCategoryEngine and, if found, is cached into the entity; if nothing is found, the
        // label is hidden.
        if(!TextUtils.isEmpty(addressEntity.typeName)){
            tvDefaultStatus.setText(addressEntity.typeName);
            tvDefaultStatus.setVisibility(VISIBLE);
        }else{
            String value = AddressCategoryEngine.getInstante().findByID(addressEntity.type);
            if(!TextUtils.isEmpty(value)){
                addressEntity.typeName = value;
                tvDefaultStatus.setText(addressEntity.typeName);
                tvDefaultStatus.setVisibility(VISIBLE);
            }else{
                tvDefaultStatus.setVisibility(GONE);
            }
        }

        // Address text falls back in this order: short_address, then address, then province plus
        // city with district and address appended when they are not null. For example, province
        // "A", city "B" and a null district and address give "AB". The last branch passes address
        // as it is, which may be empty or null.
        if(!TextUtils.isEmpty(addressEntity.short_address)){
            setAddress(addressEntity.typeName,addressEntity.short_address);
        }else if(!TextUtils.isEmpty(addressEntity.address)){
            setAddress(addressEntity.typeName,mAddressEntity.address);
        }else if(!TextUtils.isEmpty(mAddressEntity.provinceName)&&!TextUtils.isEmpty(mAddressEntity.cityName)){
            setAddress(addressEntity.typeName,mAddressEntity.provinceName+mAddressEntity.cityName+(mAddressEntity.districtName == null ? "" : mAddressEntity.districtName)+(mAddressEntity.address == null ? "" : mAddressEntity.address));
        }else{
            setAddress(addressEntity.typeName,mAddressEntity.address);
        }

        tvAddress.setVisibility(VISIBLE);

    }

    private void isShowBell(String type) {
        if (!TextUtils.isEmpty(type) && type.equals("50")) {
            mBellLayout.setVisibility(View.VISIBLE);
        } else {
            mBellLayout.setVisibility(View.GONE);
        }
    }

    public ImageView getRightArrow(){
        return imageView2;
    }

    /**
     * Returns true for a null argument, or when the view takes the new entity. It returns false
     * when the view holds a different addressId and the new entity is not marked isAdd, or when
     * setData throws.
     */
    public boolean isRefresh(RespAddressListEntity.AddressEntity addressEntity){
        if(addressEntity == null){
            return true;
        }
        try {
            if(mAddressEntity == null){
                    mAddressEntity = addressEntity;
                setData(mAddressEntity);
                return true;
            }else if(TextUtils.equals(addressEntity.addressId,mAddressEntity.addressId)||(addressEntity.isAdd)){
                mAddressEntity = addressEntity;
                setData(mAddressEntity);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Unsubscribes mFindLocationMsg from EventHub, so it stops rewriting tvAddress.
     */
    public void cancale(){
        if(mFindLocationMsg != null){
            mFindLocationMsg.unsubscribe();
        }
    }

    /**
     * 设置地点
     * @param address
     */
    public void setAddress(String type,String address){
        try {
            if(!TextUtils.isEmpty(type)){
                tvAddress.setText(address);
            }else{
                tvAddress.setText(address);
            }
        } catch (Exception e) {
        }
    }

    private EventHub.Subscriber<FindLocationMsg> mFindLocationMsg = new EventHub.Subscriber<FindLocationMsg>() {

        @Override
        public void onPublish(FindLocationMsg FindLocationMsg) {

            try {
                // Only messages whose tag equals this view's hashCode as a decimal string are
                // handled, so each row reacts only to its own lookup.
                if(!TextUtils.equals(String.valueOf(AddressManagerView.this.hashCode()+""),FindLocationMsg.tag)){
                    return;
                }

                // The first three entries are joined in order and placed in front of the current
                // address text. An exception from a shorter list is caught and logged, and the
                // text stays unchanged.
                if(FindLocationMsg.locations != null && FindLocationMsg.locations.size() > 0){
                   String name = tvAddress.getText().toString();
                    String loca = String.valueOf(FindLocationMsg.locations.get(0));
                    String loca1 = String.valueOf(FindLocationMsg.locations.get(1));
                    String loca2 = String.valueOf(FindLocationMsg.locations.get(2));
                    tvAddress.setText(loca+loca1+loca2+name);
                    tvAddress.setVisibility(VISIBLE);
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    };

    /**
     * Null until setData or isRefresh has stored an entity.
     */
    public RespAddressListEntity.AddressEntity getEntity(){
        return mAddressEntity;
    }
}
