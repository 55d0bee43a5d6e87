/*
 * Shows a whole cart merchandise list inside a single RecyclerView row by handing the list to a
 * ShoppingCarInventoryView. The constructor and postChange store the list, turning null into an
 * empty list, and notify the adapter. onBindViewHolder passes the full list rather than one
 * element to the row's inventoryView, which is why the item count stays fixed at one.
 */
package com.pritefen.live.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.view.ShoppingCarInventoryView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarOrderInventoryAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> mList;
    private String mOrderId;

    public ShoppingCarOrderInventoryAdapter(Context cxt, List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> data) {
        mList = data;
        mContext = cxt;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setOrderId(String id) {
        mOrderId = id;
    }

    /**
     * Swaps in the new list and redraws; because the single row shows the full list, any change
     * rebinds that row with the new list.
     */
    public void postChange(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> data) {
        mList = data;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoppingcar_order_layout, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position is ignored here: the one row always gets the whole list, even when the list is
        // empty.
        viewHolder.inventoryView.setData(mList);
    }

    // a single row shows the whole inventory list
    @Override
    public int getItemCount() {
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.inventoryView)
        ShoppingCarInventoryView inventoryView;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }


}
