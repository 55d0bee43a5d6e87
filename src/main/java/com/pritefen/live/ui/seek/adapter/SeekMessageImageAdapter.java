/*
 * Shows image URLs as a grid capped at a display limit, and opens a gallery over the full list
 * when a cell is tapped. setData keeps every URL in all but gives the base adapter only the first
 * mCount of them. getView sizes each cell by how many are shown. The tag string is passed on to
 * the gallery and also decides whether taps do anything.
 */
package com.pritefen.live.ui.seek.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class SeekMessageImageAdapter extends AbstractAdapter<String> {
    /**
     * Uncapped URL list handed to the gallery; its first entries match the grid's entries, so a
     * grid index is also a gallery index.
     */
    public List<String> all = new ArrayList<>();
    /**
     * Maximum number of cells shown; the three-argument constructor sets it to 9.
     */
    private int mCount;
    private String tag;

    public SeekMessageImageAdapter(Context mContext, List<String> mDataSetReference, String tag) {
        super(mContext, mDataSetReference);
        this.tag = tag;
        mCount = 9;
    }

    public SeekMessageImageAdapter(Context mContext, List<String> mDataSetReference, String tag, int count) {
        super(mContext, mDataSetReference);
        this.tag = tag;
        mCount = count;
    }

    public void setData(List<String> urls) {
        try {
            all.clear();
            all.addAll(urls);
            // With mCount 9 and 12 URLs, the grid gets a new list of the first 9 while all keeps
            // all 12; with 9 or fewer, the caller's list is used as it is.
            if (urls != null && urls.size() > mCount) {
                dataSetReference = new ArrayList<>();
                for (int i = 0; i < mCount; i++) {
                    dataSetReference.add(urls.get(i));
                }
            } else {
                dataSetReference = urls;
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            // A null urls makes addAll throw; the exception is only logged, leaving all emptied
            // and the grid unchanged.
            Logger.exception(e);
        }

    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_seek_image, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ViewGroup.LayoutParams layoutParams = holder.mImage.getLayoutParams();
        // A lone image gets a 231dp square and is tagged with its URL; two or more images get
        // 105dp squares each.
        if (getCount() == 1) {
            layoutParams.height = YHDXUtils.dip2px(231);
            layoutParams.width = YHDXUtils.dip2px(231);
            holder.mImage.setLayoutParams(layoutParams);
            holder.mImage.setTag(dataSetReference.get(i));
            ImageLoader.loadSingleGrid(dataSetReference.get(i), holder.mImage);
        } else {
            layoutParams.height = YHDXUtils.dip2px(105);
            layoutParams.width = YHDXUtils.dip2px(105);
            holder.mImage.setLayoutParams(layoutParams);
            ImageLoader.loadGridItem(dataSetReference.get(i), holder.mImage);
        }
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With this tag value, taps do nothing; any other tag opens the gallery at the
                // tapped index, and that cast needs mContext to be an Activity.
                if (TextUtils.equals("评价分享", tag)){
                }else {
                    GalleryActivity.gotoActivity((Activity) mContext, all, i,tag);
                }
            }
        });
        return view;
    }
    static class ViewHolder {
        @BindView(R.id.item_product_image)
        SimpleDraweeView mImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
