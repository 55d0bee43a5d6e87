/*
 * Lists VIP merchandise type options as selectable rows, each showing content text and a price
 * with a checked or unchecked icon and background. The selection lives in each item's own select
 * flag. The setSelect overloads rewrite that flag across the whole list, either by position or by
 * matching the merchTypeId given at construction, and then refresh the list. getView reads the
 * flag when drawing, and getData returns the chosen item.
 */
package com.pritefen.live.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.resp.ReseVIPMerchadniseEntity;

import java.util.List;

public class OrderSpecificationAdapter extends AbstractAdapter<ReseVIPMerchadniseEntity.IntgMerchTypeList> {

    /**
     * The merchTypeId to preselect; setSelect() compares against it, and it may be null.
     */
    private String mSelect = null;

    public OrderSpecificationAdapter(Context context, List<ReseVIPMerchadniseEntity.IntgMerchTypeList> data, String select) {
        super(context, data);
        this.mSelect = select;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Recycled rows already carry their holder as a tag, so inflation and view lookup happen
        // only for new rows.
        if (view == null) {
            view = inflater.inflate(R.layout.item_vip_select, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ReseVIPMerchadniseEntity.IntgMerchTypeList bean = getItem(i);
        viewHolder.tvName.setText(bean.content);
        viewHolder.tvPrice.setText(bean.price);
        if (bean.select) {
            viewHolder.ivIcon.setImageResource(R.drawable.vip_spec_s);
            viewHolder.llSelect.setBackgroundResource(R.drawable.vip_select_press_selector);
        } else {
            viewHolder.ivIcon.setImageResource(R.drawable.vip_spec_n);
            viewHolder.llSelect.setBackgroundResource(R.drawable.vip_select_common_selector);
        }

        // Only the final row shows the bottom view: with three items, position 2 shows it and
        // positions 0 and 1 hide it.
        if (i == getCount() - 1) {
            viewHolder.viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewBottom.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Exactly one item ends up selected when index is in range; an out-of-range index, such as 5
     * with three items, clears every flag.
     */
    public void setSelect(int index) {
        for (int i = 0; i < dataSetReference.size(); i++) {
            ReseVIPMerchadniseEntity.IntgMerchTypeList bean = getItem(i);
            if (i == index) {
                bean.select = true;
            } else {
                bean.select = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null mSelect selects items whose
     * merchTypeId is null; duplicate ids select several items.
     */
    public void setSelect() {
        for (int i = 0; i < dataSetReference.size(); i++) {
            ReseVIPMerchadniseEntity.IntgMerchTypeList bean = getItem(i);
            if (TextUtils.equals(mSelect, bean.merchTypeId)) {
                bean.select = true;
            } else {
                bean.select = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first item flagged as selected, or null when none is.
     */
    public ReseVIPMerchadniseEntity.IntgMerchTypeList getData() {
        for (ReseVIPMerchadniseEntity.IntgMerchTypeList bean : dataSetReference) {
            if (bean.select) {
                return bean;
            }
        }
        return null;
    }

    static class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.llSelect)
        LinearLayout llSelect;
        @BindView(R.id.viewLine)
        View viewBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
