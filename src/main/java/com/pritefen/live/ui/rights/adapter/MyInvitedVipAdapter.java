/*
 * Fills one list row per invited-fan record. getView reuses or inflates a row and finds its views
 * through a ViewHolder kept in the row's tag. It then writes avatar, nickname, date, amount,
 * rebate text and level from the record at that position. Each text field is cleared when its
 * value is empty, because rows are recycled and would otherwise show an earlier record's text. The
 * level badge appears only for a level other than "-1".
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
import com.pritefen.live.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

/**
 * 已邀请vip用户信息
 */
public class MyInvitedVipAdapter extends AbstractAdapter<RespInvitedRecordEntity.FanInfo> {

    public MyInvitedVipAdapter(Context mContext, List<RespInvitedRecordEntity.FanInfo> dataSetReference) {

        super(mContext, dataSetReference);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its new
        // holder is stored as the tag; a recycled row already carries its holder.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_already_invited_vip_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RespInvitedRecordEntity.FanInfo data = getItem(position);

        // 头像
        ImageLoader.loadCircleImageView(data.avatar, holder.ivAvatar, "!/fw/120",
                R.drawable.default_icon, YHDXUtils.dip2px(41.0F), YHDXUtils.dip2px(41.0F));

        if (!TextUtils.isEmpty(data.nickname)) {
            holder.tvNickname.setText(data.nickname);
        } else {
            holder.tvNickname.setText("");
        }

        if (!TextUtils.isEmpty(data.date)) {

            // The date is placed into a string resource template rather than shown raw; the amount
            // below is handled the same way.
            String date = YHDXUtils.getFormatResString(R.string.rights_invited_date, data.date);
            holder.tvDate.setText(date);
        } else {
            holder.tvDate.setText("");
        }

        if (!TextUtils.isEmpty(data.amount)) {
            String amount = YHDXUtils.getFormatResString(R.string.rights_invited_amount, data.amount);
            holder.tvAmount.setText(amount);
        } else {
            holder.tvAmount.setText("");
        }

        if (!TextUtils.isEmpty(data.rebateText)) {
            holder.tvType.setText(data.rebateText);
        } else {
            holder.tvType.setText("");
        }

        // 等级
        if (!TextUtils.isEmpty(data.level) && BigDecimalUtils.compareTo(data.level, "-1")!=0) {
            // Level text and icon show together only when level is non-empty and
            // BigDecimalUtils.compareTo does not report it equal to "-1".
            holder.tvLevel.setVisibility(View.VISIBLE);
            holder.ivLevel.setVisibility(View.VISIBLE);
            holder.tvLevel.setText(data.level);
        } else {
            // GONE, not INVISIBLE, so rows without a level give up the badge's space.
            holder.tvLevel.setVisibility(View.GONE);
            holder.ivLevel.setVisibility(View.GONE);
        }


        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_level)
        TextView tvLevel;

        /**
         * ButterKnife.bind fills the annotated fields through the matching ViewBinding class, so a
         * view missing from the row layout throws here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
