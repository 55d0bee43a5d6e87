/*
 * Renders a vertical timeline of express tracking entries in a list view. getView reuses a row's
 * ViewHolder through the view tag and fills in the entry's description and time. It then styles
 * the row by position. The first entry gets the highlighted dot and dark text with no line above
 * it, later entries get the plain dot and grey text, and the last entry drops the line below it.
 * Both colours are read once in the constructor.
 */
package com.pritefen.live.ui.logistics.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.LogisticsInfoEntity;
import com.pritefen.live.utils.StringUtils;

import java.util.List;

public class LogisticsAdapter extends AbstractAdapter<LogisticsInfoEntity.ExpressListBean> {
    private final int color_4c4c4c;
    private final int color_999999;


    /**
     * The two colours are resolved from resources here once, so getView only applies stored ints
     * for each row.
     */
    public LogisticsAdapter(Context context, List<LogisticsInfoEntity.ExpressListBean> list) {
        super(context, list);
        this.color_4c4c4c = context.getResources().getColor(R.color.color_4c4c4c);
        this.color_999999 = context.getResources().getColor(R.color.color_999999);
    }

    /**
     * flag is not read; the call behaves exactly like update(list).
     */
    public void update(List<LogisticsInfoEntity.ExpressListBean> list, boolean flag) {

        super.update(list);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row keeps its holder in the view tag; a new row is inflated, given a holder,
        // and tagged for later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_logistics, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LogisticsInfoEntity.ExpressListBean logisticsBean = getItem(i);
        final String time = logisticsBean.time;
        final String text = logisticsBean.content;
        // Both fields go through StringUtils.getString before display.
        holder.tvDesc.setText(StringUtils.getString(text));
        holder.tvTime.setText(StringUtils.getString(time));
        Logger.e("HHH","height"+holder.tvDesc.getHeight());

        int total = getCount();
        // Every branch sets the dot, both colours and both line visibilities, because a recycled
        // row still carries the state of the entry it last showed.
        if (i == 0) {
            holder.ivDot.setImageResource(R.drawable.shape_logistic_first);
            holder.tvDesc.setTextColor(color_4c4c4c);
            holder.tvDesc.setLinkTextColor(color_4c4c4c);
            // The first row's top line is made INVISIBLE, which keeps its space, unlike the GONE
            // used for the last row's bottom line.
            holder.tvTopLine.setVisibility(View.INVISIBLE);
            holder.tvEndLine.setVisibility(View.VISIBLE);
        } else {
            holder.tvDesc.setTextColor(color_999999);
            holder.tvDesc.setLinkTextColor(color_999999);
            holder.ivDot.setImageResource(R.drawable.shape_logistic_other);
            // total becomes the last index. Example with 4 entries: total is 3, rows 1 and 2 show
            // both lines, and row 3 shows only the top line. A single entry only takes the first
            // branch, so its bottom line stays visible.
            total--;
            if (i < total) {
                holder.tvTopLine.setVisibility(View.VISIBLE);
                holder.tvEndLine.setVisibility(View.VISIBLE);
            } else {
                holder.tvTopLine.setVisibility(View.VISIBLE);
                holder.tvEndLine.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_dot)
        ImageView ivDot;
        @BindView(R.id.tvTopLine)
        TextView tvTopLine;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tvEndLine)
        TextView tvEndLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
