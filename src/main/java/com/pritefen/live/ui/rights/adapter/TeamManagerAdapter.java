/*
 * Fills list rows for team members grouped by initial. getView recycles or inflates a row, then
 * writes a group header, avatar, nickname, a note combining a ratio with a day count, team volume
 * and income, personal volume and income, and an intern marker from the record at that position.
 * Grouping follows MyVipManagerAdapter, except the divider is made INVISIBLE instead of GONE, so
 * it always keeps its space. Every field is written on each call so recycled rows never show a
 * previous record's data.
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
import com.pritefen.live.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class TeamManagerAdapter extends AbstractAdapter<RespMyTeamInfoEntity.TeamEntity> {

    /**
     * String form for BigDecimalUtils division; equals 24 × 60 × 60 × 1000 milliseconds.
     */
    private final String OneDayMillis = "86400000";//一天的毫秒数

    public TeamManagerAdapter(Context mContext, List<RespMyTeamInfoEntity.TeamEntity> dataSetReference) {

        super(mContext, dataSetReference);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_rights_my_team_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RespMyTeamInfoEntity.TeamEntity data = getItem(position);

        // Shows the initial and divider only on a group's first record, marked by isFirst equal to
        // 1 and a non-empty initial.
        if (1 == data.isFirst && !TextUtils.isEmpty(data.initial)) {
            holder.tvIndex.setText(data.initial);
            holder.viewBottom.setVisibility(View.VISIBLE);

            if (!dataSetReference.isEmpty() && TextUtils.equals(dataSetReference.get(0).initial, data.initial)) {
                // The group whose initial matches the first list item gets no visible divider,
                // though the divider's space stays.
                holder.viewBottom.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvIndex.setText("");
            holder.viewBottom.setVisibility(View.INVISIBLE);
        }

        // 头像
        ImageLoader.loadCircleImageView(data.avatar, holder.ivTeamAvatar, "!/fw/120", R.drawable.default_icon, YHDXUtils.dipToPixels(44), YHDXUtils.dip2px(44.0F));

        if (!TextUtils.isEmpty(data.nickname)) {
            holder.tvNickname.setText(data.nickname);
        } else {
            holder.tvNickname.setText("");
        }

        // 提成比例和相差的天数
        if (data.diffTime > 0 && !TextUtils.isEmpty(data.ratio)) {
            // 要除以一天的毫秒数
            String longBefore = BigDecimalUtils.divforUp(String.valueOf(data.diffTime), OneDayMillis);
            // Needs both a positive diffTime and a ratio. The template takes the ratio first, then
            // the day count from divforUp of diffTime over one day in milliseconds.
            String since = YHDXUtils.getFormatResString(R.string.rights_team_award_three_type, data.ratio, longBefore);
            holder.tvNote.setText(since);
        } else {
            // Otherwise the note is blanked, so a missing ratio hides the day count too.
            holder.tvNote.setText("");
        }

        // 团队流水
        if (!TextUtils.isEmpty(data.teamVolume)) {
            // Volume and income values are shown as given, as strings, and each is cleared when
            // empty.
            String teamFlow = YHDXUtils.getFormatResString(R.string.team_volume, data.teamVolume);
            holder.tvTeamFlow.setText(teamFlow);
        } else {
            holder.tvTeamFlow.setText("");
        }

        // 团队收入
        if (!TextUtils.isEmpty(data.rebateAmount)) {
            String teamIncome = YHDXUtils.getFormatResString(R.string.team_amount, data.rebateAmount);
            holder.tvTeamIncome.setText(teamIncome);
        } else {
            holder.tvTeamIncome.setText("");
        }

        // 私选流水
        if (!TextUtils.isEmpty(data.salerVolume)) {
            String selectorFlow = YHDXUtils.getFormatResString(R.string.saler_volume, data.salerVolume);
            holder.tvSelectorFlow.setText(selectorFlow);
        } else {
            holder.tvSelectorFlow.setText("");
        }

        // 私选收入
        if (!TextUtils.isEmpty(data.salerAmount)) {
            String selectorIncome = YHDXUtils.getFormatResString(R.string.saler_amount, data.salerAmount);
            holder.tvSelectorIncome.setText(selectorIncome);
        } else {
            holder.tvSelectorIncome.setText("");
        }

        // Only intern equal to 1 shows the marker; other values leave it INVISIBLE.
        if (data.intern==1) {
            holder.ivTempIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivTempIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.iv_team_avatar)
        SimpleDraweeView ivTeamAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.iv_temp_icon)
        ImageView ivTempIcon;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.tv_team_income)
        TextView tvTeamIncome;
        @BindView(R.id.tv_selector_income)
        TextView tvSelectorIncome;
        @BindView(R.id.tv_team_flow)
        TextView tvTeamFlow;
        @BindView(R.id.tv_selector_flow)
        TextView tvSelectorFlow;
        @BindView(R.id.view_bottom)
        View viewBottom;

        /**
         * Fields are assigned by TeamManagerAdapter$ViewHolder_ViewBinding, which throws if the
         * row layout lacks any of the ten ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
