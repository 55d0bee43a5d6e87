/*
 * Shows cart merchandise entries as small rounded cover images in a RecyclerView, one entry per
 * row. The constructor and postChange replace the whole list and turn null into an empty list, so
 * getItemCount and onBindViewHolder can rely on mList being non-null. onBindViewHolder loads each
 * entry's coverimage into the holder's ivMerchandise.
 */
package com.pritefen.live.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarInventoryAdapter extends RecyclerView.Adapter {


    private Context mContext;
    private List<ShoppingCartOrderEntity.MerchtypeEntity> mList;
    private String mOrderId;

    public ShoppingCarInventoryAdapter(Context cxt, List<ShoppingCartOrderEntity.MerchtypeEntity> data) {
        mList = data;
        mContext = cxt;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the given list reference as is and redraws every row; passing null empties the view.
     */
    public void postChange(List<ShoppingCartOrderEntity.MerchtypeEntity> data) {
        mList = data;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_shoppingcar_merchandise_image, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShoppingCartOrderEntity.MerchtypeEntity data = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every row gets the same fixed arguments, so only coverimage differs between entries.
        ImageLoader.loadRoundImageView(data.coverimage, viewHolder.ivMerchandise, 5.0F, "!/fw/180", R.drawable.defaault_squ_bg, 49, 49);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMerchandise)
        SimpleDraweeView ivMerchandise;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
