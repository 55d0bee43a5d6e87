/*
 * Fills a list of team detail rows, each showing a title, a nested list of merch types, money
 * amounts, a percent rate and an optional total footer. getView inflates item_team_details only
 * for new rows and keeps a ViewHolder in the view's tag for reuse. The ViewHolder constructor
 * binds the views and attaches a nested TeamsDetailsPackAdapter to the row's inner list, which
 * getView refills for every entry. Money amounts pass through BigDecimalUtils.toMoney before being
 * formatted into string resources.
 */
package com.pritefen.live.ui.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyListView;

import java.util.List;

public class TeamsDetailsAdapter extends AbstractAdapter<RespTeamDetailsEntity.TeamDetailsShowEntity> {
    /**
     * Kept so each new ViewHolder can build its nested pack adapter with the same context.
     */
    private Context mContext;
    public TeamsDetailsAdapter(Context context, List<RespTeamDetailsEntity.TeamDetailsShowEntity> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Without a recycled view, a row is inflated and its holder is stored as the tag; a
        // recycled view must already carry a ViewHolder tag, or the cast below fails.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_team_details, parent, false);
            holder = new ViewHolder(convertView,mContext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RespTeamDetailsEntity.TeamDetailsShowEntity entity = getItem(position);

        holder.mDetailsText.setText(entity.title);
        // A recycled row keeps its nested adapter, so each bind must hand it this entry's merch
        // types and lay the nested list out again: a row that left the window has a nested list
        // that no longer hears its adapter, so it would keep the previous row's items.
        holder.mTeamsDetailsPackAdapter.update(entity.merchtype);
        holder.mPackList.requestLayout();
        holder.mPriceValueText.setText(YHDXUtils.getFormatResString(R.string.team_item_cash_value,BigDecimalUtils.toMoney(entity.amount)));
        // The rate is shown raw with a percent sign, so a value of 5 reads "5%".
        holder.mAwardValueRightText.setText(entity.teambrokerage+"%");
        holder.mMoneyValueText.setText(YHDXUtils.getFormatResString(R.string.team_item_award_value,BigDecimalUtils.toMoney(entity.brokerage)));
        // A null or empty total hides the footer with GONE, so it takes no room, while the line
        // goes INVISIBLE and keeps its space. Both branches set visibility because a recycled row
        // would otherwise keep the previous entry's footer state.
        if(TextUtils.isEmpty(entity.total)){
            holder.mTotalLayout.setVisibility(View.GONE);
            holder.mTeamLine.setVisibility(View.INVISIBLE);
        }else{
            holder.mTotalLayout.setVisibility(View.VISIBLE);
            holder.mTeamLine.setVisibility(View.VISIBLE);
            holder.mdateText.setText(entity.dateline);
            holder.mTeamTotalText.setText(YHDXUtils.getFormatResString(R.string.team_item_cash_value,BigDecimalUtils.toMoney(entity.total)));
        }
        return convertView;
    }


    static class ViewHolder{
        @BindView(R.id.team_details_tv)
        TextView mDetailsText;
        @BindView(R.id.team_pack_list)
        MyListView mPackList;
        @BindView(R.id.team_price_value_tv)
        TextView mPriceValueText;
        @BindView(R.id.team_award_value_tv)
        TextView mAwardValueText;
        @BindView(R.id.team_team_award_value_tv)
        TextView mAwardValueRightText;
        @BindView(R.id.team_money_value_tv)
        TextView mMoneyValueText;
        @BindView(R.id.team_tdate_tv)
        TextView mdateText;
        @BindView(R.id.total_layout)
        RelativeLayout mTotalLayout;
        @BindView(R.id.team_line)
        View mTeamLine;
        @BindView(R.id.team_total_tv)
        TextView mTeamTotalText;
        /**
         * Created once per holder and kept with the row through recycling; getView swaps its data
         * for each entry.
         */
        TeamsDetailsPackAdapter mTeamsDetailsPackAdapter;

        ViewHolder(View view,Context context){
            ButterKnife.bind(this,view);
            // Starts with no list; the entries arrive later through update in getView.
            mTeamsDetailsPackAdapter = new TeamsDetailsPackAdapter(context,null);
            mPackList.setAdapter(mTeamsDetailsPackAdapter);
            // A null divider draws nothing between the nested merch rows.
            mPackList.setDivider(null);
        }
    }
}
