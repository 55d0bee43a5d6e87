/*
 * Binds each invited user to a row with a round avatar, nickname and formatted invite date.
 * getView reuses recycled rows through a ViewHolder stored in the row's tag, and every bind
 * overwrites all three views so recycled rows never keep old content.
 */
package com.pritefen.live.ui.rights.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

/**
 * 实习甄选师邀请的用户列表：头像、昵称、邀请日期
 */
public class IntershipUserStatusAdapter extends AbstractAdapter<RespInternShipUserInfoEntity.InternUser> {

    public IntershipUserStatusAdapter(Context context, List<RespInternShipUserInfoEntity.InternUser> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled one is given; the holder caches the three
        // child views so findViewById runs once per row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_intership_user_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespInternShipUserInfoEntity.InternUser user = getItem(position);
        // The avatar is loaded as a 41dp circle with default_icon as the fallback, and the size
        // suffix string is passed to ImageLoader as given.
        ImageLoader.loadCircleImageView(StringUtils.getString(user.avatar), holder.ivAvatar, "!/fw/120",
                R.drawable.default_icon, YHDXUtils.dip2px(41), YHDXUtils.dip2px(41));
        // 复用的行没有新值时也要清空，避免显示上一行的内容
        holder.tvNickname.setText(StringUtils.getString(user.nickname));
        // The date text uses the invited_date format only when a date exists; an empty or null
        // date leaves the text blank.
        if (!TextUtils.isEmpty(user.date)) {
            holder.tvDate.setText(YHDXUtils.getFormatResString(R.string.invited_date, user.date));
        } else {
            holder.tvDate.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        SimpleDraweeView ivAvatar;
        TextView tvNickname;
        TextView tvDate;

        ViewHolder(View view) {
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvNickname = view.findViewById(R.id.tv_nickname);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }
}
