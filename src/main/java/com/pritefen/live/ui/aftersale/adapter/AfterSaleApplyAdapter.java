/*
 * Feeds a list of after-sale pictures: entries with type 0 become picture rows with a thumbnail
 * and a delete icon, and any other type becomes the add-picture row with an icon and a title.
 * getView inflates a layout per row kind, stores its holder as a view tag keyed by R.id.picture or
 * R.id.add_picture, and reads it back when the list hands in a recycled row. from picks how
 * thumbnails load, the item's source decides whether the delete icon shows, delete taps go to the
 * registered listener and thumbnail taps open GalleryActivity.
 */
package com.pritefen.live.ui.aftersale.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.AfterSaleApplyEntity;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleApplyAdapter extends AbstractAdapter<AfterSaleApplyEntity> {

    /**
     * Optional; delete taps do nothing while it is null.
     */
    private OnItemDeleteListener itemDeleteListener;
    /**
     * Values returned by getItemViewType; they must stay within 0 to getViewTypeCount() - 1 for
     * the list's row recycling.
     */
    private final int PICTURE =0;
    private final int ADD_PICTURE =1;

    /**
     * Selects the thumbnail loader: 0 uses loadFileRoundImageView, 1 uses loadRoundImageView with
     * the "!/fw/240" suffix; with any other value fillViewHolder loads no image.
     */
    private int from;

    public AfterSaleApplyAdapter(Context context, List<AfterSaleApplyEntity> data,int from) {
        super(context, data);
        this.from=from;
    }

    @Override
    public int getItemViewType(int position) {
        AfterSaleApplyEntity item=getItem(position);
        // Only type 0 is a picture; every other value, not just 1, maps to the add row.
        if (item.type==0){
            return PICTURE;
        }
        return ADD_PICTURE;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder vh=null;
        AddViewHolder ah=null;
        // The list passes back only a row of the same view type, so the tag stored when that type
        // was inflated is present here.
        if (convertView != null) {
            switch (type) {
                case PICTURE:
                    vh = (ViewHolder) convertView.getTag(R.id.picture);
                    ah = (AddViewHolder) convertView.getTag(R.id.add_picture);
                    break;
                case ADD_PICTURE:
                    ah = (AddViewHolder) convertView.getTag(R.id.add_picture);
                    break;
                default:
                    break;
            }
        } else {
            switch (type) {
                case PICTURE:
                    convertView = inflater.inflate(R.layout.item_after_sale, parent, false);
                    vh = new ViewHolder(convertView);
                    convertView.setTag(R.id.picture, vh);
                    break;
                case ADD_PICTURE:
                    convertView = inflater.inflate(R.layout.item_add_after_sale, parent, false);
                    ah = new AddViewHolder(convertView);
                    convertView.setTag(R.id.add_picture, ah);
                    break;
                default:
                    break;
            }
        }

        switch (type) {
            case PICTURE:
                fillViewHolder(vh, position);
                break;
            case ADD_PICTURE:
                fillAddViewHolder(ah, position);
                break;
            default:
                break;
        }
        return convertView;
    }

    private void fillAddViewHolder(AddViewHolder ah, int position) {
        AfterSaleApplyEntity item=getItem(position);
        // The add row always shows the fixed add_photo_evaluate drawable; only its text comes from
        // the item.
        ImageLoader.loadImageRes(mContext,R.drawable.add_photo_evaluate,ah.imageView);
        ah.tvDesc.setText(StringUtils.getString(item.title));

    }

    private void fillViewHolder(ViewHolder vh, int position) {
        AfterSaleApplyEntity item = getItem(position);
        final String url = item.url;
        int source = item.source;

        if (from==0){
            ImageLoader.loadFileRoundImageView(url, vh.imageView, 4.0F,
                    R.drawable.img_avatar_default,111,111);
        }else if (from==1){
            ImageLoader.loadRoundImageView(url, vh.imageView,4.0F,"!/fw/240",
                    R.drawable.img_avatar_default,111,111);
        }

        // The delete icon shows only for source 0; every other source hides it.
        if (source==0){
            vh.ivDelete.setVisibility(View.VISIBLE);
        }else {
            vh.ivDelete.setVisibility(View.GONE);
        }

        // The listener is reattached on every bind so the captured position belongs to the row's
        // current item, not the one the row was first created for.
        vh.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemDeleteListener!=null){
                    itemDeleteListener.onItemDelete(position);
                }
            }
        });

        vh.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> images = new ArrayList<>();
                images.add(url);
                // Opens the gallery with just this picture at index 0; the cast requires the
                // adapter to be built with an Activity context.
                GalleryActivity.gotoActivity((Activity) mContext, images, 0, "售后");
            }
        });
    }

    public void setOnItemDeleteListener(OnItemDeleteListener itemDeleteListener) {
        this.itemDeleteListener = itemDeleteListener;
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching binding class.
     */
    class ViewHolder {

        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class AddViewHolder {

        @BindView(R.id.imageView)
        SimpleDraweeView imageView;
        @BindView(R.id.tv_desc)
        TextView tvDesc;


        AddViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the list position of the row whose delete icon was tapped.
     */
    public interface OnItemDeleteListener{
        void onItemDelete(int position);
    }
}
