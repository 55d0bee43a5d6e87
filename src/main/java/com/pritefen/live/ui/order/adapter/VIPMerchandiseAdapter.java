/*
 * Shows a mixed list of VIP entries: an entry with a non-empty url becomes a full-width image row,
 * and any other entry becomes a selectable spec row with a name, a price and a selection icon.
 * getItemViewType picks the row kind, and getView inflates and fills the matching holder. A tap on
 * a spec row calls setSelect, which marks that entry alone as selected in the adapter's data list
 * and redraws. getData reads the selected entry back. Image rows are sized by the same
 * aspect-ratio logic as OrderVIPImageAdapter.setControllerListener.
 */
package com.pritefen.live.ui.order.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.entity.ItemVIPEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class VIPMerchandiseAdapter extends AbstractAdapter<ItemVIPEntity> {

    private OrderVIPImageAdapter mOrderVIPImageAdapter;
    private OrderSpecificationAdapter mOrderSpecificationAdapter;

    public VIPMerchandiseAdapter(Context cxt, List<ItemVIPEntity> list){
        super(cxt, list);
    }

    // 0: image row, 1: selectable spec row
    @Override
    public int getItemViewType(int position) {
        // An entry counts as an image row whenever url has text, even if it also carries
        // intgMerchTypeList.
        ItemVIPEntity itemVIPEntity = getItem(position);
        if (!TextUtils.isEmpty(itemVIPEntity.url)) {
            return 0;
        }
        return 1;
    }

    /**
     * Must match the two values getItemViewType returns so the list keeps a separate recycling
     * pool for each row kind.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup root) {
        ViewHolderImage holderImage = null;
        ViewHolder holder = null;

        int type = getItemViewType(position);
        switch (type) {
            case 0:
                convertView = inflater.inflate(R.layout.item_vip_loop_layout, root, false);
                holderImage = new ViewHolderImage(convertView);
                convertView.setTag(holderImage);
                break;
            case 1:
                convertView = inflater.inflate(R.layout.item_vip_select, root, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                break;
        }

        ItemVIPEntity item = getItem(position);

        switch (type) {
            case 0:
                if (!TextUtils.isEmpty(item.url)) {
                    setControllerListener(holderImage.ivLoop, item.url, YHDXUtils.m_widthPixels);
                }
                break;
            case 1:
                // A spec row needs intgMerchTypeList set, since every entry without a url reaches
                // this branch and reads it.
                holder.tvName.setText(item.intgMerchTypeList.content);
                holder.tvPrice.setText(item.intgMerchTypeList.price);
                // The icon and the background both follow the select flag that setSelect
                // maintains.
                if (item.intgMerchTypeList.select) {
                    holder.ivIcon.setImageResource(R.drawable.vip_spec_s);
                    holder.llSelect.setBackgroundResource(R.drawable.vip_select_press_selector);
                } else {
                    holder.ivIcon.setImageResource(R.drawable.vip_spec_n);
                    holder.llSelect.setBackgroundResource(R.drawable.vip_select_common_selector);
                }
                // The bottom line shows only under the last row of the whole list; with 4 entries,
                // only position 3 shows it.
                if (position == getCount() - 1) {
                    holder.viewBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.viewBottom.setVisibility(View.GONE);
                }
                // The listener captures this row's position, so a tap selects exactly this entry
                // through setSelect.
                holder.llSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelect(position);
                    }
                });
                break;
        }


        return convertView;
    }


    /**
     * Sets select to true on the entry at position and to false on every other entry that has
     * intgMerchTypeList, then redraws; entries without it are skipped. For example, entries
     * [image, specA, specB] with position 2 leave specA false and specB true. A position that
     * matches no index clears every selection.
     */
    public void setSelect(int position) {
        for (int i = 0; i < dataSetReference.size(); i++) {
            ItemVIPEntity itemVIPEntity = getItem(i);
            if (itemVIPEntity.intgMerchTypeList != null) {
                if (i == position) {
                    itemVIPEntity.intgMerchTypeList.select = true;
                } else {
                    itemVIPEntity.intgMerchTypeList.select = false;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the first entry whose intgMerchTypeList is marked selected, or null when none is.
     * After setSelect, at most one entry is marked.
     */
    public ItemVIPEntity getData() {

        for (ItemVIPEntity itemVIPEntity : dataSetReference) {
            if (itemVIPEntity.intgMerchTypeList !=null) {
                if (itemVIPEntity.intgMerchTypeList.select) {
                    return itemVIPEntity;
                }
            }
        }
        return null;
    }


    /**
     * Holder for image rows; ButterKnife fills ivLoop from the inflated item_vip_loop_layout.
     */
    static class ViewHolderImage {

        @BindView(R.id.ivLoop)
        SimpleDraweeView ivLoop;

        ViewHolderImage(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for spec rows; ButterKnife fills all five fields, with viewBottom taken from
     * R.id.viewLine.
     */
    static class ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.llSelect)
        LinearLayout llSelect;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.viewLine)
        View viewBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Loads url into simpleDraweeView through Fresco. On the final image it resizes the view to
     * imageWidth wide, keeping the image's aspect ratio. It reads the view's layout params up
     * front, so the view must already have them.
     */
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String url, final int imageWidth) {

        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();

        BaseControllerListener mController = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }

                // scale the height to keep the image's aspect ratio at the given width
                int width = imageWidth;
                // For example, a 400x300 image at imageWidth 1080 gives 300*1080/400 = 810,
                // truncated toward zero.
                int height = (int) ((float) (imageInfo.getHeight() * width) / imageInfo.getWidth());
                layoutParams.width = width;
                layoutParams.height = height;
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        // The request URI comes from the string ImageLoaderConfig.loadCarouselItemStyless returns
        // for url.
        Uri uri = Uri.parse(ImageLoaderConfig.loadCarouselItemStyless(url));

        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(mController)
                .setUri(uri)
                .build();

        simpleDraweeView.setController(draweeController);
    }
}
