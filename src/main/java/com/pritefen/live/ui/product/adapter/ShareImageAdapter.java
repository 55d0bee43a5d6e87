/*
 * Shows product share image URLs, one per cell. Each cell loads its image and, when tapped, opens
 * GalleryActivity with the full URL list, the tapped position and the tag string. It also shows or
 * hides an overlay according to the audit status fixed at construction.
 */
package com.pritefen.live.ui.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * 功能描述：商品分享 - 图片列表
 */
public class ShareImageAdapter extends AbstractAdapter<String> {
    /**
     * Copy of the URLs passed to GalleryActivity; only initData fills it, not the constructor.
     */
    public List<String> all=new ArrayList<>();

    /**
     * Fixed per adapter, so every cell gets the same overlay state.
     */
    private int auditStatus;//审核状态
    /**
     * The constructor's imgString, passed unchanged to GalleryActivity.
     */
    private String tag;


    public ShareImageAdapter(Context context, List<String> dataList,String imgString,int auditStatus) {
        super(context, dataList);

        tag = imgString;

        this.auditStatus=auditStatus;
    }

    /**
     * Refills all before calling update, so the gallery list and the shown items match. Any
     * exception, including a null dataList failing in addAll, is logged and swallowed.
     */
    public void initData(List<String> dataList){
        try {
            all.clear();
            all.addAll(dataList);
            update(dataList);
        }catch (Exception e){
            Logger.exception(e);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_share_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each item is an image URL string.
        ImageLoader.loadProductDetailsItem(getItem(position), holder.mImage);


        // The listener is replaced on every bind, so a recycled cell opens the gallery at its
        // current position.
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity, or this cast throws on click.
                GalleryActivity.gotoActivity((Activity) mContext,all, position, tag);
            }
        });

        // 3 shows mIvLayer and 1 or 2 hide it. 0 and any unlisted value leave the visibility as
        // the layout or a previous bind set it.
        switch (auditStatus){
            case 0://0:未审核
                break;
            case 1://1:审核通过
                holder.mIvLayer.setVisibility(View.GONE);
                break;
            case 2://2:审核未过
                holder.mIvLayer.setVisibility(View.GONE);
                break;
            case 3://3:审核中
                holder.mIvLayer.setVisibility(View.VISIBLE);
                break;
        }

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.item_product_image)
        SimpleDraweeView mImage;
        @BindView(R.id.item_count_tv)
        TextView mCountText;
        @BindView(R.id.item_count_layout)
        RelativeLayout mItemCountLayout;
        @BindView(R.id.mIvLayer)
        ImageView mIvLayer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
