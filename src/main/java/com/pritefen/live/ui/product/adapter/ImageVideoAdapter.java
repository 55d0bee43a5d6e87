/*
 * Shows the media items of one comment in a grid. Each cell loads the item's url as an image and
 * shows a play icon only for carouselFileType 2. Tapping the icon opens the item's videoUrl
 * through PictureSelectUtil in the app's current activity. Tapping the image opens GalleryActivity
 * with every url, the tapped position and the tag. initData must run before taps are useful: it
 * refills both the item list given to the superclass and urlList, so a cell's position is also its
 * index in urlList.
 */
package com.pritefen.live.ui.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.utils.PictureSelectUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageVideoAdapter extends AbstractAdapter<RespProductDetailsComments.MerchanItemEntity> {
    /**
     * Separate from the list given to the superclass; the constructor leaves it empty and only
     * initData fills it.
     */
    public List<RespProductDetailsComments.MerchanItemEntity> all = new ArrayList<>();
    /**
     * Holds each item's url in data order, so the position a tap passes to GalleryActivity points
     * at the same item here.
     */
    public List<String> urlList = new ArrayList<>();
    private String tag;

    public ImageVideoAdapter(Context context, List<RespProductDetailsComments.MerchanItemEntity> all, String tag) {
        super(context, all);
        this.tag = tag;
    }

    public void initData(List<RespProductDetailsComments.MerchanItemEntity> data) {
        // A null data throws at addAll; the exception is logged and the later steps, including the
        // rebuild of urlList, are skipped.
        try {
            all.clear();
            all.addAll(data);
            update(data);
            urlList.clear();
            if (data.size() > 0) {
                for (final RespProductDetailsComments.MerchanItemEntity mer : data) {
                    urlList.add(mer.url);
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View item = null;

        // Recycles the row: a new view is inflated only when none is offered, and its holder is
        // kept in the view's tag for later reuse.
        if (convertView == null) {
            item = inflater.inflate(R.layout.item_product_images_video_layout, parent, false);
            holder = new ViewHolder(item);
            item.setTag(holder);
        } else {
            item = convertView;
            holder = (ViewHolder) item.getTag();
        }

        final RespProductDetailsComments.MerchanItemEntity entity = getItem(position);
        ImageLoader.loadGridItem(entity.url, holder.itemProductImage);
        // Visibility is set on every bind because a reused row may still show the icon from its
        // previous item; type 1 and any other value hide it.
        if (entity.carouselFileType == 1) {
            holder.ivPlay.setVisibility(View.GONE);
        } else if (entity.carouselFileType == 2) {
            holder.ivPlay.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlay.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind so it captures this row's entity; with an empty
        // videoUrl a tap does nothing.
        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(entity.videoUrl)) {
                    PictureSelectUtil.video(AppContext.getApp().getcurrentActivity(), entity.videoUrl);
                }
            }
        });

        holder.itemProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity.
                GalleryActivity.gotoActivity((Activity) mContext, urlList, position, tag);
            }
        });
        return item;
    }

    /**
     * Inner, not static, class; its fields are filled by the generated
     * ImageVideoAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder {
        @BindView(R.id.item_product_image)
        SimpleDraweeView itemProductImage;
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
