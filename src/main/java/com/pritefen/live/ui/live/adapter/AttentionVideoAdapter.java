/*
 * Binds a list of followed users, one row per RespFocusUserListEntity.FocusUserItemEntity. An
 * entry flagged isLast is not drawn as a user: its row swaps to a "more" block whose image opens
 * the fans screen. Every other row shows the user's avatar and toggles three indicator views from
 * isFocused, wasRead and wasOnline. Each branch sets both the shown and the hidden state, because
 * RecyclerView reuses holders across positions.
 */
package com.pritefen.live.ui.live.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespFocusUserListEntity;
import com.pritefen.live.utils.ViewUtility;

import java.util.List;

public class AttentionVideoAdapter extends BaseQuickAdapter<RespFocusUserListEntity.FocusUserItemEntity,BaseViewHolder> {

    public AttentionVideoAdapter(int layoutResId, List<RespFocusUserListEntity.FocusUserItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RespFocusUserListEntity.FocusUserItemEntity item, int pos) {

        final ImageView more = holder.getView(R.id.fragment_attention_tab_iv_more);

        RelativeLayout rlMore = holder.getView(R.id.fragment_attention_tab_rl_more);
        RelativeLayout rlFocus = holder.getView(R.id.fragment_attention_tab_rl);

        // The early return skips avatar and indicator binding, so a holder reused for this row
        // keeps those views untouched but hidden inside rlFocus.
        if(item.isLast){

            rlFocus.setVisibility(View.GONE);
            rlMore.setVisibility(View.VISIBLE);

            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is attached to the ImageView only, not the whole rlMore block.
                    ViewUtility.skipToFans(mContext,0);
                }
            });
            return;
        }
        rlMore.setVisibility(View.GONE);
        rlFocus.setVisibility(View.VISIBLE);

        SimpleDraweeView sdv = holder.getView(R.id.fragment_attention_tab_sdv);

        if(!TextUtils.isEmpty(item.userAvatar)){

            ImageLoader.loadCircleImageView(item.userAvatar,sdv,"!/fw/120",R.drawable.default_avatar_icon,50,50);
        }else {
            // Clearing with a null Uri stops a recycled holder from showing the previous user's
            // avatar when this user has none.
            sdv.setImageURI((Uri) null);
        }

        View viewSelected = holder.getView(R.id.fragment_attention_tab_view);
        if (item.isFocused){
            viewSelected.setVisibility(View.VISIBLE);
        }else {
            viewSelected.setVisibility(View.GONE);
        }

        View viewRead = holder.getView(R.id.fragment_attention_red_view);
        // Only the exact value 0 shows the dot. Any other value, such as 1 or -1, hides it.
        if (item.wasRead == 0){
            viewRead.setVisibility(View.VISIBLE);
        }else {
            viewRead.setVisibility(View.GONE);
        }

        View viewLiving = holder.getView(R.id.fragment_attention_tab_living);
        // Only exactly 1 shows the living view. For example, 0 or 2 hides it.
        if (item.wasOnline == 1){
            viewLiving.setVisibility(View.VISIBLE);
        }else {
            viewLiving.setVisibility(View.GONE);
        }

    }
}
