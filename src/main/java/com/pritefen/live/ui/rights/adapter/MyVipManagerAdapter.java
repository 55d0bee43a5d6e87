/*
 * Fills list rows for a fan list grouped by initial. getView recycles or inflates a row, reads the
 * record at that position, and writes a group header, avatar, nickname, time since last purchase,
 * purchase amount and an intern marker. Whether the divider shows depends on both the record and
 * the first record of the backing list, so list order decides where dividers appear. Every view is
 * set on each call because recycled rows keep their previous state.
 */
package com.pritefen.live.ui.rights.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespMyVipEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class MyVipManagerAdapter extends AbstractAdapter<RespMyVipEntity.FanEntity> {

    /**
     * Held as a string because BigDecimalUtils.div takes string operands; it equals 24 × 60 × 60 ×
     * 1000.
     */
    private final String OneDayMillis = "86400000";//一天的毫秒数

    public MyVipManagerAdapter(Context mContext, List<RespMyVipEntity.FanEntity> dataSetReference) {

        super(mContext, dataSetReference);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_rights_my_vip_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RespMyVipEntity.FanEntity data = getItem(position);

        // A record starts a group when isFirst is 1 and it has an initial; only then are the
        // initial and divider shown.
        if (1 == data.isFirst && !TextUtils.isEmpty(data.initial)) {
            holder.tvIndex.setText(data.initial);
            holder.viewBottom.setVisibility(View.VISIBLE);

            // The divider is removed again (GONE) when this initial matches the first item's
            // initial, so the topmost group has none.
            if (!dataSetReference.isEmpty() && TextUtils.equals(dataSetReference.get(0).initial, data.initial)) {
                holder.viewBottom.setVisibility(View.GONE);
            }

        } else {
            holder.tvIndex.setText("");
            holder.viewBottom.setVisibility(View.GONE);
        }

        // 头像
        ImageLoader.loadCircleImageView(data.avatar, holder.ivVipAvatar, "!/fw/120", R.drawable.default_icon, YHDXUtils.dipToPixels(44), YHDXUtils.dip2px(44.0F));

        if (!TextUtils.isEmpty(data.nickname)) {
            holder.tvNickname.setText(data.nickname);
        } else {
            holder.tvNickname.setText("");
        }

        // 最近消费更新时间(毫秒数)
        if (data.howLongBefore>0) {
            // howLongBefore is in milliseconds; for example, 172800000 divided by 86400000 gives
            // "2", which goes into the days-ago text.
            holder.tvBeforeConsume.setVisibility(View.VISIBLE);

            // 要除以一天的毫秒数
            String longBefore = BigDecimalUtils.div(String.valueOf(data.howLongBefore), OneDayMillis);

            // Only a quotient string exactly equal to "0" selects the just-purchased text; any
            // other string goes into the days-ago template.
            if (!TextUtils.equals(longBefore, "0")){
                String beforeStr = YHDXUtils.getFormatResString(R.string.rights_long_before_consume, longBefore);
                holder.tvBeforeConsume.setText(beforeStr);
            } else {
                holder.tvBeforeConsume.setText(YHDXUtils.getResString(R.string.rights_just_consume));
            }

        } else {
            // Zero or negative values hide the text but keep its space.
            holder.tvBeforeConsume.setVisibility(View.INVISIBLE);
        }

        // 消费的金额
        if (!TextUtils.isEmpty(data.orderAmount)) {
            String consume = YHDXUtils.getFormatResString(R.string.rights_consume_amount, data.orderAmount);
            holder.tvAmount.setText(consume);
        } else {
            holder.tvAmount.setText("");
        }

        // Only intern equal to 1 shows the marker; any other value hides it while keeping its
        // space.
        if (data.intern==1) {
            holder.tvTempIcon.setVisibility(View.VISIBLE);
        } else {
            holder.tvTempIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.iv_vip_avatar)
        SimpleDraweeView ivVipAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_before_consume)
        TextView tvBeforeConsume;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.view_bottom)
        View viewBottom;

        @BindView(R.id.tv_temp_icon)
        ImageView tvTempIcon;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
