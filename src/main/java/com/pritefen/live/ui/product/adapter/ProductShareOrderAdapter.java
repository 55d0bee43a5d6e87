/*
 * Shows a product's share orders as list rows with avatar, nickname, date, description and a grid
 * of the order's images. getView creates or reuses a ViewHolder, then chooses the grid's size and
 * column count from the number of images. It then hands the images to the holder's
 * ShareImageAdapter. The avatar and all three texts are reset on every bind, so a recycled row
 * never keeps another entry's content.
 */
package com.pritefen.live.ui.product.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;

import java.util.List;

/**
 * 商品晒单列表
 */

public class ProductShareOrderAdapter extends AbstractAdapter<RespProductShareEntity.ProductShareEntity> {
    public ProductShareOrderAdapter(Context context, List<RespProductShareEntity.ProductShareEntity> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            String trackString = YHDXUtils.getResString(R.string.track_goodsdetails_donwloadshare_click_name);
            convertView = inflater.inflate(R.layout.item_product_order_to_share, parent, false);
            viewHolder = new ViewHolder(convertView, trackString);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RespProductShareEntity.ProductShareEntity item = getItem(position);
        // A null images list throws here. An empty list falls into the three-column branch with a
        // count of 0, which gives a 331dp by 105dp grid.
        int count = item.shareorder.images.size();
        // -1 means no size has been chosen yet. Every branch below sets both values, so the grid's
        // layout params are updated on every bind.
        int width = -1;
        int height = -1;
        // A single image gets one column in a 231dp square.
        if (count == 1) {
            viewHolder.myGridView.setNumColumns(1);
            width = YHDXUtils.dip2px(231);
            height = YHDXUtils.dip2px(231);
        } else {
            // Four images use two columns in a 218dp square, which gives two rows of two instead
            // of three plus one.
            if (count == 4) {
                width = YHDXUtils.dip2px(218);
                height = YHDXUtils.dip2px(218);
                viewHolder.myGridView.setNumColumns(2);
            } else {
                // All other counts use three columns 331dp wide, with height following the number
                // of rows. For example, 5 images make two rows at 218dp, 8 make three rows at
                // 331dp, and more than 9 stay at 331dp.
                width = YHDXUtils.dip2px(331);
                //横向上的图片数量 1-3  横向上的图片数量 4-6 横向上的图片数量 7-9
                if (count <= 3) {
                    height = YHDXUtils.dip2px(105);
                } else if (count > 3 && count <= 6) {
                    height = YHDXUtils.dip2px(218);
                } else if (count > 6 && count <= 9) {
                    height = YHDXUtils.dip2px(331);
                } else if (count > 9) {
                    height = YHDXUtils.dip2px(331);
                }
                viewHolder.myGridView.setNumColumns(3);
            }
        }

        if (width != -1 && height != -1) {
            // The existing params are edited and set back so the grid lays out again at the new
            // size, which relies on the inflated layout having given it params.
            ViewGroup.LayoutParams layoutParams = viewHolder.myGridView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            viewHolder.myGridView.setLayoutParams(layoutParams);
        }
        viewHolder.mShareImageAdapter.initData(item.shareorder.images);

        // An empty avatar clears the image with a null Uri, and the cast selects the Uri overload
        // of setImageURI.
        if (!TextUtils.isEmpty(item.user.avatar)) {
            ImageLoader.loadAvatar(item.user.avatar, viewHolder.ivProductOrderShareAvatar);
        } else {
            viewHolder.ivProductOrderShareAvatar.setImageURI((Uri) null);
        }

        // Each text is set even when it is empty, so a recycled row does not show the previous
        // entry's value.
        if (!TextUtils.isEmpty(item.user.nickname)) {
            viewHolder.tvProductOrderShareName.setText(item.user.nickname);
        } else {
            viewHolder.tvProductOrderShareName.setText("");
        }

        if (!TextUtils.isEmpty(item.shareorder.dateline)) {
            viewHolder.tvProductOrderDate.setText(item.shareorder.dateline);
        } else {
            viewHolder.tvProductOrderDate.setText("");
        }

        if (!TextUtils.isEmpty(item.shareorder.description)) {
            viewHolder.tvProductOrderShareIntro.setText(item.shareorder.description);
        } else {
            viewHolder.tvProductOrderShareIntro.setText("");
        }
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.iv_product_order_share_avatar)
        SimpleDraweeView ivProductOrderShareAvatar;
        @BindView(R.id.tv_product_order_share_name)
        TextView tvProductOrderShareName;
        @BindView(R.id.tv_product_order_date)
        TextView tvProductOrderDate;
        @BindView(R.id.tv_product_order_share_intro)
        TextView tvProductOrderShareIntro;
        @BindView(R.id.my_grid_view)
        MyGridView myGridView;
        @BindView(R.id.rl_Product_mid_detail)
        RelativeLayout rlProductMidDetail;

        ShareImageAdapter mShareImageAdapter;

        /**
         * The holder starts its grid at three columns with an empty ShareImageAdapter, and getView
         * resets the column count on every bind.
         */
        ViewHolder(View convertView, String trackString) {
            ButterKnife.bind(this, convertView);
            mShareImageAdapter = new ShareImageAdapter(mContext, null, trackString, -1);
            myGridView.setAdapter(mShareImageAdapter);
            myGridView.setNumColumns(3);
        }
    }
}
