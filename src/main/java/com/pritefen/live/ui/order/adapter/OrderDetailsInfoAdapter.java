/*
 * Renders each merchandise line of an order detail as a row with a picture, name, quantity, net
 * price, a status button and an optional gift block. The screen sets payType, orderId and from
 * through the setters before rows are drawn, because getView reads them on every bind and inside
 * the click handlers. getView reuses rows through the ViewHolder kept in the view tag. It then
 * applies a fixed sequence of status rules, where later rules overwrite the label, colour and
 * background set by earlier ones. Tapping the button opens the after-sale screens, and tapping the
 * row opens the product detail.
 */
package com.pritefen.live.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.ui.aftersale.AfterSaleActivity;
import com.pritefen.live.ui.aftersale.AfterSaleApplyActivity;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class OrderDetailsInfoAdapter extends AbstractAdapter<RespPayOrderDetailEntity.Entity.MerchTypeListBean> {

    /**
     * Checked with BusinessUtils.checkisVipUserMerchandiseJob. When that returns true, the status
     * button is hidden and row taps do nothing.
     */
    public int payType;
    /**
     * Overwritten in getView with the picture of the row being bound, so it holds the picture of
     * the last bound row.
     */
    public String image;
    /**
     * Passed to both after-sale screens together with the row's own subOrderId. It stays null
     * until setOrderId is called.
     */
    public String orderId;
    /**
     * When it equals "receipt", the button shows a fixed delivery label and taps on it are
     * ignored.
     */
    private String from;

    public OrderDetailsInfoAdapter(Context c, List<RespPayOrderDetailEntity.Entity.MerchTypeListBean> list) {
        super(c, list);
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is nothing to reuse; recycled rows carry their
        // holder in the tag, so every field below must be reset on each bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_details_info_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RespPayOrderDetailEntity.Entity.MerchTypeListBean entity = getItem(position);
        //设置商品图片
        ImageLoader.loadNetItem(entity.merchTypePic, holder.ivImg);

        //设置商品名称
        holder.tvMerchandise.setText(entity.content);

        //设置商品数量
        String formattedStr = "x" + entity.quantity;
        // For example, a quantity of 3 is shown as "x3".
        holder.tvNum.setText(formattedStr);

        //设置商品总价：(单价 - 优惠) * 数量
        String yerPriceStr = "¥";
        // The price is computed as price minus promotionFee, times quantity, with quantity turned
        // into a string for mul, and the result is then formatted by getTwoDecimal. For example,
        // price 59.9, promotionFee 10 and quantity 2 give 49.9 × 2 = 99.8 before formatting.
        yerPriceStr += (YHDXUtils.getTwoDecimal(BigDecimalUtils.mul(BigDecimalUtils.sub(entity.price, entity.promotionFee), String.valueOf(entity.quantity))));
        holder.tvPrice.setText(yerPriceStr);

        /**
         * 右边按钮：申请售后 / 售后中 / 状态提示
         */
        if (entity.deliveryStatus != 1 && TextUtils.equals(entity.inService, "1")) {
            holder.btnStatus.setText(YHDXUtils.getResString(R.string.order_aftersale));
            holder.btnStatus.setVisibility(View.VISIBLE);
            holder.btnStatus.setBackgroundResource(R.drawable.details_info_status_bg);
            holder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_4c4c4c));
        } else if (TextUtils.equals(entity.inServicIng, "1")) {
            holder.btnStatus.setVisibility(View.VISIBLE);
            holder.btnStatus.setText(YHDXUtils.getResString(R.string.order_aftersale_ing));
            holder.btnStatus.setBackgroundResource(R.drawable.details_info_status_bg);
            holder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_4c4c4c));
        } else {
            holder.btnStatus.setVisibility(View.INVISIBLE);
        }

        // The rules from here on run after the first choice and overwrite it, so their order
        // decides the final state. setBackgroundResource(0) removes the bordered background set
        // above.
        if (TextUtils.equals(from, "receipt")) {
            holder.btnStatus.setVisibility(View.VISIBLE);
            holder.btnStatus.setText(YHDXUtils.getResString(R.string.order_aftersale_fhs));
            holder.btnStatus.setBackgroundResource(0);
            holder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_ed5252));
            // In the receipt view, orderStatus 2 swaps the delivery label for the complete label.
            if (entity.orderStatus == 2) {
                holder.btnStatus.setText(YHDXUtils.getResString(R.string.order_aftersale_complete));
            }
        }

        // orderStatus 3 or 4 overrides both the receipt label and the after-sale labels chosen
        // earlier.
        if (entity.orderStatus == 3 || entity.orderStatus == 4) {
            holder.btnStatus.setVisibility(View.VISIBLE);
            holder.btnStatus.setText(YHDXUtils.getResString(R.string.order_aftersale_revoked));
            holder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_ed5252));
            holder.btnStatus.setBackgroundResource(0);
        }

        // This rule excludes orderStatus 3 and 4 so that the revoked label is kept. For example,
        // deliveryStatus 1 with orderStatus 2 in the receipt view ends with the order_aftersale_fh
        // label, not the complete label.
        if (entity.deliveryStatus == 1 && entity.orderStatus != 3 && entity.orderStatus != 4) {
            holder.btnStatus.setVisibility(View.VISIBLE);
            holder.btnStatus.setText(YHDXUtils.getResString(R.string.order_aftersale_fh));
            holder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.color_ed5252));
            holder.btnStatus.setBackgroundResource(0);
        }
        image = entity.merchTypePic;
        // The listener captures this row's entity, so it is registered again on every bind to
        // follow recycled rows. It checks inService before inServicIng, and a visible button with
        // neither flag set does nothing on tap.
        holder.btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(from, "receipt")) {
                    return;
                }
                if (TextUtils.equals(entity.inService, "1")) {           //申请售后
                    // mContext is cast to Activity here, so the adapter must be created with an
                    // Activity context.
                    AfterSaleApplyActivity.gotoActivity((Activity) mContext, orderId, entity.subOrderId, entity.content, entity.quantity, entity.merchTypePic, entity.price);
                } else if (TextUtils.equals(entity.inServicIng, "1")) { //售后详情
                    AfterSaleActivity.gotoActivity((Activity) mContext, orderId, entity.subOrderId, entity.content, entity.quantity, entity.merchTypePic, entity.price);
                }
            }
        });

        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same VIP check as the button hiding below, so these rows open no
                // product page.
                if (BusinessUtils.checkisVipUserMerchandiseJob(payType)) {
                    return;
                }
                // Records "order" as one live attribute, with the other three left empty, before
                // the product page is opened.
                LiveUtilsEngine.getInstante().setLiveAttribute("", "", "order", "");
                ProductDetailThirdActivity.gotoActivity(mContext, entity.merchandiseId);
            }
        });

        // This runs after all the status rules, so the VIP check wins over each of them.
        if (BusinessUtils.checkisVipUserMerchandiseJob(payType)) {
            holder.btnStatus.setVisibility(View.INVISIBLE);
        }
        // The gift block shows only when giftMerch exists and has a non-empty merchTypeId. Empty
        // text fields are hidden with INVISIBLE, which keeps the block's shape, while the whole
        // block uses GONE so that it frees its space.
        if (entity.giftMerch != null && !TextUtils.isEmpty(entity.giftMerch.merchTypeId)) {
            holder.llGift.setVisibility(View.VISIBLE);
            ImageLoader.loadNetItem(entity.giftMerch.merchTypePic, holder.sdvGift);
            if (!TextUtils.isEmpty(entity.giftMerch.abbreviation)) {
                holder.tvGiftTitle.setText(entity.giftMerch.abbreviation);
                holder.tvGiftTitle.setVisibility(View.VISIBLE);
            } else {
                holder.tvGiftTitle.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(entity.giftMerch.content)) {
                holder.tvGiftContent.setText(entity.giftMerch.content);
                holder.tvGiftContent.setVisibility(View.VISIBLE);
            } else {
                holder.tvGiftContent.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(entity.giftMerch.quantity)) {
                // The gift quantity is formatted into the team_item_count_value string.
                holder.tvGiftNum.setText(YHDXUtils.getFormatResString(R.string.team_item_count_value, entity.giftMerch.quantity));
                holder.tvGiftNum.setVisibility(View.VISIBLE);
            } else {
                holder.tvGiftNum.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.llGift.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the row's views. The constructor's bind fills them through the matching ViewBinding
     * class and throws if any id is missing from item_order_details_info_layout.
     */
    static class ViewHolder {
        @BindView(R.id.ivImg)
        SimpleDraweeView ivImg;
        @BindView(R.id.tvMerchandise)
        TextView tvMerchandise;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.btnStatus)
        TextView btnStatus;
        @BindView(R.id.rlLayout)
        RelativeLayout rlLayout;
        @BindView(R.id.tvLij)
        TextView tvLij;

        @BindView(R.id.item_order_details_gift)
        LinearLayout llGift;
        @BindView(R.id.item_order_details_gift_ivImg)
        SimpleDraweeView sdvGift;
        @BindView(R.id.item_order_details_gift_tv_title)
        TextView tvGiftTitle;
        @BindView(R.id.item_order_details_gift_tv_content)
        TextView tvGiftContent;
        @BindView(R.id.item_order_details_gift_tv_num)
        TextView tvGiftNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
