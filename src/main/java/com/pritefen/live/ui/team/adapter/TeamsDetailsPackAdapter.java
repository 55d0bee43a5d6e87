/*
 * Shows one line per merch type of a team detail entry, with its text and formatted quantity, and
 * serves as the nested list inside each TeamsDetailsAdapter row. A row view is inflated from
 * item_team_pack_layout only when none is offered for reuse. Its ViewHolder travels in the view
 * tag, so recycled rows skip the lookup.
 */
package com.pritefen.live.ui.team.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class TeamsDetailsPackAdapter extends AbstractAdapter<RespTeamDetailsEntity.MerchtypeEntity>{


    public TeamsDetailsPackAdapter(Context context, List<RespTeamDetailsEntity.MerchtypeEntity> list) {
        super(context, list);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_team_pack_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RespTeamDetailsEntity.MerchtypeEntity entity = getItem(position);

        holder.mPackText.setText(entity.merchtypecontent);
        // The quantity is the format argument of team_item_count_value, so that resource decides
        // how the count is worded.
        holder.mPackCountText.setText(YHDXUtils.getFormatResString(R.string.team_item_count_value,entity.quantity));
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.team_pack_tv)
        TextView mPackText;
        @BindView(R.id.team_pack_count_tv)
        TextView mPackCountText;

        /**
         * Binding fills both text fields; a layout lacking either id fails here.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
