/*
 * Adapter for the vertical list of privileges held after opening, where each row shows a rounded
 * icon, a title and a description. setData swaps in the caller's list and redraws. Each holder
 * caches its three views, and binding fills them from the entry at that position.
 */
package com.pritefen.live.ui.rightsandinterests.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class RightsOpenedExclusiveVerticalAdapter extends RecyclerView.Adapter<RightsOpenedExclusiveVerticalAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Empty until setData and then the caller's own list, which is never replaced by null.
     */
    private List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Privilege> mDataList;

    public RightsOpenedExclusiveVerticalAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * A null list is ignored. Otherwise the given list is kept by reference (the previous list is
     * left as it is), so outside changes to it show on the next bind.
     */
    public void setData(List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Privilege> list) {
        if (list == null) {
            return;
        }
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder looks up the same rights_vertical ids that the open-privilege adapter uses,
        // so this layout must provide those ids.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.rights_exclusive_veritcal_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Icons load at 38 by 38 with a 2dp corner radius and the default avatar as placeholder. A
        // missing title becomes "无数据" while a missing description becomes an empty string, so rows
        // without a description show no description text. A null entry skips binding entirely.
        RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Privilege privilegeBean = mDataList.get(position);
        if (privilegeBean == null) {
            return;
        }
        //图片
        ImageLoader.loadRoundImageView(
                privilegeBean.icon,
                holder.mImg,
                YHDXUtils.dip2px(2f),
                "!/fw/76", R.drawable.img_avatar_default,
                38,
                38);

        //标题
        holder.mTitleTv.setText(TextUtils.isEmpty(privilegeBean.title) ? "无数据" : privilegeBean.title);
        //副标题
        holder.mDesTv.setText(TextUtils.isEmpty(privilegeBean.description) ? "" : privilegeBean.description);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView mImg;
        private final TextView mTitleTv;
        private final TextView mDesTv;

        /**
         * The views are found once per holder and reused on every bind.
         */
        public ViewHolder(View inflate) {
            super(inflate);
            mImg = (SimpleDraweeView) inflate.findViewById(R.id.rights_vertical_img);
            mTitleTv = (TextView) inflate.findViewById(R.id.rights_vertical_title);
            mDesTv = (TextView) inflate.findViewById(R.id.rights_vertical_des);
        }
    }
}
