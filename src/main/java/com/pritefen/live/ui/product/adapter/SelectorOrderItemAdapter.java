/*
 * Builds the rows of a selector order detail list, each showing an avatar, nickname and date plus
 * one SelectorDetailsItemView per entry of the item's expressArray. getView reuses recycled rows
 * through a ViewHolder stored in the view's tag. Because a row may still hold another item's data,
 * every field is set or cleared on each call.
 */
package com.pritefen.live.ui.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.productdetailview.SelectorDetailsItemView;

import java.util.List;

/**
 * 功能描述：精选列表详情页
 */
public class SelectorOrderItemAdapter extends AbstractAdapter<RespSelectorOrderDetailsEntity.OrderDetailsEntity> {

    public SelectorOrderItemAdapter(Context context, List<RespSelectorOrderDetailsEntity.OrderDetailsEntity> dataList) {
        super(context, dataList);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // ViewHolder is cached in the tag; later calls then skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selector_order_detail_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RespSelectorOrderDetailsEntity.OrderDetailsEntity itemData = getItem(position);
        // A null or empty avatar falls back to default_icon. Otherwise a circular image is loaded
        // at 34dp by 34dp, with the given suffix string and the same placeholder.
        if (!TextUtils.isEmpty(itemData.avatar)) {
            ImageLoader.loadCircleImageView(StringUtils.getString(itemData.avatar), holder.ivAvatar, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(34), YHDXUtils.dip2px(34));
        } else {
            holder.ivAvatar.setImageResource(R.drawable.default_icon);
        }
        if (!TextUtils.isEmpty(itemData.nickName)) {
            holder.tvNickname.setText(itemData.nickName);
        } else {
            // Clearing the text matters because a recycled row would otherwise keep the previous
            // item's nickname.
            holder.tvNickname.setText("");
        }
        if (!TextUtils.isEmpty(itemData.dateline)) {
            holder.tvDate.setText(itemData.dateline);
        } else {
            holder.tvDate.setText("");
        }
        if (itemData.expressArray != null && itemData.expressArray.size() > 0) {
            // The container is emptied before it is filled, so a recycled row never keeps children
            // from another item; with three express entries it ends with exactly three child
            // views.
            holder.llItem.removeAllViews();
            for (int i = 0; i < itemData.expressArray.size(); i++) {
                SelectorDetailsItemView contentView = new SelectorDetailsItemView(mContext);
                contentView.setData(itemData.expressArray.get(i), itemData.userId);
                // Each child view carries its own express entry as a tag, as well as receiving it
                // through setData together with the item's userId.
                contentView.setTag(itemData.expressArray.get(i));
                holder.llItem.addView(contentView);
            }
        } else {
            // A null or empty expressArray still clears the container, so the row shows no
            // leftover entries.
            holder.llItem.removeAllViews();
        }
        return convertView;
    }


    /**
     * Its fields are filled in its constructor by ButterKnife.bind through the matching
     * _ViewBinding class.
     */
    public class ViewHolder {

        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
