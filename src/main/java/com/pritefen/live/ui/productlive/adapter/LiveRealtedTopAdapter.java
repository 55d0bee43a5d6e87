/*
 * Binds rows of a related-product list in which the first row is styled as the current product and
 * the other rows get a numbered badge and a pin button. Each bind sets the cover, abbreviated
 * title, member price and tags. It then decides the position badge, a status view shown only on
 * the first row, the sold-out or off-shelf overlay, the live-price flag and the pin button's look
 * from isStick. No click listener is attached to the pin button here.
 */
package com.pritefen.live.ui.productlive.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.im.view.ImRelatedProductStatusView;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.ui.productlive.bean.RespProductRelatedEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class LiveRealtedTopAdapter extends BaseQuickAdapter<RespProductRelatedEntity.merchandiseItem, BaseViewHolder> {


    public LiveRealtedTopAdapter(int layoutResId, List<RespProductRelatedEntity.merchandiseItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespProductRelatedEntity.merchandiseItem item, int position) {
        RelativeLayout rootView = baseViewHolder.getView(R.id.rl_root);
        SimpleDraweeView imageCvr = baseViewHolder.getView(R.id.iv_cover_img);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_normal_price);
        TextView tvPosition = baseViewHolder.getView(R.id.tv_position);
        TextView tvSoldOut = baseViewHolder.getView(R.id.tv_sold_out);
        TextView tvTopAction = baseViewHolder.getView(R.id.tv_top_action);
        RelativeLayout rlSoldOut = baseViewHolder.getView(R.id.rl_sold_out);
        ImRelatedProductStatusView mViewStatu = baseViewHolder.getView(R.id.view_status);
        SimpleDraweeView ivLable = baseViewHolder.getView(R.id.ivLable);
        ImageView livePriceFlag = baseViewHolder.getView(R.id.iv_live_flag);

        ImageLoader.loadCarouselItemXyCircle(item.coverImage, imageCvr, YHDXUtils.dip2px(3), YHDXUtils.dip2px(3), YHDXUtils.dip2px(3), YHDXUtils.dip2px(3));
        // An empty abbreviation leaves the title view's text as it was.
        if (!TextUtils.isEmpty(item.abbreviation)){
            tvTitle.setText(item.abbreviation);
        }
        // Only position 0 passes this test. That row shows localPos when it is above 1 (localPos 5
        // gives "5") and "1" otherwise. It also gets the highlighted background and the status
        // view with type 102, and its pin button is hidden.
        if (position+1==1){
            if (item.localPos>1){
                tvPosition.setText(""+item.localPos);
            }else{
                tvPosition.setText("1");
            }
            rootView.setBackground(mContext.getResources().getDrawable(R.drawable.item_live_product_bg));
            tvPosition.setBackground(mContext.getResources().getDrawable(R.drawable.product_left_top_bg_1));
            mViewStatu.setVisibility(View.VISIBLE);
            mViewStatu.setStatuType(102);
            tvTopAction.setVisibility(View.GONE);
        }else{
            mViewStatu.setVisibility(View.GONE);
            tvTopAction.setVisibility(View.VISIBLE);
            // Other rows show their adapter position unchanged, so position 3 reads "3". Numbering
            // therefore runs from 1 right after the first row.
            tvPosition.setText(""+(position+1-1));
            tvPosition.setBackground(mContext.getResources().getDrawable(R.drawable.product_left_num_bg_1));
            rootView.setBackground(null);
        }
        // With an empty vipPrice, the price view keeps its previous visibility and text.
        if (!TextUtils.isEmpty(item.vipPrice)){
            tvPrice.setVisibility(View.VISIBLE);
            YHDXUtils.setSpannableStr(tvPrice,item.vipPrice,13);
        }
        HomeTagsManagerView tagsView = baseViewHolder.getView(R.id.ll_label);
        tagsView.setData(item.isPromotion,null, ivLable, item.labelImage, item.labelText);

        // The sold-out overlay starts hidden and is only shown from here when promote_info exists.
        // A soldOut of 1 shows it; any other value hides it.
        rlSoldOut.setVisibility(View.GONE);
        // shoLivewNone receives the promote status and soldOut to fill the overlay text. The
        // overlay itself is shown only when soldOut is 1.
        if (item.promote_info!=null){
            HomeUtils.getInstance().shoLivewNone(tvSoldOut,item.promote_info.status,item.soldOut);
            if (item.soldOut == 1){
                rlSoldOut.setVisibility(View.VISIBLE);
            }else{
                rlSoldOut.setVisibility(View.GONE);
            }
        }
        // This runs after the promote check, so an item with onSale 0 always ends with the overlay
        // visible and the off-shelf text written last, even when soldOut is 1 or promote_info is
        // null.
        if (item.onSale == 0) {
            HomeUtils.getInstance().showOffShelve(tvSoldOut,item.onSale);
            if (item.onSale == 0) {
                rlSoldOut.setVisibility(View.VISIBLE);
            }else{
                rlSoldOut.setVisibility(View.GONE);
            }
        }
        if (item.allowActivityPrice==1){
            livePriceFlag.setVisibility(View.VISIBLE);
        }else{
            livePriceFlag.setVisibility(View.GONE);
        }
        // An isStick of 1 gives the muted background, grey text and the pinned label. Any other
        // value gives white text and the pin label on the top-status background.
        if (item.isStick == 1){
            tvTopAction.setBackground(mContext.getResources().getDrawable(R.drawable.product_action_un_bg));
            tvTopAction.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvTopAction.setText("已置顶");
        }else{
            tvTopAction.setBackground(mContext.getResources().getDrawable(R.drawable.product_top_status));
            tvTopAction.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            tvTopAction.setText("置顶");
        }
    }
}
