/*
 * Lists image url strings, one image per grid cell. Tapping a cell opens GalleryActivity with the
 * whole url list, the tapped position and the tag. The constructor copies a non-null list into its
 * own `all` and also hands it to the superclass; initData replaces `all` and forwards the same
 * data to update. Both lists stay in the same order, so a cell's position indexes `all`.
 */
package com.pritefen.live.ui.product.adapter;

import android.app.Activity;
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
import com.pritefen.live.ui.product.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderToShareAdapter extends AbstractAdapter<String> {
    /**
     * Own copy of the urls, kept in step with the superclass list and handed whole to
     * GalleryActivity.
     */
    public List<String> all = new ArrayList<String>();
    private String tag;

    public OrderToShareAdapter(Context context, List<String> all, String tag) {
        super(context, all);
        if (all != null) {
            this.all.addAll(all);
        }
        this.tag = tag;
    }

    /**
     * A null data throws at addAll; the exception is logged and update is not called.
     */
    public void initData(List<String> data) {
        try {
            all.clear();
            all.addAll(data);
            update(data);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View item = null;
        // A new row is inflated only when there is no view to reuse; the holder travels in the
        // view's tag.
        if (convertView == null) {
            item = inflater.inflate(R.layout.item_product_order_to_share_image, parent, false);
            holder = new ViewHolder(item);
            item.setTag(holder);
        } else {
            item = convertView;
            holder = (ViewHolder) item.getTag();
        }

        // getItem(position) is the url itself, loaded directly into the cell's image.
        ImageLoader.loadGridItem(getItem(position), holder.itemProductImage);
        holder.itemProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // all is filled by the constructor and by initData.
                // mContext must be an Activity for the cast to succeed.
                GalleryActivity.gotoActivity((Activity) mContext, all, position, tag);
            }
        });
        return item;
    }

    static class ViewHolder {
        @BindView(R.id.item_product_image)
        SimpleDraweeView itemProductImage;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
