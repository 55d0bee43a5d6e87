/*
 * Adapter for the horizontal strip of privileges held after opening, where each cell shows a
 * rounded icon and a title. Its width is set on every bind so that up to four cells share the
 * screen width less a 46dp margin. setData swaps in the caller's list, and the cell width depends
 * on that list's current size.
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

public class RightsOpenedExclusiveAdapter extends RecyclerView.Adapter<RightsOpenedExclusiveAdapter.ViewHolder> {
    private Context mContext;
    private List<RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Privilege> mDataList;

    public RightsOpenedExclusiveAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * A null list is ignored. Otherwise the given list is held by reference, not copied, and the
     * previous list is left as it is.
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
        // Uses the same horizontal cell layout as the selection adapter, including the
        // rights_horizontalLayout view whose width is set during binding.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.rihgts_horizontal_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry skips the icon, title and width steps, leaving the recycled cell as it was.
        RespExclusiveMemberRightsEntity.ExclusiveMemberRightsBean.After.Privilege expBenefitBean = mDataList.get(position);
        if (expBenefitBean == null) {
            return;
        }
        //图片
        ImageLoader.loadRoundImageView(
                expBenefitBean.icon,
                holder.horizontalImg,
                YHDXUtils.dip2px(2f),
                "!/fw/76", R.drawable.img_avatar_default,
                38,
                38);

        //标题
        holder.mTv.setText(TextUtils.isEmpty(expBenefitBean.title) ? "无数据" : expBenefitBean.title);

        // With more than four entries each cell takes a quarter of the space and the list scrolls;
        // with four or fewer the entries split it evenly. For example, a 1080px display with 46dp
        // as 138px leaves 942px: six entries give 235px each and three give 314px. An empty list
        // has no rows to bind, so the division by size is never reached with zero.
        ViewGroup.LayoutParams layoutParams = holder.layout.getLayoutParams();
        if (mDataList.size() > 4) {
            int width3 = (YHDXUtils.getDisplayWidth() - YHDXUtils.dipToPixels(46)) / 4;
            layoutParams.width = width3;
        } else {
            int width3 = (YHDXUtils.getDisplayWidth() - YHDXUtils.dipToPixels(46)) / mDataList.size();
            layoutParams.width = width3;
        }
        holder.layout.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView horizontalImg;
        private final TextView mTv;
        private final View layout;

        public ViewHolder(View inflate) {
            super(inflate);
            horizontalImg = (SimpleDraweeView) inflate.findViewById(R.id.rights_horizontalImg);
            mTv = (TextView) inflate.findViewById(R.id.rights_horizontalTv);
            layout = inflate.findViewById(R.id.rights_horizontalLayout);
        }
    }
}
