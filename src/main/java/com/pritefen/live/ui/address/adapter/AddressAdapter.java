/*
 * List adapter that draws the address rows and turns row gestures into AddressMsg events. getView
 * reuses rows through a holder stored in the view tag, sets text and visibility from each
 * AddressEntity, and publishes codes 2 to 5 with FROM_EDIT. The adapter keeps the selected address
 * id, which drives the selection marker and getSelect, and an origin string, which decides whether
 * a long press publishes. setDefalt, delete and setAddress change the shared list or the
 * selection, then call notifyDataSetChanged.
 */
package com.pritefen.live.ui.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.event.msg.AddressMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;

import java.util.List;

public class AddressAdapter extends AbstractAdapter<RespAddressListEntity.AddressEntity> {
    /**
     * Origin string. The values "from_order" and "from_car" turn off the long-press event.
     */
    private String mFrom;
    /**
     * Id of the selected address. The row whose addressId equals it shows rlSelect; a row tap or
     * setAddress changes it.
     */
    private String mSelectAddressID;

    public AddressAdapter(Context context, List<RespAddressListEntity.AddressEntity> dataSetReference,String selectFlag,String from) {
        super(context, dataSetReference);
        mSelectAddressID = selectFlag;
        this.mFrom = from;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final RespAddressListEntity.AddressEntity entity ;
        // A recycled row keeps its old visibility settings. So each branch below sets both the
        // visible and the gone state.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_address_manager, parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final  boolean selectFlag;
        entity = getItem(position);

        // A true flag shows the mask and tvLocationExceed, and later makes a tap show a toast
        // instead of selecting the row.
        selectFlag = BusinessUtils.addressSelectFlag(entity.selectFlag);
        if(selectFlag){
            holder.viewMask.setVisibility(View.VISIBLE);
            holder.tvLocationExceed.setVisibility(View.VISIBLE);
        }else {
            holder.viewMask.setVisibility(View.GONE);
            holder.tvLocationExceed.setVisibility(View.GONE);
        }

        holder.tvName.setText(StringUtils.nickNames(entity.recipient));
        holder.tvPhone.setText(entity.tel);

        // Plain string concatenation with no separators. A null part is appended as the text
        // "null".
        holder.tvContent.setText(entity.provinceName+entity.cityName+entity.districtName+entity.address);
        if(!TextUtils.isEmpty(entity.typeName)){
            holder.tvTag.setText(entity.typeName);
            holder.tvTag.setVisibility(View.VISIBLE);
        }else {
            holder.tvTag.setVisibility(View.GONE);
        }
        // TextUtils.equals treats two nulls as equal. So with no selected id, a row with a null
        // addressId also shows the marker.
        if(TextUtils.equals(mSelectAddressID,entity.addressId)){
            holder.rlSelect.setVisibility(View.VISIBLE);
        }else {
            holder.rlSelect.setVisibility(View.GONE);
        }
        if(BusinessUtils.isAddressDefault(entity.defaultAddress)){
            holder.tvDefaultStatus.setVisibility(View.VISIBLE);
        }else {
            holder.tvDefaultStatus.setVisibility(View.GONE);
        }

        TextUtils.equals("from_order", mFrom);

        holder.tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessUtils.isAddressDefault(entity.defaultAddress);
            }
        });

        // Publishes code 4 only for an address that is not already the default.
        holder.ivDefalt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BusinessUtils.isAddressDefault(entity.defaultAddress)){
                    new AddressMsg(4,entity, AddressMsg.FROM_EDIT).publish();
                }
            }
        });

        // Publishes code 3 for the row's entity on every tap of the edit button.
        holder.ibEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddressMsg(3,entity, AddressMsg.FROM_EDIT).publish();
            }
        });

        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectFlag){
                    ToastUtils.showToast(R.string.location_exceed);
                    return;
                }
                 // The id is stored before publishing code 5, so getSelect returns this row at
                 // once. No redraw is requested here.
                 mSelectAddressID = entity.addressId;
                new AddressMsg(5,entity, AddressMsg.FROM_EDIT).publish();
            }
        });

        holder.rlLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Code 2 is published only when the origin is neither order nor car.
                if(!TextUtils.equals("from_order", mFrom) && !TextUtils.equals("from_car", mFrom)){
                    new AddressMsg(2,entity, AddressMsg.FROM_EDIT).publish();
                    return true;
                }
                // When nothing is published, returning false leaves the long press unconsumed, so
                // the row's click handler can run after it.
                return false;
            }
        });

        return convertView;
    }

    /**
     * Marks the matching id with 1 and every other entry with 0, so at most one entry is default.
     * An unknown id leaves none marked.
     */
    public void setDefalt(String addressId){
        for(RespAddressListEntity.AddressEntity entity : dataSetReference){
            if(TextUtils.equals(addressId,entity.addressId)){
                entity.defaultAddress = 1;
            }else {
                entity.defaultAddress = 0;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the entry only after the loop ends, since removing during the for-each loop would
     * throw ConcurrentModificationException. With duplicate ids, the last match is removed; the
     * list is redrawn even if nothing matched.
     */
    public void delete(String addressId){
        RespAddressListEntity.AddressEntity deleteItem = null;
        for(RespAddressListEntity.AddressEntity entity : dataSetReference){
            if(TextUtils.equals(addressId,entity.addressId)){
                deleteItem = entity;
            }
        }
        if(deleteItem != null){
            dataSetReference.remove(deleteItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the last entry whose id equals the selection, or null if none does.
     */
    public RespAddressListEntity.AddressEntity getSelect(){
        RespAddressListEntity.AddressEntity entity = null;
        for(RespAddressListEntity.AddressEntity item :dataSetReference){
            if(TextUtils.equals(mSelectAddressID,item.addressId)){
                entity = item;
            }
        }
        return entity;
    }


    /**
     * Replaces the selection and redraws, so the marker moves to the row with the new id.
     */
    public void setAddress(String selectId){
        mSelectAddressID = selectId;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one row, filled by ButterKnife.bind when the holder is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvTag)
        TextView tvTag;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvDefault)
        TextView tvDefault;
        @BindView(R.id.liDefalt)
        LinearLayout liDefalt;
        @BindView(R.id.ibEdit)
        ImageView ibEdit;
        @BindView(R.id.ibClear)
        ImageView ibClear;
        @BindView(R.id.rlLayout)
        RelativeLayout rlLayout;
        @BindView(R.id.ivDefalts)
        ImageView ivDefalt;
        @BindView(R.id.viewMask)
        View viewMask;
        @BindView(R.id.tvLocationExceed)
        TextView tvLocationExceed;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;
        @BindView(R.id.tvDefaultStatus)
        TextView tvDefaultStatus;
        @BindView(R.id.rlSelect)
        RelativeLayout rlSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
