/*
 * Binds TipsVIPDialog.Calculator entries to list rows, each showing a title, a description and an
 * amount formatted by StringUtils.getRMB. Rows use the view-holder pattern: a holder is created
 * once for each inflated view, stored as its tag, and read back when the list passes in a recycled
 * view.
 */
package com.pritefen.live.ui.vip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.ui.dialog.TipsVIPDialog;
import com.pritefen.live.utils.StringUtils;

import java.util.List;

/**
 * 开通 VIP 省钱计算：每行标题、描述和金额，行布局与权益计算器弹框相同
 */
public class VIPDiscountTipsAdapter extends AbstractAdapter<TipsVIPDialog.Calculator> {

    public VIPDiscountTipsAdapter(Context context, List<TipsVIPDialog.Calculator> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated without attaching it to the parent, because the list view attaches
        // rows itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rights_exclusive_calculator_dialog, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are rebound on every call, since a recycled row still shows the
        // previous item's text.
        TipsVIPDialog.Calculator calculator = getItem(position);
        holder.tvTitle.setText(calculator.title);
        holder.tvDes.setText(calculator.description);
        holder.tvPrice.setText(StringUtils.getRMB(calculator.amount));
        return convertView;
    }

    /**
     * Caches the three TextViews, so findViewById runs once per row view rather than on every
     * bind.
     */
    static class ViewHolder {
        TextView tvTitle;
        TextView tvDes;
        TextView tvPrice;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.rights_exclusive_calculator_title);
            tvDes = view.findViewById(R.id.rights_exclusive_calculator_des);
            tvPrice = view.findViewById(R.id.rights_exclusive_calculator_price);
        }
    }
}
