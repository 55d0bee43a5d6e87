/*
 * Draws each ChatMenuEntity as a row with its name and an icon. A ViewHolder is stored in the
 * view's tag, so recycled rows skip the view lookups. Each getView call writes the text and loads
 * the icon through ImageLoader with the application context.
 */
package com.pritefen.live.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.ChatMenuEntity;

import java.util.ArrayList;
import java.util.List;

public class ChatMenuAdapter extends AbstractAdapter<ChatMenuEntity> {
    public List<String> all = new ArrayList<>();

    public ChatMenuAdapter(Context context, List<ChatMenuEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chat_menu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ChatMenuEntity entity = getItem(position);
        holder.contentText.setText(entity.name);
        // entity.icon is handed to loadImageRes together with the application context, not the
        // adapter's context.
        ImageLoader.loadImageRes(AppContext.getApp(), entity.icon, holder.iconImage);
        return convertView;
    }

    /**
     * ButterKnife.bind throws if item_chat_menu lacks icon_iv or content_tv.
     */
    static class ViewHolder {
        @BindView(R.id.icon_iv)
        SimpleDraweeView iconImage;
        @BindView(R.id.content_tv)
        TextView contentText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
