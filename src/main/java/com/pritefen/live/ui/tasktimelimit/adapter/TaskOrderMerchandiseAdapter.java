/*
 * Binds the goods of one task order to image cells inflated from a single row layout, loading each
 * square cover image through ImageLoader. postChange swaps in a new list and refreshes everything.
 * A lone item also shows its title, with a width computed from the screen width.
 */
package com.pritefen.live.ui.tasktimelimit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务订单一行里的商品图片横向列表；只有一件商品时在图片右侧显示商品标题。
 */
public class TaskOrderMerchandiseAdapter extends RecyclerView.Adapter<TaskOrderMerchandiseAdapter.ViewHolder> {

    private Context mContext;
    private List<RespTaskListOderEntity.ItemList> mList;

    /**
     * list 为 null 时按空列表处理
     */
    public TaskOrderMerchandiseAdapter(Context context, List<RespTaskListOderEntity.ItemList> list) {
        mContext = context;
        // Keeps the caller's list itself, not a copy, so changes the caller makes to it appear
        // after the next notify.
        mList = list == null ? new ArrayList<RespTaskListOderEntity.ItemList>() : list;
    }

    /**
     * 整体替换商品并刷新，null 按空列表处理
     */
    public void postChange(List<RespTaskListOderEntity.ItemList> list) {
        mList = list == null ? new ArrayList<RespTaskListOderEntity.ItemList>() : list;
        // A full refresh is needed because the single-item title rule depends on the total count,
        // which may have changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_merchandise_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RespTaskListOderEntity.ItemList item = mList.get(position);
        // Decided by the total count, not the position: with one item the title shows, and with
        // two or more every cell hides it.
        if (getItemCount() == 1) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(item.title);
            ViewGroup.LayoutParams lp = holder.tvTitle.getLayoutParams();
            // The title width is the screen width minus dip2px(120). With m_widthPixels at 1080
            // and dip2px(120) returning 360, the title gets 720 px.
            lp.width = YHDXUtils.m_widthPixels - YHDXUtils.dip2px(120);
            holder.tvTitle.setLayoutParams(lp);
        } else {
            // Needed because holders are recycled: a holder that once showed a title would
            // otherwise keep it visible.
            holder.tvTitle.setVisibility(View.GONE);
        }
        ImageLoader.loadOrderImage(item.squarecOverImage, holder.ivMerchandise);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivMerchandise;
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ivMerchandise = view.findViewById(R.id.ivMerchandise);
            tvTitle = view.findViewById(R.id.tvTitle);
        }
    }
}
