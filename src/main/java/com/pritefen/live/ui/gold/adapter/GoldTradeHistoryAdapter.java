/*
 * Fills list rows for gold trade history, showing each entry's message, trade time and signed
 * amount. getView inflates a row only when the list has none to reuse. It keeps that row's holder
 * in the view tag, so a reused row skips the lookups. Items come from the base adapter through
 * getItem.
 */
package com.pritefen.live.ui.gold.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.resp.RespGoldDetailEntity;
import com.pritefen.live.utils.BigDecimalUtils;

import java.util.List;

public class GoldTradeHistoryAdapter extends AbstractAdapter<RespGoldDetailEntity.GoldDetailEntity> {
    public GoldTradeHistoryAdapter(Context ctx, List<RespGoldDetailEntity.GoldDetailEntity> items) {
        super(ctx, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated without being attached to the parent, because the list attaches
        // it. Its holder is stored as the tag so that later calls can reuse it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gold_trade_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every view in the holder is set again for the current item, because a reused row still
        // shows the previous item's text.
        RespGoldDetailEntity.GoldDetailEntity entity = getItem(position);
        holder.tvGoldType.setText(entity.goldMsg);
        holder.tvGoldTime.setText(entity.tradeDateline);
        // An empty amount clears the value text. Only a positive amount gets a leading "+", e.g.
        // "5.00" shows "+5.00"; zero and negatives are shown as given, a negative already carrying
        // its "-".
        holder.tvGoldTradeValue.setText("");
        if(!TextUtils.isEmpty(entity.goldNum)){
            if(BigDecimalUtils.compareTo(entity.goldNum,"0")==-1){//负数
                holder.tvGoldTradeValue.setText(entity.goldNum);
            }else if(BigDecimalUtils.compareTo(entity.goldNum,"0")==0){
                holder.tvGoldTradeValue.setText(entity.goldNum);
            }else if(BigDecimalUtils.compareTo(entity.goldNum,"0")==1){//正数
                holder.tvGoldTradeValue.setText("+" +entity.goldNum);
            }
        }
        return convertView;
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields in the constructor, matching
     * them by the ids in the row layout.
     */
    public class ViewHolder {
        @BindView(R.id.tv_gold_type)
        TextView tvGoldType;
        @BindView(R.id.tv_gold_time)
        TextView tvGoldTime;
        @BindView(R.id.tv_gold_trade_value)
        TextView tvGoldTradeValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
