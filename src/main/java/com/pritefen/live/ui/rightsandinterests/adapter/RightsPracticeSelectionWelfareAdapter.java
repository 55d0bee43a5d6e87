/*
 * Lays out privilege entries as cells sized to the screen: each cell shows a rounded icon, a title
 * and a description, with fixed fallback text when a field is empty. Each cell's width is
 * recomputed on every bind, so up to four cells share the screen width and any further cells keep
 * a quarter width each. setData replaces the adapter's list and redraws all cells.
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

public class RightsPracticeSelectionWelfareAdapter extends RecyclerView.Adapter<RightsPracticeSelectionWelfareAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Created in the constructor and never reassigned; it holds copies of the caller's elements.
     */
    private List<RespSelectionRightsEntity.SelectionRightsBean.Between.Privilege> mDataList;

    public RightsPracticeSelectionWelfareAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
    }


    /**
     * 刷新
     *
     * @param list
     */
    public void setData(List<RespSelectionRightsEntity.SelectionRightsBean.Between.Privilege> list) {
        // A null list keeps the current cells, while an empty list removes them all.
        if (list == null) {
            return;
        }

        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rights_practice_selection_welfare_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RespSelectionRightsEntity.SelectionRightsBean.Between.Privilege bean = mDataList.get(position);
        if (bean == null) {
            return;
        }
        // Loads the icon with a 2dp radius and a 38 by 38 size, using the default avatar as
        // placeholder; the suffix string is passed unchanged.
        ImageLoader.loadRoundImageView(bean.icon, holder.selectionWelfareImg, YHDXUtils.dip2px(2), "!/fw/76", R.drawable.img_avatar_default, 38, 38);

        // Both a null and an empty title or description fall back to the same fixed text.
        holder.selectionWelfareTitleTv.setText(TextUtils.isEmpty(bean.title) ? "无数据" : bean.title);
        holder.selectionWelfareDesTv.setText(!TextUtils.isEmpty(bean.description) ? bean.description : "无数据");

        // The width is set on each bind from the current list size, so cells resize whenever
        // setData changes how many entries there are.
        ViewGroup.LayoutParams param = holder.itemLayout.getLayoutParams();
        // For example, on a 1080px display at density 3, 46dp is 138px. More than four entries
        // gives (1080 - 138) / 4 = 235px per cell; three entries give 942 / 3 = 314px. The size is
        // at least one here because a row is being bound.
        if (mDataList.size() > 4) {
            param.width = (YHDXUtils.getDisplayWidth() - YHDXUtils.dipToPixels(46)) / 4;
        } else {
            param.width = (YHDXUtils.getDisplayWidth() - YHDXUtils.dipToPixels(46)) / mDataList.size();
        }
        // Setting the params back makes the view request a new layout with the changed width.
        holder.itemLayout.setLayoutParams(param);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View itemLayout;
        private final SimpleDraweeView selectionWelfareImg;
        private final TextView selectionWelfareTitleTv;
        private final TextView selectionWelfareDesTv;


        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.selection_welfare_layout);
            selectionWelfareImg = itemView.findViewById(R.id.selection_welfare_img);
            selectionWelfareDesTv = itemView.findViewById(R.id.selection_welfareDesTv);
            selectionWelfareTitleTv = itemView.findViewById(R.id.selection_welfareTitleTv);
        }
    }

}
