/*
 * Fills list rows that each show a material post for a product: an avatar, nickname, date, message
 * text and a grid of images. getView inflates a row once, stores a ViewHolder as its tag, and
 * reuses that holder when the row is recycled. Each call then resizes the image grid to the image
 * count, writes the text fields and hands the image list to the holder's own grid adapter. Because
 * rows are recycled, every per-row setting, including the grid's column count and size, is written
 * again on each call.
 */
package com.pritefen.live.ui.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyGridView;

import java.util.List;

public class ProductDetailMaterialAdapter extends AbstractAdapter<RespProductDetailMaterialEntity.ProductDetailMaterialEntity>{


    public ProductDetailMaterialAdapter(Context context, List<RespProductDetailMaterialEntity.ProductDetailMaterialEntity> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            // The resource string is read only when a new row is built, and it goes into that
            // row's ShareImageAdapter. Recycled rows keep the string they were created with.
            String string = YHDXUtils.getResString(R.string.track_goodsdetails_savematerial_click_name);
            // Inflating with parent and false takes layout params from the list without attaching
            // the row; the list attaches the returned view itself.
            convertView = inflater.inflate(R.layout.item_product_detail_material_layout, parent, false);
            holder = new ViewHolder(convertView,string);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // -1 marks a dimension that has not been chosen yet. The branches below set both
        // dimensions for every image count.
        int layoutWight = -1;
        int layoutHeight = -1;
        RespProductDetailMaterialEntity.ProductDetailMaterialEntity entity = getItem(position);
        // entity.images must be non-null, since its size is read directly. That size picks the
        // grid shape.
        int size = entity.images.size();
        // Grid shape by image count: 1 image gives 1 column at 231dp square, and exactly 4 images
        // give 2 columns at 218dp square. Any other count uses 3 columns, 331dp wide.
        if (size ==1){
            holder.seekImgGrid.setNumColumns(1);
            layoutWight=YHDXUtils.dip2px(231);
            layoutHeight=YHDXUtils.dip2px(231);
        }else if(size==4){
            layoutWight=YHDXUtils.dip2px(218);
            layoutHeight=YHDXUtils.dip2px(218);
            holder.seekImgGrid.setNumColumns(2);
        }else{
            // Height grows with rows of three. Up to 3 images (0 included) take 105dp, 5 or 6 take
            // 218dp, and 7 or more take 331dp, so counts above 9 stay at the three-row height.
            // Example: 8 images give 3 columns at 331dp by 331dp.
            layoutWight=YHDXUtils.dip2px(331);
            if (size <= 3) {
                holder.seekImgGrid.setNumColumns(3);
                layoutHeight=YHDXUtils.dip2px(105);
            } else if (size > 3 && size <= 6) {
                holder.seekImgGrid.setNumColumns(3);
                layoutHeight=YHDXUtils.dip2px(218);
            } else if (size > 6 && size <= 9) {
                 holder.seekImgGrid.setNumColumns(3);
                layoutHeight=YHDXUtils.dip2px(331);
            } else if (size > 9) {
                holder.seekImgGrid.setNumColumns(3);
                layoutHeight=YHDXUtils.dip2px(331);
            }
        }
        // Writes the chosen pixel sizes into the grid's existing layout params and sets them back,
        // so the grid is laid out at the new size. The params object is reused, not replaced.
        if (layoutWight!=-1&&layoutHeight!=-1){
            ViewGroup.LayoutParams layoutParams = holder.seekImgGrid.getLayoutParams();
            layoutParams.width=layoutWight;
            layoutParams.height=layoutHeight;
            holder.seekImgGrid.setLayoutParams(layoutParams);
        }

        ImageLoader.loadAvatar(entity.avatar,holder.seekAvatorIv);
        // Text is set for non-empty values. A null or empty value clears the view's current
        // text.
        if (!TextUtils.isEmpty(entity.nickname)){
            holder.seekNicknameTv.setText(entity.nickname);
        } else {
            holder.seekNicknameTv.setText("");
        }
        if (!TextUtils.isEmpty(entity.storyDate)){
            holder.seekDateTv.setText(entity.storyDate);
        } else {
            holder.seekDateTv.setText("");
        }
        if (!TextUtils.isEmpty(entity.storyContent)){
            holder.seekMessageTv.setText(entity.storyContent);
        } else {
            holder.seekMessageTv.setText("");
        }
        // Gives this row's images to the holder's grid adapter, which the ViewHolder constructor
        // attached to seekImgGrid.
        holder.mShareImageAdapter.initData(entity.images);

        holder.seekOptionFavoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.seekOptionTransmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    /**
     * Non-static, so its constructor can pass the adapter's mContext to the ShareImageAdapter it
     * creates.
     */
    public class ViewHolder {
        @BindView(R.id.select_banner_tv)
        TextView selectBannerTv;
        @BindView(R.id.seek_create_hint_tv)
        TextView seekCreateHintTv;
        @BindView(R.id.seek_textimg_banner)
        LinearLayout seekTextimgBanner;
        @BindView(R.id.seek_avator_iv)
        SimpleDraweeView seekAvatorIv;
        @BindView(R.id.seek_date_tv)
        TextView seekDateTv;
        @BindView(R.id.seek_message_tv)
        TextView seekMessageTv;
        @BindView(R.id.seek_nickname_tv)
        TextView seekNicknameTv;
        @BindView(R.id.seek_favorite_time_tv)
        TextView seekFavoriteTimeTv;
        @BindView(R.id.seek_status_tv)
        TextView seekStatusTv;
        @BindView(R.id.material_clear_layout)
        LinearLayout materialClearLayout;
        @BindView(R.id.seek_status_layout)
        RelativeLayout seekStatusLayout;
        @BindView(R.id.seek_top_layout)
        LinearLayout seekTopLayout;
        @BindView(R.id.seek_img_grid)
        MyGridView seekImgGrid;
        @BindView(R.id.seek_video_iv)
        SimpleDraweeView seekVideoIv;
        @BindView(R.id.seek_video_layout)
        FrameLayout seekVideoLayout;
        @BindView(R.id.seek_type_content_layout)
        FrameLayout seekTypeContentLayout;
        @BindView(R.id.seek_layout_layout)
        LinearLayout seekLayoutLayout;
        @BindView(R.id.seek_product_img)
        SimpleDraweeView seekProductImg;
        @BindView(R.id.seek_product_tv)
        TextView seekProductTv;
        @BindView(R.id.seek_product_layout)
        LinearLayout seekProductLayout;
        @BindView(R.id.stockout_layout)
        RelativeLayout stockoutLayout;
        @BindView(R.id.favorite_iv)
        SimpleDraweeView favoriteIv;
        @BindView(R.id.favorite_count_tv)
        TextView favoriteCountTv;
        @BindView(R.id.seek_option_favorite_layout)
        LinearLayout seekOptionFavoriteLayout;
        @BindView(R.id.seek_option_transmit_iv)
        SimpleDraweeView seekOptionTransmitIv;
        @BindView(R.id.seek_option_transmit_text)
        TextView seekOptionTransmitText;
        @BindView(R.id.seek_option_transmit_layout)
        LinearLayout seekOptionTransmitLayout;
        @BindView(R.id.seek_option_share_layout)
        LinearLayout seekOptionShareLayout;
        @BindView(R.id.seek_option_layout)
        LinearLayout seekOptionLayout;
        @BindView(R.id.seek_details_layout)
        RelativeLayout seekDetailsLayout;
        @BindView(R.id.seek_textimg_layout)
        LinearLayout seekTextimgLayout;
        ShareImageAdapter mShareImageAdapter;
        /**
         * ButterKnife.bind must run first, because seekImgGrid is null until the binding assigns
         * it. The 3 columns set here are only a starting value, and getView overwrites it for
         * every item.
         */
        ViewHolder(View view,String string) {
            ButterKnife.bind(this, view);
            mShareImageAdapter = new ShareImageAdapter(mContext, null,string,-1);
            seekImgGrid.setAdapter(mShareImageAdapter);
            seekImgGrid.setNumColumns(3);

        }
    }
}
