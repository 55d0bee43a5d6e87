/*
 * RecyclerView adapter that shows one row per image URL in the list. Each row hides its title and
 * loads the image. Tapping any image opens OrderDetailsActivity for the one order id given through
 * setOrderId. The list is kept by reference, so the item count and the images follow the caller's
 * list after the next notify.
 */
package com.pritefen.live.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.ui.order.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认收货页的订单商品图片横向列表，点图片打开该订单详情。
 */
public class OrderMerchandiseAffirmAdapter extends RecyclerView.Adapter<OrderMerchandiseAffirmAdapter.ViewHolder> {

    /**
     * Cast to Activity when an image is tapped, so the adapter must be built with an Activity
     * context.
     */
    private final Context mContext;
    private final List<String> mImages;
    private String mOrderId;

    /**
     * images 为 null 时按空列表处理
     */
    public OrderMerchandiseAffirmAdapter(Context context, List<String> images) {
        mContext = context;
        mImages = images == null ? new ArrayList<String>() : images;
    }

    /**
     * 点击时才读取，需在用户点击前设置
     */
    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_merchandise_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item layout has a title view, but this list shows images only.
        holder.tvTitle.setVisibility(View.GONE);
        ImageLoader.loadOrderImage(mImages.get(position), holder.ivMerchandise);
        // Each bind sets a new listener that replaces the one from the view's earlier position.
        // Every row opens the same order, and mOrderId is read at click time.
        holder.ivMerchandise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailsActivity.gotoActivity((Activity) mContext, mOrderId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivMerchandise;
        View tvTitle;

        ViewHolder(View view) {
            super(view);
            ivMerchandise = view.findViewById(R.id.ivMerchandise);
            tvTitle = view.findViewById(R.id.tvTitle);
        }
    }
}
