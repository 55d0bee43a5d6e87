/*
 * Binds a ranked list of products from a finished live session, showing each product's cover
 * image, name, ranking badge, sales figure and quantity. The badge number and style come from the
 * adapter position, so the data list must already be in ranking order. Each text field is hidden
 * when its value is empty.
 */
package com.pritefen.live.ui.live.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespLiveRoomCloseInfoEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class LiveFinishProductRankingAdapter extends BaseQuickAdapter<RespLiveRoomCloseInfoEntity.LiveProductEntity, BaseViewHolder> {

    public LiveFinishProductRankingAdapter(int layoutResId, List<RespLiveRoomCloseInfoEntity.LiveProductEntity> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, RespLiveRoomCloseInfoEntity.LiveProductEntity item, int position) {

        SimpleDraweeView liveImg = (SimpleDraweeView) helper.getView(R.id.discover_live_item_sdv);
        // Loads the cover into a 53 by 53 view with 4dp rounded corners, falling back to
        // default_product_home.
        ImageLoader.loadRoundImageView(item.coverImage, liveImg, YHDXUtils.dip2px(4),"!w300p",R.drawable.default_product_home,53,53);

        TextView tv_right_title = (TextView) helper.getView(R.id.discover_live_item_right_title);
        if(!TextUtils.isEmpty(item.abbreviation)) {
            tv_right_title.setText(item.abbreviation);
            tv_right_title.setVisibility(View.VISIBLE);
        }else {
            tv_right_title.setVisibility(View.GONE);
        }

        TextView tv_left_top_num = (TextView) helper.getView(R.id.discover_live_item_left_top_tv);
        // The rank shown is one-based: position 0 shows 1 and position 5 shows 6.
        tv_left_top_num.setText(position+1 + "");
        // The first three ranks each get their own badge drawable, and every later rank shares
        // live_ranking_4. Adapter positions are never negative, so the last branch catches all
        // remaining rows.
        if (position == 0){
            tv_left_top_num.setBackgroundResource(R.drawable.live_ranking_1);
        }else if (position == 1){
            tv_left_top_num.setBackgroundResource(R.drawable.live_ranking_2);
        }else if (position == 2){
            tv_left_top_num.setBackgroundResource(R.drawable.live_ranking_3);
        }else if (position >= 3){
            tv_left_top_num.setBackgroundResource(R.drawable.live_ranking_4);
        }

        TextView tv_bottom_num = (TextView) helper.getView(R.id.discover_live_item_right_bottom_num);
        if(!TextUtils.isEmpty(item.sales)) {
            // Formats sales into the share_prices resource and enlarges only its first character
            // to 12dp.
            SpannableString string = new SpannableString(YHDXUtils.getFormatResString(R.string.share_prices, item.sales));
            AbsoluteSizeSpan sp4 = new AbsoluteSizeSpan(12,true);
            string.setSpan(sp4, 0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_bottom_num.setText(string);
            tv_bottom_num.setVisibility(View.VISIBLE);
        }else {
            tv_bottom_num.setVisibility(View.GONE);
        }

        TextView tv_num_unit = (TextView) helper.getView(R.id.discover_live_item_right_bottom_num_unit);
        if(!TextUtils.isEmpty(item.quantity)) {
            // Appends a unit character to the quantity, so quantity 3 shows 3 followed by that
            // unit.
            tv_num_unit.setText(item.quantity + "件");
            tv_num_unit.setVisibility(View.VISIBLE);
        }else {
            tv_num_unit.setVisibility(View.GONE);
        }
    }
}
