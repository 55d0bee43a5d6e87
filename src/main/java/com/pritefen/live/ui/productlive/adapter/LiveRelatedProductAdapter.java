/*
 * Binds rows of a related-product list, with the first row styled as the current product. Besides
 * the cover, title, member price, tags and sold-out or off-shelf state, a row may show a button
 * whose tap publishes a LiveShowExplainMsg carrying the parsed playMisTiming and merchandiseId.
 * That button needs isRecord set through setRecord, a parseable playMisTiming and isShowRecord
 * false. setRecord does not refresh the list, so it affects only rows bound after the call.
 */
package com.pritefen.live.ui.productlive.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.LiveShowExplainMsg;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.im.view.ImRelatedProductStatusView;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.ui.productlive.bean.RespProductRelatedEntity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class LiveRelatedProductAdapter extends BaseQuickAdapter<RespProductRelatedEntity.merchandiseItem, BaseViewHolder> {
    /**
     * Stays false until setRecord(true). While it is false, the video button stays hidden and the
     * sold-out overlay is left as the sale checks set it.
     */
    private boolean isRecord = false;

    public LiveRelatedProductAdapter(int layoutResId, List<RespProductRelatedEntity.merchandiseItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RespProductRelatedEntity.merchandiseItem item, int position) {
        productInfo(baseViewHolder,item, position);
    }


    public void setRecord(boolean isRecord) {
        this.isRecord = isRecord;
    }

    private void productInfo(BaseViewHolder baseViewHolder, RespProductRelatedEntity.merchandiseItem item, int pos) {
        RelativeLayout rootView = baseViewHolder.getView(R.id.rl_root);
        SimpleDraweeView imageCvr = baseViewHolder.getView(R.id.iv_cover_img);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_normal_price);
        TextView tvPosition = baseViewHolder.getView(R.id.tv_position);
        TextView tvSoldOut = baseViewHolder.getView(R.id.tv_sold_out);
        RelativeLayout rlSoldOut = baseViewHolder.getView(R.id.rl_sold_out);
        ImRelatedProductStatusView mViewStatu = baseViewHolder.getView(R.id.view_status);
        LinearLayout llGotoVideoPos = baseViewHolder.getView(R.id.ll_goto_video_pos);
        ImageView livePriceFlag = baseViewHolder.getView(R.id.live_price_flag);
        SimpleDraweeView ivLable = baseViewHolder.getView(R.id.iv_label);

        ImageLoader.loadCarouselItemXyCircle(item.coverImage, imageCvr, YHDXUtils.dip2px(3), YHDXUtils.dip2px(3), YHDXUtils.dip2px(3), YHDXUtils.dip2px(3));
        if (!TextUtils.isEmpty(item.abbreviation)){
            // The title goes through HomeUtils.setTitle together with merchandiseType. An empty
            // abbreviation skips this and leaves the view's old text.
            HomeUtils.getInstance().setTitle(item.abbreviation,"",item.merchandiseType,tvTitle);
        }
        // Only position 0 gets the localPos badge ("1" when localPos is 1 or less), the
        // highlighted background and the status view with type 101.
        if (pos+1==1){
            if (item.localPos>1){
                tvPosition.setText(""+item.localPos);
            }else{
                tvPosition.setText("1");
            }
            rootView.setBackground(mContext.getResources().getDrawable(R.drawable.item_live_product_bg));
            tvPosition.setBackground(mContext.getResources().getDrawable(R.drawable.product_left_top_bg_1));
            mViewStatu.setVisibility(View.VISIBLE);
            mViewStatu.setStatuType(101);
        }else{
            mViewStatu.setVisibility(View.GONE);
            // Later rows show the raw adapter position, so position 2 reads "2".
            tvPosition.setText(""+(pos+1-1));
            tvPosition.setBackground(mContext.getResources().getDrawable(R.drawable.product_left_num_bg_1));
            rootView.setBackground(null);
        }
        if (!TextUtils.isEmpty(item.vipPrice)){
            tvPrice.setVisibility(View.VISIBLE);
            YHDXUtils.setSpannableStr(tvPrice,item.vipPrice,13);
        }
        HomeTagsManagerView tagsView = baseViewHolder.getView(R.id.ll_label);
        tagsView.setData(item.isPromotion,null,ivLable, item.labelImage,item.labelText);
        // The overlay is not reset before this point. With no promote_info and onSale other than
        // 0, it keeps its visibility from the view's previous bind unless isRecord hides it below.
        if (item.promote_info!=null){
            HomeUtils.getInstance().shoLivewNone(tvSoldOut,item.promote_info.status,item.soldOut);
            if (item.soldOut == 1){
                rlSoldOut.setVisibility(View.VISIBLE);
            }else{
                rlSoldOut.setVisibility(View.GONE);
            }
        }
        // This is checked after the promote info, so onSale 0 ends with the overlay shown and the
        // off-shelf text, whatever soldOut is.
        if (item.onSale == 0) {
            HomeUtils.getInstance().showOffShelve(tvSoldOut,item.onSale);
            if (item.onSale == 0) {
                rlSoldOut.setVisibility(View.VISIBLE);
            }else{
                rlSoldOut.setVisibility(View.GONE);
            }
        }
        try{
            // First pass: the button shows only in record mode, and only when playMisTiming is
            // non-empty and parses to something other than -1. Text such as "abc" throws
            // NumberFormatException, which lands in the catch and hides the button.
            if (!TextUtils.isEmpty(item.playMisTiming)&& Long.valueOf(item.playMisTiming)!=-1&&isRecord){
                llGotoVideoPos.setVisibility(View.VISIBLE);
            }else{
                llGotoVideoPos.setVisibility(View.GONE);
            }
        }catch (Exception e){
            llGotoVideoPos.setVisibility(View.GONE);
        }
        // Second pass: isShowRecord always hides the button. Otherwise a value above -1 may show
        // it, and only text that fails to parse hides it, so "-2" keeps the visibility set above.
        try{
            if (item.isShowRecord){
                llGotoVideoPos.setVisibility(View.GONE);
            }else{
                if (!TextUtils.isEmpty(item.playMisTiming)&& Long.valueOf(item.playMisTiming)>-1&&isRecord){
                    llGotoVideoPos.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            llGotoVideoPos.setVisibility(View.GONE);
        }
        // The timing is parsed again on each tap. If parsing fails, no message is published and
        // the exception is dropped.
        llGotoVideoPos.setOnClickListener((view)->{
            try{
                new LiveShowExplainMsg(Long.valueOf(item.playMisTiming), item.merchandiseId).publish();
            }catch(Exception e){

            }
        });

        // In record mode the overlay is hidden last, overriding both sale checks above.
        if (isRecord){
            rlSoldOut.setVisibility(View.GONE);
        }
        // An allowActivityPrice of 1 shows the live-price flag, and any other value hides it.
        if (item.allowActivityPrice==1){
            livePriceFlag.setVisibility(View.VISIBLE);
        }else{
            livePriceFlag.setVisibility(View.GONE);
        }
    }

}
