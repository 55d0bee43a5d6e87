/*
 * Shows one row per order in a ListView: the buyer avatar and name, the formatted order date, the
 * item count, the money total, and a horizontal RecyclerView of that order's merchandise. Rows are
 * recycled through a ViewHolder stored as the row's tag. Each holder owns a merchandise adapter
 * that starts with no data and is given the current order's item list on every bind. The presenter
 * and the ListView passed in are only kept in fields.
 */
package com.pritefen.live.ui.tasktimelimit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.live.ui.tasktimelimit.TaskContract;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class TaskOrderDetailsAdapter extends AbstractAdapter<RespTaskListOderEntity.Order> {

    private String mSelectOrderID;
    private TaskContract.Presenter mOrderPresenter;
    private ListView mListView;

    public TaskOrderDetailsAdapter(Context context, List<RespTaskListOderEntity.Order> list, TaskContract.Presenter presenter,ListView listView) {
        super(context, list);
        this.mOrderPresenter = presenter;
        this.mListView = listView;
    }

    /**
     * 获得当前选中的选项
     */
    public String getSelectOrderID(){
        // Returns whatever mSelectOrderID holds, which is null until it is assigned.
        return mSelectOrderID;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated with attachToRoot false because the ListView adds the row itself,
        // and its holder is saved as the tag. A recycled row gives back the holder that was
        // created for it.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.item_task_order_layout, parent, false);
            holder = new ViewHolder(contentView, mContext);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder)contentView.getTag();
        }
        RespTaskListOderEntity.Order itemObj = getItem(position);

        ImageLoader.loadAvatar(itemObj.avatar, holder.ivPortrait);
        holder.tvNickName.setText(itemObj.buyerName);
        holder.tvDate.setText(DateUtils.longFormatDates(itemObj.orderDate));
        holder.tvProductCount.setText(YHDXUtils.getFormatResString(R.string.order_count, itemObj.merchandiseCount));
        // The amount is formatted by BigDecimalUtils.toMoney before it is placed into the
        // price_unit string.
        holder.tvTotal.setText(YHDXUtils.getFormatResString(R.string.price_unit, BigDecimalUtils.toMoney(itemObj.orderAmount)));

        // A reused holder keeps its merchandise adapter and swaps in this order's itemList through
        // postChange, instead of building a new adapter for each bind.
        if (holder.merchandiseAdapter == null) {
            holder.merchandiseAdapter = new TaskOrderMerchandiseAdapter(mContext, itemObj.itemList);
        } else {
            holder.merchandiseAdapter.postChange(itemObj.itemList);

        }
        // The holder's adapter is re-attached to rvList on every bind.
        holder.rvList.setAdapter(holder.merchandiseAdapter);
        return contentView;
    }



    /**
     * The field names and ids must match the generated
     * TaskOrderDetailsAdapter$ViewHolder_ViewBinding, which fills them.
     */
    static class ViewHolder {
        @BindView(R.id.ivPortrait)
        SimpleDraweeView ivPortrait;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.rvList)
        RecyclerView rvList;
        @BindView(R.id.rlRight)
        RelativeLayout rlRight;
        @BindView(R.id.tvProductCount)
        TextView tvProductCount;
        @BindView(R.id.tvTotal)
        TextView tvTotal;
        @BindView(R.id.llLayout)
        LinearLayout llLayout;

        TaskOrderMerchandiseAdapter merchandiseAdapter;

        ViewHolder(View view, Context context) {
            // Binding has to run first so that rvList is non-null before its adapter and layout
            // manager are set.
            ButterKnife.bind(this, view);
            // The adapter starts with a null list. getView supplies the real items later through
            // postChange.
            merchandiseAdapter = new TaskOrderMerchandiseAdapter(context, null);
            rvList.setAdapter(merchandiseAdapter);
            // A horizontal LinearLayoutManager lays the merchandise out in one row that scrolls
            // sideways inside the list item.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvList.setLayoutManager(manager);
        }

    }
}
