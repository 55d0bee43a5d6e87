/*
 * Renders each invite record as a list row showing the invitee's avatar, nickname, invite date and
 * amount. getView inflates a row only when no recycled view is offered. It binds that row's views
 * once through a ViewHolder stored as the row's tag. On every call it refills the holder from the
 * item at the given position.
 */
package com.pritefen.live.ui.invite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespInviteListEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class InviteAdapter extends AbstractAdapter<RespInviteListEntity.Inviter> {

    public InviteAdapter(Context context, List<RespInviteListEntity.Inviter> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row to reuse. A recycled row already
        // carries its holder in the tag, so the view lookups run once per row rather than once per
        // item shown.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_invite_layout,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RespInviteListEntity.Inviter inviter = getItem(position);
        viewHolder.tvName.setText(inviter.nickName);
        // The date and amount are inserted into string resources through
        // YHDXUtils.getFormatResString rather than shown raw.
        viewHolder.tvInviteDates.setText(YHDXUtils.getFormatResString(R.string.invite_dates,inviter.inviteDate));
        ImageLoader.loadAvatar(inviter.avatar,viewHolder.ivPortrait);
        viewHolder.tvInviteMoney.setText(YHDXUtils.getFormatResString(R.string.invite_money,inviter.amount));
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvInviteDates)
        TextView tvInviteDates;
        @BindView(R.id.tvInviteMoney)
        TextView tvInviteMoney;
        @BindView(R.id.ivPortrait)
        SimpleDraweeView ivPortrait;

        /**
         * ButterKnife fills the annotated fields from the row view through
         * InviteAdapter$ViewHolder_ViewBinding, which throws if any of the four ids is absent from
         * item_invite_layout.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
