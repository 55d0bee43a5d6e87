/*
 * Lists order reminders as rows that each show an image, a title and details text. getView reuses
 * rows through the ViewHolder stored in the view tag and fills every field of it on each bind.
 */
package com.pritefen.live.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.OrderReminderEntity;

import java.util.List;

public class OrderReminderAdapter extends AbstractAdapter<OrderReminderEntity> {


    private ListView mListView;

    public OrderReminderAdapter(Context c, List<OrderReminderEntity> list, ListView listView) {
        super(c, list);
        mListView = listView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        getItemViewType(i);
        ViewHolder holder = null;
        // A new row is inflated only when none is offered for reuse; otherwise the holder saved in
        // the tag is used again.
        if (view == null) {
            view = inflater.inflate(R.layout.item_order_reminder_adapter, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final OrderReminderEntity entity = getItem(i);
        // Each field is set on every bind, so a recycled row never keeps another reminder's image
        // or text.
        ImageLoader.loadNetItem(entity.image, holder.ivItem);
        holder.tvTitle.setText(entity.title);
        holder.tvDes.setText(entity.details);
        return view;
    }

    /**
     * Views of one reminder row. bind throws if item_order_reminder_adapter lacks any of the three
     * ids.
     */
    static class ViewHolder {
        @BindView(R.id.ivItem)
        SimpleDraweeView ivItem;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDes)
        TextView tvDes;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
