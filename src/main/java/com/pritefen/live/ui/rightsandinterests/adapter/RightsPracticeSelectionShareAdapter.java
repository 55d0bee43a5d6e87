/*
 * Shows product entries in a RecyclerView. Each row gets a rounded cover image, a short name, a
 * price and a comparison line price, a sold-out marker and a return label filled from
 * brokerageAmount. setData copies a new list into the adapter's own list and redraws every row.
 * onBindViewHolder reads one entry per row and wires the whole row's click to the listener,
 * passing the row position and the entry. ViewHolder looks up the row's views once per inflated
 * item, so binding never searches the view tree again.
 */
package com.pritefen.live.ui.rightsandinterests.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespPracticeSelectionShareGoodStuffEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class RightsPracticeSelectionShareAdapter extends RecyclerView.Adapter<RightsPracticeSelectionShareAdapter.ViewHolder> {
    /**
     * Created in the constructor and never reassigned, so it is never null and is owned only by
     * this adapter.
     */
    private Context mContext;
    private List<RespPracticeSelectionShareGoodStuffEntity.ClassificationContentBean> mDataList;
    public OnItemClickListener listener;

    public RightsPracticeSelectionShareAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
    }

    /**
     * A null listener is ignored, so the previous listener stays in place; this method cannot
     * clear the listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (listener == null) {
            return;
        }
        this.listener = listener;
    }


    /**
     * 刷新
     * @param list
     */
    public void setData(List<RespPracticeSelectionShareGoodStuffEntity.ClassificationContentBean> list) {
        // A null list leaves the current rows untouched, but a non-null empty list clears them.
        if (list == null) {
            return;
        }

        mDataList.clear();
        // The elements are copied into the adapter's list, so later changes to the caller's list
        // show up only after another setData call.
        mDataList.addAll(list);
        // Rebinds every visible row with no per-item animation, so click positions captured in
        // onBindViewHolder are refreshed too.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item layout's params resolve against the
        // RecyclerView while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rights_practice_selection_share_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RespPracticeSelectionShareGoodStuffEntity.ClassificationContentBean bean = mDataList.get(position);
        // A null entry skips binding, so a recycled holder keeps whatever the previous row bound
        // into it.
        if (bean == null) {
            return;
        }
        // Uses a 2dp corner radius, the default avatar as placeholder and a 91 by 91 size; the
        // "!/fw/180" suffix is passed to the loader unchanged.
        ImageLoader.loadRoundImageView(bean.squareCoverImage, holder.shareImg, YHDXUtils.dip2px(2), "!/fw/180", R.drawable.img_avatar_default, 91, 91);
        holder.proName.setText(StringUtils.getString(bean.abbreviation));
        // Both price views receive price and vipPrice, and the HomePriceUtils helpers decide which
        // value each view shows.
        HomePriceUtils.setPriceByIdentity(holder.buyPriceView, bean.price, bean.vipPrice);
        HomePriceUtils.setLinePriceByIdentity(holder.comparisonPriceView, bean.price, bean.vipPrice);

        // The listener is read when the click happens, so one set after binding still receives
        // clicks on rows that are already bound.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, bean);
                }
            }
        });
        HomeUtils.getInstance().showSaleOut(holder.soldOutTv, bean.soldout);
        HomeUtils.getInstance().fillReturnView(holder.returnTv, bean.brokerageAmount);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Caches the row container, image, name, the two price views and the two labels, all found by
     * id in the inflated item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout itemLayout;
        private final SimpleDraweeView shareImg;
        private final TextView proName;
        private final HomePriceView buyPriceView;
        private final HomePriceView comparisonPriceView;
        private final TextView soldOutTv, returnTv;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rights_practice_selection_shareGoodStuffLayout);
            shareImg = itemView.findViewById(R.id.rights_practice_selection_shareImg);
            proName = itemView.findViewById(R.id.rights_practice_selection_proName);
            buyPriceView = itemView.findViewById(R.id.rights_practice_selection_buyPrice);
            comparisonPriceView = itemView.findViewById(R.id.rights_practice_selection_comparisonPrice);
            soldOutTv = itemView.findViewById(R.id.tv_sold_out);
            returnTv = itemView.findViewById(R.id.tv_return);
        }
    }

    /**
     * Receives the adapter position captured at bind time together with the bound entry.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, RespPracticeSelectionShareGoodStuffEntity.ClassificationContentBean data);
    }
}
