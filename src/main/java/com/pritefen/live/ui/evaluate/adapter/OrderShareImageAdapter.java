/*
 * Shows a grid of image URLs as 85 dp squares while keeping two lists: all holds every URL, and
 * the displayed list is capped at mCount by setData. A tap on a cell opens the gallery over the
 * full list at the tapped position. When the tag equals one fixed label, taps do nothing.
 */
package com.pritefen.live.ui.evaluate.adapter;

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

public class OrderShareImageAdapter extends AbstractAdapter<String> {

    private int mCount;
    private String tag;
    public List<String> all = new ArrayList<>();

    public OrderShareImageAdapter(Context context, List<String> data, String tag) {
        super(context, data);
        this.tag = tag;
        this.mCount = 9;
        // The displayed list is not capped here; only setData trims it to mCount.
        all.addAll(dataSetReference);
    }

    public OrderShareImageAdapter(Context context, List<String> data,
            String tag, int count) {
        super(context, data);
        this.tag = tag;
        this.mCount = count;
        all.addAll(dataSetReference);
    }

    /**
     * Example: with count 9 and 12 URLs, the grid shows the first 9, while a tap still lets the
     * gallery page through all 12. On null input, addAll throws before the size check; the catch
     * logs it, leaving all empty and the grid unchanged.
     */
    public void setData(List<String> data) {
        try {
            all.clear();
            all.addAll(data);
            if (data == null || data.size() <= mCount) {
                this.dataSetReference = data;
                notifyDataSetChanged();
            } else {
                // A new list is built, so the caller's list keeps every item while only its first
                // mCount items are shown.
                this.dataSetReference = new ArrayList<>();
                for (int i = 0; i < mCount; i++) {
                    this.dataSetReference.add(data.get(i));
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_seek_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each cell is forced to an 85 dp square on every bind, converted to pixels for the screen
        // density.
        ViewGroup.LayoutParams layoutParams = holder.mImage.getLayoutParams();
        layoutParams.height = YHDXUtils.dip2px(85);
        layoutParams.width = YHDXUtils.dip2px(85);
        holder.mImage.setLayoutParams(layoutParams);
        ImageLoader.loadGridItem(dataSetReference.get(position), holder.mImage);
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals("评价分享", tag)) {
                    return;
                }
                // position indexes all directly, which works because the displayed items are the
                // first entries of all, in the same order.
                GalleryActivity.gotoActivity((Activity) mContext, all, position, tag);
            }
        });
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
