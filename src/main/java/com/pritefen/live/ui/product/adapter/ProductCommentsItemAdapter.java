/*
 * Shows one product comment per row: avatar, nickname, date, text, star rating and a grid of its
 * media. Each new row gets a holder that creates its own ImageVideoAdapter for the grid, tagged
 * with a string resource. On every bind, the grid's column count and size follow the number of
 * media items. The grid adapter is then refilled through initData, which also rebuilds the url
 * list its gallery taps use.
 */
package com.pritefen.live.ui.product.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;

import java.util.List;

/**
 * 评论适配器
 */

public class ProductCommentsItemAdapter extends AbstractAdapter<RespProductDetailsComments.CommentsEntity> {

    /**
     * The same context given to the superclass; the inner ViewHolder reads it to build its
     * ImageVideoAdapter.
     */
    private Context mContext;

    public ProductCommentsItemAdapter(Context context, List<RespProductDetailsComments.CommentsEntity> all) {
        super(context, all);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View item = null;
        if (convertView == null) {
            // Read only for new rows, because the tag is fixed into the holder's grid adapter for
            // the row's lifetime.
            String tag = YHDXUtils.getResString(R.string.track_goodsdetails_donwloadshare_click_name);
            item = inflater.inflate(R.layout.item_product_details_comments_layout, parent, false);
            holder = new ViewHolder(item, tag);
            item.setTag(holder);
        } else {
            item = convertView;
            holder = (ViewHolder) item.getTag();
        }

        final RespProductDetailsComments.CommentsEntity entity = getItem(position);
        // shareOrderFileInfos must not be null here, or size() throws.
        int size_grid = entity.shareOrderFileInfos.size();
        int width = -1;
        int height = -1;
        // Example: 1 item gives one 231dp square column; 4 items give 2 columns, 218dp square; 5
        // items give 3 columns, 331dp wide and 218dp tall (two rows); 0 or 2 items give 3 columns,
        // 105dp tall.
        if (size_grid == 1) {
            holder.myGridView.setNumColumns(1);
            width = YHDXUtils.dip2px(231.0f);
            height = YHDXUtils.dip2px(231.0f);
        } else if (size_grid == 4) {
            width = YHDXUtils.dip2px(218.0f);
            height = YHDXUtils.dip2px(218.0f);
            holder.myGridView.setNumColumns(2);
        } else {
            width = YHDXUtils.dip2px(331.0f);
            if (size_grid <= 3) {
                height = YHDXUtils.dip2px(105.0f);
            } else if (size_grid > 3 && size_grid <= 6) {
                height = YHDXUtils.dip2px(218.0f);
            } else if (size_grid > 6 && size_grid <= 9) {
                height = YHDXUtils.dip2px(331.0f);
            } else if (size_grid > 9) {
                height = YHDXUtils.dip2px(331.0f);
            }
            holder.myGridView.setNumColumns(3);
        }
        // Every branch above sets both values, so the layout params are always updated.
        if (width != -1 && height != -1) {
            ViewGroup.LayoutParams params = holder.myGridView.getLayoutParams();
            params.width = width;
            params.height = height;
            holder.myGridView.setLayoutParams(params);
        }

        // Empty values clear the view, so a reused row does not keep what its previous comment
        // showed.
        if (!TextUtils.isEmpty(entity.avatar)) {
            ImageLoader.loadAvatar(entity.avatar, holder.ivProductOrderShareAvatar);
        } else {
            holder.ivProductOrderShareAvatar.setImageURI((Uri) null);
        }
        if (!TextUtils.isEmpty(entity.nickname)) {
            holder.tvProductOrderShareName.setText(entity.nickname);
        } else {
            holder.tvProductOrderShareName.setText("");
        }
        if (!TextUtils.isEmpty(entity.commentDate)) {
            holder.tvProductOrderDate.setText(entity.commentDate);
        } else {
            holder.tvProductOrderDate.setText("");
        }
        if (!TextUtils.isEmpty(entity.content)) {
            holder.tvProductOrderShareIntro.setText(entity.content);
        } else {
            holder.tvProductOrderShareIntro.setText("");
        }
        // 添加评分显示
        if (!TextUtils.isEmpty(entity.commentGrade)) {
            // Float.valueOf throws NumberFormatException when commentGrade is not a number.
            holder.commentRatingbar.setRating(Float.valueOf(entity.commentGrade));
        } else {
            holder.commentRatingbar.setRating(0f);
        }

        //刷新GRidView
        holder.mImageVideoAdapter.initData(entity.shareOrderFileInfos);

        // The row is returned with its grid already rebound to this comment's media.
        return item;
    }

    /**
     * Inner class so it can use the adapter's mContext when creating the grid adapter.
     */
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
        @BindView(R.id.comment_ratingbar)
        RatingBar commentRatingbar;
        /**
         * Created once per row view and reused for every comment bound to that row.
         */
        ImageVideoAdapter mImageVideoAdapter;
        ViewHolder(View view, String tag) {
            ButterKnife.bind(this, view);
            // A null list goes to the superclass; the grid gets its items only when getView calls
            // initData.
            mImageVideoAdapter = new ImageVideoAdapter(mContext, null, tag);
            myGridView.setAdapter(mImageVideoAdapter);
            // Default column count; getView sets the real one on each bind.
            myGridView.setNumColumns(3);
        }
    }
}
