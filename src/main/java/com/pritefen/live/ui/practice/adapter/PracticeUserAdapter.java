/*
 * Supplies list rows for practice task users. It inflates item_practice_user only when no recycled
 * view is passed in, and it caches a ButterKnife-bound holder in the view's tag so reused rows
 * skip the lookup. Each row shows the user's avatar and nickname.
 */
package com.pritefen.live.ui.practice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.ResePracticeTaskEntity;

import java.util.List;

public class PracticeUserAdapter  extends AbstractAdapter<ResePracticeTaskEntity.User> {

    public PracticeUserAdapter(Context context, List<ResePracticeTaskEntity.User> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_practice_user, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder); // 保存到tag中
        } else {
            holder = (ViewHolder) convertView.getTag(); // 直接利用
        }
        ResePracticeTaskEntity.User user = getItem(position);
        // A userId of exactly "0" means avatar holds a numeric drawable resource id, which is
        // parsed with Integer.valueOf; a non-numeric avatar in that case throws
        // NumberFormatException. Any other id passes avatar straight to loadAvatar.
        if(!TextUtils.equals(user.userId,"0")){
            ImageLoader.loadAvatar(user.avatar, holder.ivPortrait);
        }else{
            ImageLoader.loadImageRes(mContext,Integer.valueOf(user.avatar),holder.ivPortrait);
        }
        holder.tvName.setText(user.nickname);
        return convertView;
    }

    /**
     * Its fields are filled by the generated PracticeUserAdapter$ViewHolder_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.ivportraits)
        SimpleDraweeView ivPortrait;
        @BindView(R.id.tvName)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
