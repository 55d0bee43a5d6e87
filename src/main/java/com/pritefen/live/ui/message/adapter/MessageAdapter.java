/*
 * Renders the message list, where each row shows an avatar, title, text, date and an unread-count
 * badge for one message entry. Tapping a row marks that entry read and opens its details screen.
 * getView reuses recycled rows through a ViewHolder kept in the row's tag, binds the entry's
 * fields, and installs a fresh click listener each time. The click handler changes the entry in
 * the shared data list and then calls notifyDataSetChanged, so the redraw shows the badge hidden.
 */
package com.pritefen.live.ui.message.adapter;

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
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.MessageCountEngine;
import com.pritefen.live.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.live.ui.message.MessageDetailsActivity;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.view.PointView;

import java.util.List;

public class MessageAdapter extends AbstractAdapter<RespMessageListsEntity.MessageEntity>{

    /**
     * A row tap casts this context to Activity, so the adapter must be built with an Activity
     * context.
     */
    private Context mContext;

    public MessageAdapter(Context context,List<RespMessageListsEntity.MessageEntity> dataSetReference) {
        super(context, dataSetReference);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. Inflate one and attach its holder
        // as the tag so later calls can reuse it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message_list_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RespMessageListsEntity.MessageEntity entity = getItem(position);

        ImageLoader.loadAvatar( entity.icon , holder.mAvatorImage);

        holder.mDateText.setText(entity.dateline);
        holder.mInfoText.setText(entity.message);
        holder.mTitleText.setText(entity.title);

        // The badge is hidden for a zero count, and counts above 99 are capped in the text. For
        // example, 150 shows "99+" while 42 shows "42".
        if (entity.pushcount != 0){
            holder.mPointView.setVisibility(View.VISIBLE);
            if (entity.pushcount >99){
                holder.mPointView.setPointCount("99+");
            }else {
                holder.mPointView.setPointCount(String.valueOf(entity.pushcount));
            }
        }else {
            holder.mPointView.setVisibility(View.GONE);
        }

        // Types "1" and "2" get the accent title colour, and every other type, including null,
        // gets grey. The colour is set in both cases because recycled rows keep their previous
        // colour.
        if (TextUtils.equals(entity.type,"1") || TextUtils.equals(entity.type,"2")){
            holder.mTitleText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
        }else {
            holder.mTitleText.setTextColor(ResourcesUtil.getResourcesColor(R.color.common_text_black_gray));
        }

        holder.mMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Zeroing the count on the item itself lets the redraw triggered below hide the
                // badge without reloading any data.
                entity.pushcount = 0;

                MessageCountEngine.getInstante().setMessageRead(entity.type,entity.sellerid);

                // Types "1" to "3" each open the details screen with their own fixed title. Any
                // other type only marks the entry read and redraws.
                if (TextUtils.equals(entity.type,String.valueOf(1))){
                    MessageDetailsActivity.gotoActivity((Activity) mContext,"平台公告",entity.type,entity.sellerid);
                }else if (TextUtils.equals(entity.type,String.valueOf(2))){
                    MessageDetailsActivity.gotoActivity((Activity) mContext,"发布会",entity.type,entity.sellerid);
                }else if (TextUtils.equals(entity.type,String.valueOf(3))){
                    MessageDetailsActivity.gotoActivity((Activity) mContext,"寻味师故事",entity.type,entity.sellerid);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.date_tv)
        TextView mDateText;
        @BindView(R.id.avator_iv)
        SimpleDraweeView mAvatorImage;
        @BindView(R.id.point_view)
        PointView mPointView;
        @BindView(R.id.avator_layout)
        RelativeLayout mAvatorLayout;
        @BindView(R.id.title_tv)
        TextView mTitleText;
        @BindView(R.id.info_tv)
        TextView mInfoText;
        @BindView(R.id.message_layout)
        RelativeLayout mMessageLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
