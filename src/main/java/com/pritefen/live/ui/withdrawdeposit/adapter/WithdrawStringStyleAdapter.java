/*
 * Shows withdrawal instruction strings, one per row, rendering each one as HTML so that inline
 * styling shows in the TextView.
 */
package com.pritefen.live.ui.withdrawdeposit.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;

import java.util.List;

/**
 * 提现页的说明文字，每行一条；文字可带 html 样式(颜色、加粗等)
 */
public class WithdrawStringStyleAdapter extends AbstractAdapter<String> {

    public WithdrawStringStyleAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; the TextView is looked up on every bind because no
        // holder is kept.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_withdraw_string_style, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_withdraw_string);
        String text = getItem(position);
        // A null item shows an empty row instead of passing null to Html.fromHtml.
        textView.setText(text == null ? "" : Html.fromHtml(text));
        return convertView;
    }
}
