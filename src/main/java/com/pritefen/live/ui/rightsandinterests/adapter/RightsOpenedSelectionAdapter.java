/*
 * Adapter for the horizontal strip of selection privileges held after opening, built like the
 * opened exclusive strip. Each cell shows a rounded icon and a title, and binding sizes the cell
 * so that at most four fit across the screen less a 46dp margin. setData swaps in the caller's
 * list, which then sets both the count and the cell width.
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
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class RightsOpenedSelectionAdapter extends RecyclerView.Adapter<RightsOpenedSelectionAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Empty until setData; afterwards it is the caller's list, held by reference and never null.
     */
    private List<RespSelectionRightsEntity.SelectionRightsBean.After.Privilege> mDataList;

    public RightsOpenedSelectionAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * A null list is ignored. Otherwise the given list is held itself rather than copied, and the
     * previous list is left as it is.
     */
    public void setData(List<RespSelectionRightsEntity.SelectionRightsBean.After.Privilege> list) {
        if (list == null) {
            return;
        }
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.rihgts_horizontal_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry leaves the recycled cell untouched, including the width it got from an
        // earlier bind.
        RespSelectionRightsEntity.SelectionRightsBean.After.Privilege privilegeBean = mDataList.get(position);
        if (privilegeBean == null) {
            return;
        }
        //图片
        ImageLoader.loadRoundImageView(
                privilegeBean.icon,
                holder.horizontalImg,
                YHDXUtils.dip2px(2f),
                "!/fw/76", R.drawable.img_avatar_default,
                38,
                38);

        //标题
        holder.mTv.setText(TextUtils.isEmpty(privilegeBean.title) ? "无数据" : privilegeBean.title);

        // The width is recomputed on every bind because it depends on the current list size, and a
        // recycled cell may carry a width set for another size.
        ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
        // Beyond four entries the divisor stays 4, so cells keep a quarter of the space and the
        // strip scrolls. For example, on a 720px display with 46dp as 92px, 628px remains, giving
        // 157px per cell for eight entries and 314px each for two.
        if (mDataList.size() > 4) {
            int width3 = (YHDXUtils.getDisplayWidth() - YHDXUtils.dipToPixels(46)) / 4;
            layoutParams.width = width3;
        } else {
            int width3 = (YHDXUtils.getDisplayWidth() - YHDXUtils.dipToPixels(46)) / mDataList.size();
            layoutParams.width = width3;
        }
        holder.itemLayout.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View itemLayout;
        private final SimpleDraweeView horizontalImg;
        private final TextView mTv;

        public ViewHolder(View inflate) {
            super(inflate);
            itemLayout = inflate.findViewById(R.id.rights_horizontalLayout);
            horizontalImg = (SimpleDraweeView) inflate.findViewById(R.id.rights_horizontalImg);
            mTv = (TextView) inflate.findViewById(R.id.rights_horizontalTv);
        }
    }
}
