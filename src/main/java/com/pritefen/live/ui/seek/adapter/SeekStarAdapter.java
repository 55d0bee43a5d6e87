/*
 * Recycler adapter that shows top sellers as cards with an avatar and a user name. The list passed
 * to the constructor or to postChange replaces the current one. A null list becomes an empty one,
 * so getItemCount never sees null. Each replacement calls notifyDataSetChanged. Each holder sizes
 * its card to a third of the screen width minus 60 pixels when that width is positive.
 */
package com.pritefen.live.ui.seek.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.live.utils.YHDXUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SeekStarAdapter extends RecyclerView.Adapter{
    private Context mContext;
    //数据集合
    private List<RespCarouselEntity.Topsalers> mList;

    public SeekStarAdapter(Context context,List<RespCarouselEntity.Topsalers> list){
        this.mList = list;
        this.mContext = context;
        if (mList ==null){mList=new ArrayList<>();}
        notifyDataSetChanged();
    }
    /**
     * Keeps the caller's list by reference, so later changes to that list show up only after
     * another notify.
     */
    public void postChange(List<RespCarouselEntity.Topsalers> list){
        this.mList = list;
        if (mList ==null){
            mList=new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the layout params that the item root declares in
        // XML are dropped, and the holder then sets its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seek_star, null);
        RecyclerView.ViewHolder viewHolder = new SeekStarAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RespCarouselEntity.Topsalers rec = mList.get(position);
        ViewHolder hol = (ViewHolder) holder;
        // A null entry leaves a recycled card showing the previous entry's name and avatar.
        if (rec != null) {
            hol.mTitleText.setText(rec.username);
            ImageLoader.loadAvatar(rec.avatar,hol.mSeekServeImage);
        }
        hol.mServeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_seek_serve_iv)
        SimpleDraweeView mSeekServeImage;//头像
        @BindView(R.id.item_seek_vip_tv)
        TextView mVipText;//是否vip
        @BindView(R.id.item_seek_title_tv)
        TextView mTitleText;//title
        @BindView(R.id.item_seek_serve_layout)
        RelativeLayout mServeLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            try {
                int screenWidth = YHDXUtils.m_widthPixels;
                if (screenWidth > 0) {
                    // On a screen 1080 pixels wide, this gives 1080 / 3 - 60 = 300 pixels; a width
                    // of zero or less leaves the XML width in place.
                    int imageWidth = screenWidth / 3 - 60;
                    mServeLayout.setLayoutParams(new PtrFrameLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } catch (Exception e) {
            }
        }
    }
}
