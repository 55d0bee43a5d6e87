/*
 * Shows image URLs in a grid as square thumbnails, capped at mCount items. setData replaces the
 * shown list, copying only the first mCount entries when the list is longer, and then asks for a
 * refresh. getView reuses or inflates a row, sizes its image to width by width, and passes the URL
 * at that position to ImageLoader.
 */
package com.pritefen.live.ui.material.youshi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class YsMaterialImageAdapter extends AbstractAdapter<String> {
    /**
     * Full copy of the last list given to setData, including any items past the cap.
     */
    private List<String> all = new ArrayList<>();
    /**
     * Thumbnail side in pixels, computed once per adapter. If getDisplayWidth returns 1080 and
     * dip2px(77) returns 231, width is (1080 - 231) / 3 = 283 by integer division.
     */
    private int width = (YHDXUtils.getDisplayWidth() - YHDXUtils.dip2px(77))/3;
    private int mCount;
    private String tag;

    public YsMaterialImageAdapter(Context context, List<String> dataSetReference, String tag) {
        super(context, dataSetReference);
        this.tag = tag;
        // Default cap of nine images when no count is given.
        mCount = 9;
    }

    public YsMaterialImageAdapter(Context context, List<String> dataSetReference, String tag, int count) {
        super(context, dataSetReference);
        this.tag = tag;
        mCount =  count;
    }
    public void setData(List<String> dataSetReference, String tag) {
        try{
            this.tag = tag;
            all.clear();
            all.addAll(dataSetReference);
            // 最多只显示 mCount 张图片
            if(dataSetReference != null && dataSetReference.size() > mCount) {
                // A new list is built only when the input is over the cap; for example, 12 URLs
                // with mCount 9 keeps the first 9. Otherwise the caller's own list is shared, so
                // later changes to it show up here.
                this.dataSetReference = new ArrayList<>();
                for (int i = 0; i < mCount; i++) {
                    this.dataSetReference.add(dataSetReference.get(i));
                }
            } else {
                this.dataSetReference = dataSetReference;
            }
            notifyDataSetChanged();
        }catch (Exception e){
            // Exceptions are logged rather than passed to the caller.
            Logger.exception(e);
        }
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ys_image_layout, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored as the view's tag so that a recycled convertView reuses its
            // bound image view instead of binding again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams layoutParams = holder.mImage.getLayoutParams();
        // Every count branch gives the image the same square size.
        if (getCount() == 1) {
            layoutParams.height = width;
            layoutParams.width = width;
            holder.mImage.setLayoutParams(layoutParams);
        } else if (getCount() == 2) {
            layoutParams.height = width;
            layoutParams.width = width;
            holder.mImage.setLayoutParams(layoutParams);
        } else if (getCount() == 4) {
            layoutParams.height = width;
            layoutParams.width = width;
            holder.mImage.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = width;
            layoutParams.width = width;
            holder.mImage.setLayoutParams(layoutParams);
        }
        ImageLoader.loadGridItem(getItem(position), holder.mImage);

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.item_product_image)
        SimpleDraweeView mImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
