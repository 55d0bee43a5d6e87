/*
 * Shows one row per team member: avatar, name, formatted amount, order total and brokerage, plus a
 * join or close date depending on the list mode. An optional line is built from
 * recommend_rank_ratio and recommend_bestir_day. Tapping a row opens TeamBillActivity with that
 * member's entity. Rows are recycled through a ViewHolder kept in the view's tag, and mode should
 * be set before the list is drawn because each row reads it.
 */
package com.pritefen.live.ui.team.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.live.ui.team.TeamBillActivity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class TeamsAdapter extends AbstractAdapter<RespTeamsEntity.TeamEntity>{
    /**
     * List mode; only "ing" is tested, and any other value, including null, labels the date as a
     * close date.
     */
    private String mode;
    private String mBestir;
    public TeamsAdapter(Context context, List<RespTeamsEntity.TeamEntity> list) {
        super(context, list);
    }

    public void setMode(String mode){
        this.mode = mode;
    }

    public void setBestir(String bestir){
        this.mBestir = bestir;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_team_layout,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RespTeamsEntity.TeamEntity entity = getItem(position);
        ImageLoader.loadAvatar(entity.avatar,viewHolder.mAvatarImag);
        // With mode "ing" and dateline d the label reads d followed by 加入; any other mode gives d
        // followed by 关闭.
        if (TextUtils.equals("ing",mode)){
            viewHolder.mDateText.setText(entity.dateline+"加入");
        }else {
            viewHolder.mDateText.setText(entity.dateline+"关闭");
        }
        viewHolder.mNameText.setText(entity.nickname);
        viewHolder.mBillText.setText(YHDXUtils.getFormatResString(R.string.team_bill_item, entity.amount));
        viewHolder.mOrderText.setText(YHDXUtils.getFormatResString(R.string.team_order_item, entity.ordertotal));
        viewHolder.mCashText.setText(YHDXUtils.getFormatResString(R.string.team_cash_item, entity.brokerage));
        // The extra line is hidden when the ratio is "0" or the day value is empty or "0".
        // INVISIBLE keeps its space, so the row height stays the same either way.
        if (TextUtils.equals(entity.recommend_rank_ratio, "0") ||
                TextUtils.isEmpty(entity.recommend_bestir_day) ||
                TextUtils.equals(entity.recommend_bestir_day, "0")){
            viewHolder.mDayText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mDayText.setVisibility(View.VISIBLE);
            // The ratio and the day fill the two placeholders of R.string.team_day.
            String msg = AppContext.getApp().getString(R.string.team_day, String.valueOf(entity.recommend_rank_ratio), entity.recommend_bestir_day);
            viewHolder.mDayText.setText(msg);
        }
        // The listener is set again on every call so a recycled row opens the member it now shows;
        // the adapter's context must be an Activity for the cast.
        viewHolder.mBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamBillActivity.gotoActivity((Activity) mContext,entity);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.team_avatar_tv)
        SimpleDraweeView mAvatarImag;
        @BindView(R.id.team_name_tv)
        TextView mNameText;
        @BindView(R.id.team_order_tv)
        TextView mOrderText;
        @BindView(R.id.team_bill_tv)
        TextView mBillText;
        @BindView(R.id.team_day_tv)
        TextView mDayText;
        @BindView(R.id.team_date_tv)
        TextView mDateText;
        @BindView(R.id.team_cash_tv)
        TextView mCashText;
        @BindView(R.id.team_bg_layout)
        RelativeLayout mBgLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
