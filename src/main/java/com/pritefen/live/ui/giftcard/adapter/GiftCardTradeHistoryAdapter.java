/*
 * Shows gift card trade records, one row per entity, with the trade remark, date and amount as
 * plain text. getView reuses a row view when the list passes one back and keeps its ViewHolder in
 * the view's tag, so the id lookups run once per inflated row. The holder's constructor fills its
 * fields through ButterKnife.
 */
package com.pritefen.live.ui.giftcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.protocol.entity.resp.RespGiftCardDetailEntity;

import java.util.List;

/**
 * 礼品卡交易明细
 */
public class GiftCardTradeHistoryAdapter extends AbstractAdapter<RespGiftCardDetailEntity.GiftCardDetailEntity> {
    public GiftCardTradeHistoryAdapter(Context context, List<RespGiftCardDetailEntity.GiftCardDetailEntity> data) {
        super(context, data);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_giftcard_trade_detail, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A reused row always carries a ViewHolder, because every row this adapter inflates
            // gets its tag in the branch above.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RespGiftCardDetailEntity.GiftCardDetailEntity entity = getItem(position);
        // Each bind sets all three texts, which overwrites what the reused row showed before.
        viewHolder.tvGiftcardTime.setText(entity.dateline);
        viewHolder.tvGiftcardTradeValue.setText(entity.money);
        viewHolder.tvGiftcardType.setText(entity.tradeRemark);
        return convertView;
    }
    public class ViewHolder {
        @BindView(R.id.tv_giftcard_type)
        TextView tvGiftcardType;
        @BindView(R.id.tv_giftcard_time)
        TextView tvGiftcardTime;
        @BindView(R.id.tv_giftcard_trade_value)
        TextView tvGiftcardTradeValue;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
