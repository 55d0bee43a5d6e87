/*
 * Shows a list of strings with one TextView row per string, recycling row views through a holder
 * stored as the view tag.
 */
package com.pritefen.live.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;

import java.util.List;

/**
 * Rows of the chat message dialog (copy, save and so on): one text per row.
 */
public class ChatSelectAdapter extends AbstractAdapter<String> {

    public ChatSelectAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is created and stored as the tag only for a new row; recycled rows reuse it, so
        // findViewById runs once per row view.
        if (convertView == null) {
            // Passing the parent with false applies the row layout's params without attaching the
            // row to the parent yet.
            convertView = inflater.inflate(R.layout.item_chat_select, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every bind, because a recycled row still shows its previous string.
        holder.contentText.setText(getItem(position));
        return convertView;
    }

    static class ViewHolder {
        TextView contentText;

        ViewHolder(View view) {
            contentText = (TextView) view.findViewById(R.id.content_tv);
        }
    }
}
