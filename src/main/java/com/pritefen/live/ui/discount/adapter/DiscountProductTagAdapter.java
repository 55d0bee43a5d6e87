/*
 * Binds product cards in a list driven by BaseQuickAdapter. Each ProductEntity fills a cover
 * image, a title, label tags, prices, preheat text and a sold-out state. convert hands off to
 * productInfo, which finds the views through the helper and passes formatting to shared home-page
 * utilities. It also attaches click handlers that forward the merchandiseId. Both listeners are
 * plain fields read at click time, so they may be set before or after the data is shown, and
 * either may be null.
 */
package com.pritefen.live.ui.discount.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.protocol.entity.resp.RespDiscountTagEntity;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class DiscountProductTagAdapter extends BaseQuickAdapter<RespDiscountTagEntity.ProductEntity, BaseViewHolder> {

    public interface OnShoppingCarClickListener {
        void onShoppingCarClick(String merchandiseId);
    }

    private OnShoppingCarClickListener onShoppingCarClickListener;


    public DiscountProductTagAdapter(int layoutResId, List<RespDiscountTagEntity.ProductEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final RespDiscountTagEntity.ProductEntity item, int position) {
        productInfo(helper, item, position);
    }




    private void productInfo(BaseViewHolder helper, final RespDiscountTagEntity.ProductEntity item, int position) {

        ImageView ivSale = helper.getView(R.id.ivSale);
        SimpleDraweeView ivlabel = helper.getView(R.id.ivlabel);
        SimpleDraweeView ivCover = helper.getView(R.id.imageView);
        //商品名称
        TextView tvProductName = helper.getView(R.id.tv_prodpuct_name_single_shopping_subject);
        //购物车图标
        ImageView ivShoppingCar = helper.getView(R.id.iv_go_shopping_car_shopping_subject);
        //点击item
        FrameLayout mFlRoot = helper.getView(R.id.fl_root_goods_single_shopping_subject);
        //预热时间
        TextView mTvProductDetail = helper.getView(R.id.tv_preheat_date);
        // Loads the cover with the first and last radius arguments set to 3dp converted to pixels
        // and the middle two set to 0.
        ImageLoader.loadCarouselItemXyCircle(item.coverImage, ivCover, YHDXUtils.dip2px(3), 0, 0, YHDXUtils.dip2px(3));

        HomeUtils.getInstance().setTitleContent(item, tvProductName);

        //标签
        fillLabelView(helper, item, false, ivSale, ivlabel);

        //价格类型判断
        fillPrice(helper, item);

        // Cart clicks are forwarded only when soldOut is not 1. On a sold-out card the cart icon
        // does nothing, even though the listener stays attached.
        ivShoppingCar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onShoppingCarClickListener != null && item.soldOut != 1) {
                    onShoppingCarClickListener.onShoppingCarClick(item.merchandiseId);
                }
            }
        });

        // The cover and the root frame forward the same merchandiseId, so a tap on either reports
        // the same product.
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && item != null) {
                    onItemClickListener.onItemClick(item.merchandiseId);
                }
            }
        });

        mFlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && item != null) {
                    onItemClickListener.onItemClick(item.merchandiseId);
                }
            }
        });


        //预热信息
        BusinessUtils.setPreheat(item.promote_info, mTvProductDetail);


        // Both branches set the cart icon and call setGone on tv_sold_out, true for soldOut 1 and
        // false otherwise. This way a recycled card does not keep another product's sold-out look.
        if (item.soldOut == 1) {
            ivShoppingCar.setImageResource(R.drawable.icon_shopping_car_shopping_subject_unable);
            helper.setGone(R.id.tv_sold_out, true);
        } else {
            ivShoppingCar.setImageResource(R.drawable.icon_shopping_car_shopping_subject_enable);
            helper.setGone(R.id.tv_sold_out, false);
        }


    }

    private void fillLabelView(BaseViewHolder helper, RespDiscountTagEntity.ProductEntity item, boolean isHomeHotActivity, ImageView ivSale, SimpleDraweeView ivlabel) {
        // HomeTagsManagerView receives the promotion flag, the label image and the text, and
        // decides how ivSale and ivlabel are shown.
        HomeTagsManagerView ll_label = helper.getView(R.id.ll_label);
        // 添加标签
        ll_label.setData(item.isPromotion, ivSale, ivlabel, item.labelImage, item.labelText);
    }





    /**
     * The price and the sale price both come from minVipPrice, passed through
     * StringUtils.getString. The second price row shows brokerageAmount through setIncomePrice.
     */
    private void fillPrice(BaseViewHolder helper, RespDiscountTagEntity.ProductEntity item) {
        String identityPrice = "";
        String identitySalePrice = "";
        HomePriceView ll_price;
        HomePriceView ll_price_line;


        identityPrice = StringUtils.getString(item.minVipPrice);
        identitySalePrice = StringUtils.getString(item.minVipPrice);

        ll_price = helper.getView(R.id.ll_price);
        ll_price_line = helper.getView(R.id.ll_price_line);

        HomePriceUtils.setPriceByIdentity(ll_price, identityPrice, identitySalePrice);
        //收益价格
        HomePriceUtils.setIncomePrice(ll_price_line, item.brokerageAmount);
    }


    /**
     * Read at click time. While it is null, cart taps are ignored.
     */
    public void setOnShoppingCarClickListener(OnShoppingCarClickListener onShoppingCarClickListener) {
        this.onShoppingCarClickListener = onShoppingCarClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(String merchandiseId);
    }

    /**
     * Receives the merchandiseId from cover and root taps. While it is null, those taps do
     * nothing.
     */
    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
