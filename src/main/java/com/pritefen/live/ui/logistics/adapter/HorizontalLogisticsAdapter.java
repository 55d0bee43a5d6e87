/*
 * Shows a horizontal strip of merchandise cover images in a RecyclerView. setDataList copies the
 * given items into the adapter's own list and redraws every row. Each bound row loads the item's
 * square cover image and sets its padding by position, so the strip's outer ends get wider gaps
 * than the spaces between items. Holder binds its two views through ButterKnife when it is
 * created.
 */
package com.pritefen.live.ui.logistics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.LogisticsInfoEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalLogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setDataList copies into this list instead of keeping the caller's
     * list, so later changes to that list do not reach the rows.
     */
    private List<LogisticsInfoEntity.MerchandiseListBean> dataList = new ArrayList<>();
    private final int dp12 = YHDXUtils.dip2px(12f);
    private final int dp6 = YHDXUtils.dip2px(6f);
    /**
     * A null argument is ignored and the current rows stay; an empty list clears the strip.
     */
    public void setDataList(List<LogisticsInfoEntity.MerchandiseListBean> dataList) {
        if(dataList!=null){
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_h_logistatics,parent,false);
        return (new Holder(view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        Holder holder = (Holder) holder1;
        // The "!/fw/330" suffix, the fallback drawable and the 60 by 60 size are handed to
        // ImageLoader as they stand.
        ImageLoader.loadImageView(dataList.get(position).squareCoverImage,holder.imageView,"!/fw/330",
                R.drawable.img_avatar_default,60,60);
        // Example with three items: position 0 gets 12dp left and right, position 1 (1 < 2) gets
        // 6dp right, and position 2 gets 12dp right. With a single item only this first branch
        // runs.
        if(position == 0){
            holder.ll_item.setPadding(dp12,0,dp12,0);
        }else if(position < (dataList.size()-1)){//中间的
            holder.ll_item.setPadding(0,0,dp6,0);
        }else{//最后一个
            holder.ll_item.setPadding(0,0,dp12,0);
        }
    }

    @Override
    public int getItemCount() {
        // dataList is created with the adapter and setDataList never replaces it, so this returns
        // the copied item count.
        return dataList!=null?dataList.size():0;
    }
    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
