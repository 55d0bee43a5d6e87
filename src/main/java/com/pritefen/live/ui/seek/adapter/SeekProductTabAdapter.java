/*
 * Binds seller merchandise entries into product cards in a load-more recycler list, and opens a
 * product's detail page when a card is tapped. onCreateViewHolderSuper inflates the card.
 * onBindViewHolderSuper fills the image, title and purchase count from mDataList, picks a status
 * overlay and attaches a click handler. The click logs a statistics event and then starts the
 * detail activity, both with the merchandise id. mContext must be an Activity, because the click
 * casts it to one.
 */
package com.pritefen.live.ui.seek.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.scrollableLayout.recyclerloadmore.RecyclerLoadMoreAdapater;

public class SeekProductTabAdapter extends RecyclerLoadMoreAdapater<RespSellerMerchandiseEntity.MerchandiseEntity> {
    private Context mContext;

    public SeekProductTabAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderSuper(ViewGroup parent, int viewType) {
            // Inflating against the parent without attaching lets the card take its layout params
            // from the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seek_product_layout, parent,false);
            RecyclerView.ViewHolder holder = new ViewHolder(view);
            return holder;

    }

    @Override
    public void onBindViewHolderSuper(RecyclerView.ViewHolder hol, int position) {
        // The entity is looked up by the holder's layout position, not by the position argument.
        final int pos = hol.getLayoutPosition();
        final RespSellerMerchandiseEntity.MerchandiseEntity entity = mDataList.get(pos);
        ViewHolder holder = (ViewHolder) hol;
        ImageLoader.loadSeekPritefen(entity.itemimage, holder.mProductImg);
        // The purchase label is a formatted string resource filled in with the entity's manual
        // buyer total.
        holder.mBuyText.setText(YHDXUtils.getFormatResString(R.string.select_purchase, entity.manualsetbuyertotal));
        holder.mProductText.setText(entity.title);
        // The overlay checks run in order: onsale equal to "0" shows the closed image even when
        // the item is also sold out; otherwise a sold-out check shows the sold-out image; in every
        // other case the overlay is hidden, so a recycled card never keeps a stale overlay.
        if (TextUtils.equals(entity.onsale,"0")){
            holder.mProductColoseImg.setVisibility(View.VISIBLE);
            holder.mProductColoseImg.setImageResource(R.drawable.product_close);
        }else if (BusinessUtils.checkShouQin(entity.soldout)) {
            holder.mProductColoseImg.setVisibility(View.VISIBLE);
            holder.mProductColoseImg.setImageResource(R.drawable.product_ic_shouqing);
        }else {
            holder.mProductColoseImg.setVisibility(View.GONE);
        }
        holder.mProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both calls build a ProductLine from the entity to get the same merchandise id.
                DataStatisticsEngine.getInstance().clickSeekerProductDetail("openGoodsDetail", BusinessUtils.getUserID(), "tasterMyGoods","", ProductLine.builder(entity).merchandiseId);
                ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder(entity).merchandiseId);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.seek_product_img)
        SimpleDraweeView mProductImg;//产品图
        @BindView(R.id.seek_product_colose_img)
        ImageView mProductColoseImg;//售罄 暂停
        @BindView(R.id.seek_product_img_layout)
        FrameLayout mProductImgLayout;
        @BindView(R.id.seek_product_tv)
        TextView mProductText;//产品介绍
        @BindView(R.id.seek_buy_tv)
        TextView mBuyText;//产品购买
        @BindView(R.id.seek_product_layout)
        RelativeLayout mProductLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
