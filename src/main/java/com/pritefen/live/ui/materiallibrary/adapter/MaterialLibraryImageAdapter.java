/*
 * Feeds a grid of material images and videos, showing at most a capped number of items while
 * keeping the full list for the viewer. setData stores every item in all but hands only the first
 * mCount to the adapter's visible data set. getView sizes each cell by how many cells are shown
 * and marks video items with a badge. Clicking a cell plays its video, or opens the gallery over
 * every non-video image in all, starting at the clicked image, and passes tag through.
 */
package com.pritefen.live.ui.materiallibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.utils.PictureSelectUtil;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialLibraryImageAdapter extends AbstractAdapter<RespMaterialListEntity.FileforVideo> {

    /**
     * Passed unchanged to the gallery screen; replaced on each setData call.
     */
    private String tag;
    /**
     * Cap on visible items: 9 unless the four-argument constructor gives another value.
     */
    private int mCount;
    /**
     * Full, uncapped item list used to build the gallery; refilled by every setData call.
     */
    public List<RespMaterialListEntity.FileforVideo> all = new ArrayList<>();

    public MaterialLibraryImageAdapter(Context context, List<RespMaterialListEntity.FileforVideo> dataSetReference, String tag) {
        super(context, dataSetReference);
        this.tag = tag;
        mCount = 9;
    }

    public MaterialLibraryImageAdapter(Context context, List<RespMaterialListEntity.FileforVideo> dataSetReference, String tag, int count) {
        super(context, dataSetReference);
        this.tag = tag;
        mCount = count;
    }

    public void setData(List<RespMaterialListEntity.FileforVideo> dataSetReference, String tag) {
        try {
            this.tag = tag;
            all.clear();
            all.addAll(dataSetReference);
            // Example: with mCount 9 and 12 items, the visible set becomes a new list of items 0
            // to 8 while all keeps all 12; with 9 or fewer, the caller's list is used directly.
            if (null != dataSetReference && dataSetReference.size() > mCount) {
                this.dataSetReference = new ArrayList<>();
                for (int i = 0; i < mCount; i++) {
                    this.dataSetReference.add(dataSetReference.get(i));
                }
            } else {
                this.dataSetReference = dataSetReference;
            }

            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_materiallibrary_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams params = holder.mImage.getLayoutParams();

        // One, two or four cells get larger 173dp squares and any other count gets 114dp squares,
        // so the size depends on the visible count, not on the position.
        if (getCount() == 1 || getCount() == 2 || getCount() == 4) {
            params.height = YHDXUtils.dip2px(173);
            params.width = YHDXUtils.dip2px(173);
            holder.mImage.setLayoutParams(params);
        } else {
            params.height = YHDXUtils.dip2px(114);
            params.width = YHDXUtils.dip2px(114);
            holder.mImage.setLayoutParams(params);
        }
        final RespMaterialListEntity.FileforVideo data = getItem(position);
        if (!TextUtils.isEmpty(data.video)) {
            holder.ivVideo.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideo.setVisibility(View.GONE);
        }
        ImageLoader.loadGridItem(data.url, holder.mImage);
        // The image and the video badge get the same listener, so a tap on either behaves the
        // same.
        setClick(holder.mImage, data, position);
        setClick(holder.ivVideo, data, position);
        return convertView;
    }

    public void setClick(final ImageView imageView, final RespMaterialListEntity.FileforVideo data, final int currentPosition) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(data.video)) {
                    PictureSelectUtil.video((Activity) mContext,data.video);
                } else {
                    List<String> selectList = new ArrayList<>();
                    int position = 0;
                    int start = 0;
                    // start counts non-video images in all that sit before the clicked position,
                    // giving the clicked image's index in selectList. Example: image, video,
                    // image, image with a click at position 3 gives selectList of items 0, 2, 3
                    // and start 2.
                    for (RespMaterialListEntity.FileforVideo datum : all) {
                        if (TextUtils.isEmpty(datum.video)) {
                            if (position < currentPosition) {
                                start++;
                            }
                            selectList.add(datum.url);
                        }
                        position++;
                    }
                    // position counts every item of all, so it is zero only when all is empty; the
                    // gallery then falls back to the visible set and uses the clicked position as
                    // the start.
                    if (position == 0) {
                        start = currentPosition;
                        for (RespMaterialListEntity.FileforVideo datum : dataSetReference) {
                            selectList.add(datum.url);
                        }
                    }
                    GalleryActivity.gotoActivity((Activity) mContext, selectList, start, tag);
                }
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.item_product_image)
        SimpleDraweeView mImage;
        @BindView(R.id.ivVideo)
        ImageView ivVideo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
