/*
 * Shows a grid or list of shop images in a RecyclerView through the load-more base adapter's
 * onCreateViewHolderSuper and onBindViewHolderSuper hooks. Each item inflates one image view,
 * loads the URL at the holder's layout position from the base class's mDataList, and forwards taps
 * on the image to the listener registered through setOnItemClickListener.
 */
package com.pritefen.live.ui.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.view.scrollableLayout.recyclerloadmore.RecyclerLoadMoreAdapater;

import java.util.List;

public class ShopDetailImageAdapter extends RecyclerLoadMoreAdapater<String> {

    private List<String> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public ShopDetailImageAdapter(Context mContext){
        this.mContext = mContext;
    }

    public void setListData(List<String> data) {
        this.mList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderSuper(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_image_detail,
                parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolderSuper(RecyclerView.ViewHolder holder, int position) {
        ShopViewHolder imageHolder = (ShopViewHolder)holder;
        // The URL is taken at getLayoutPosition() rather than the bind position argument; a
        // default avatar drawable is the placeholder and 60 by 60 is the requested size.
        ImageLoader.loadImageView(mDataList.get(holder.getLayoutPosition()), imageHolder.ivShopImg, "!/fw/220",
                R.drawable.img_avatar_default, 60, 60);
        // A fresh listener is attached on every bind, replacing the one set for the recycled
        // holder's earlier item.
        imageHolder.ivShopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClickListener must run
                // before any image can be tapped.
                onItemClickListener.OnClick(view);
            }
        });
    }

    static class ShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shop_img)
        SimpleDraweeView ivShopImg;


        ShopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void OnClick(View view);
    }
}
