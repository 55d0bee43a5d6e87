/*
 * Shows an order's merchandise as a RecyclerView list of cover images, and when there is exactly
 * one item it also shows that item's short title. The list can be replaced through postChange.
 * Both postChange and the constructor swap a null list for an empty one, so getItemCount and
 * onBindViewHolder never see null. setOrderId should be called before any tap, since taps on the
 * image and the title open OrderDetailsActivity with mOrderId.
 */
package com.pritefen.live.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.ui.order.OrderDetailsActivity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderMerchandiseAdapter extends RecyclerView.Adapter {

    private List<RespPayStatusEntity.MerchandiseListBean> mList;
    private Context mContext;
    private String mOrderId;

    public OrderMerchandiseAdapter(Context context, List<RespPayStatusEntity.MerchandiseListBean>
            list) {
        mList = list;
        mContext = context;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public void postChange(List<RespPayStatusEntity.MerchandiseListBean> list) {
        // Keeps the caller's list object itself, so later changes to that list appear on the next
        // notify.
        mList = list;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item's own layout_width and layout_height attributes are not
        // turned into layout params when it is inflated.
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_order_merchandise_image,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RespPayStatusEntity.MerchandiseListBean bean = mList.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        //当只有一件货品时，加载title数据
        if (getItemCount() == 1) {
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setText(bean.getAbbreviation());
            ViewGroup.LayoutParams lp = viewHolder.tvTitle.getLayoutParams();
            // The title width is the screen width minus 120dp. For example, 1080px at a density of
            // 3 gives 1080 − 360 = 720px.
            lp.width = YHDXUtils.m_widthPixels- YHDXUtils.dip2px(120);
            viewHolder.tvTitle.setLayoutParams(lp);

            viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext is cast to Activity, so the adapter must be built with an Activity
                    // context.
                    OrderDetailsActivity.gotoActivity((Activity) mContext,mOrderId);
                }
            });
        }else {
            // Hiding the title here resets holders that may have shown a title before the list
            // changed size.
            viewHolder.tvTitle.setVisibility(View.GONE);
        }
        ImageLoader.loadOrderImage(bean.getSquareCoverImage(), viewHolder.ivMerchandise);
        viewHolder.ivMerchandise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailsActivity.gotoActivity((Activity) mContext,mOrderId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMerchandise)
        SimpleDraweeView ivMerchandise;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
