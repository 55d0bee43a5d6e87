/*
 * Lists the merchandise of a paid order, one row per item, and fills each row from a flattened
 * list that builder produces from the shipment groups. For every row, getView passes the order id,
 * pay type, cover image, merch types and source string into a nested OrderDetailsInfoAdapter. It
 * then sets the row's visibility from the delivery status, whether the previous row belongs to the
 * same shipment, and VIP checks. Click handlers open the product detail, logistics, or share
 * screens, and all of them cast the adapter's context to Activity.
 */
package com.pritefen.live.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.adapter.AbstractAdapter;
import com.pritefen.live.common.imageloader.ImageLoader;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.ui.evaluate.CreateEvaluateActivity;
import com.pritefen.live.ui.evaluate.EvaluateOrderSucceedActivity;
import com.pritefen.live.ui.logistics.LogisticsActivity;
import com.pritefen.live.ui.order.OrderPagecksSliderView;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdapter extends AbstractAdapter<RespPayOrderDetailEntity.Entity.MerchandiseDetailListBean> {

    /**
     * These three values are fixed at construction and shared by every row. payOrderType also
     * decides whether the VIP-job rules block product navigation and hide the share button.
     */
    private String mOrderID;
    private int payOrderType;
    private String form;
    public OrderDetailsAdapter(Context context, List<RespPayOrderDetailEntity.Entity.MerchandiseDetailListBean> list,String mOrderID,int payOrderType,String form) {
        super(context, list);
        this.mOrderID=mOrderID;
        this.payOrderType=payOrderType;
        this.form=form;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_detail_layout, parent, false);
            holder = new ViewHolder(mContext, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A final copy of the item is kept so that the click listeners below act on the item bound
        // at this moment. Each new bind replaces the listeners.
        final RespPayOrderDetailEntity.Entity.MerchandiseDetailListBean entity = getItem(position);
        holder.mInfoAdapter.setOrderId(mOrderID);
        holder.mInfoAdapter.setPayType(payOrderType);
        holder.mInfoAdapter.setImage(entity.squareCoverImage);
        holder.tvMerchandise.setText(entity.title);
        holder.mInfoAdapter.update(entity.merchTypeList);
        holder.mInfoAdapter.setFrom(form);

        holder.lliMerchandise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //vip用户 不能进入
                if (BusinessUtils.checkisVipUserMerchandise(entity.isVipUserMerchandise)) {
                    return;
                }
                //VIP职业详情 不能进入商品详情
                if (BusinessUtils.checkisVipUserMerchandiseJob(payOrderType)) {
                    return;
                }
                Product entityP = new Product();
                entityP.merchandiseId = entity.merchandiseId;
                // Called with "order" as the third argument just before the product detail screen
                // opens.
                LiveUtilsEngine.getInstante().setLiveAttribute("", "", "order", "");
                ProductDetailThirdActivity.gotoActivity((Activity) mContext, entityP.merchandiseId);
            }
        });

        holder.rlLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogisticsActivity.gotoStartActivity((Activity) mContext, entity.expressId);
            }
        });

        holder.btnShareOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals treats null as a value, so a hasShare that is null or anything
                // other than "0" opens the finished-evaluation screen.
                if (TextUtils.equals(entity.hasShare, "0")) {
                    CreateEvaluateActivity.gotoStartActivity((Activity) mContext, entity.squareCoverImage, mOrderID, entity.merchandiseId, entity.expressId,entity.abbreviation);
                } else {
                    EvaluateOrderSucceedActivity.gotoStartActivity((Activity) mContext, mOrderID, entity.expressId,entity.merchandiseId,entity.abbreviation,
                            entity.squareCoverImage);
                }
            }
        });


        // When merchTypeList is null or empty, this whole block is skipped. The row then keeps
        // whatever visibility a recycled view had from its earlier item.
        if (entity.merchTypeList != null && entity.merchTypeList.size() > 0) {

            // Only the first merch type's deliveryStatus is checked. A value of 1 takes the else
            // branch, which hides the buy, share, logistics and divider views.
            if (entity.merchTypeList.get(0).deliveryStatus != 1) {

                holder.btnOrderBuy.setVisibility(View.VISIBLE);
                // This relies on builder's ordering, where rows of one shipment are adjacent. For
                // example, with expressIds A, A, B, row 0 shows A's latest logistics text, row 1
                // hides the buy button because it matches row 0, and row 2 shows B's text.
                // rlLogistics ends up GONE in every branch.
                if (position != 0) {

                    if(!TextUtils.equals(getItem(position - 1).expressId, entity.expressId)){
                        holder.rlLogistics.setVisibility(View.GONE);
                        holder.tvLogisticsDate.setText(entity.lastExpressTime);
                        holder.tvLogisticsInfo.setText(entity.lastExpressContent);
                    }else{
                        holder.btnOrderBuy.setVisibility(View.GONE);
                        holder.rlLogistics.setVisibility(View.GONE);
                    }
                }else{
                    holder.tvLogisticsDate.setText(entity.lastExpressTime);
                    holder.tvLogisticsInfo.setText(entity.lastExpressContent);
                    holder.rlLogistics.setVisibility(View.GONE);
                }

                if (TextUtils.equals(entity.hasShare, "1")) {
                    holder.btnShareOrder.setText(YHDXUtils.getResString(R.string.order_my_share));
                    holder.btnShareOrder.setBackgroundResource(R.drawable.common_share_order_round_bg);
                } else {
                    holder.btnShareOrder.setText(YHDXUtils.getResString(R.string.order_goto_share));
                    holder.btnShareOrder.setBackgroundResource(R.drawable.common_share_order_round_bg);
                }
                holder.lline.setVisibility(View.VISIBLE);
                // Whatever text and background were set just above, the share button ends this
                // branch hidden.
                holder.btnShareOrder.setVisibility(View.GONE);
            } else {
                holder.lline.setVisibility(View.GONE);
                holder.btnShareOrder.setVisibility(View.GONE);
                holder.rlLogistics.setVisibility(View.GONE);
                holder.btnOrderBuy.setVisibility(View.GONE);
            }


        }

        // The VIP checks run after the delivery logic, so they override it. INVISIBLE on ivMore
        // keeps its space in the layout, unlike GONE.
        if (BusinessUtils.checkisVipUserMerchandise(entity.isVipUserMerchandise)) {
            holder.btnShareOrder.setVisibility(View.GONE);
            holder.ivMore.setVisibility(View.INVISIBLE);
        } else {
            holder.ivMore.setVisibility(View.VISIBLE);
        }
        if (BusinessUtils.checkisVipUserMerchandiseJob(payOrderType)) {
            holder.btnShareOrder.setVisibility(View.GONE);

        }
        holder.ivMerchandise.setVisibility(View.VISIBLE);
        // The image view is always made visible again before the cover image is loaded, because a
        // recycled row may arrive with it hidden.
        ImageLoader.loadCarouselItem(entity.squareCoverImage, holder.ivMerchandise);
        return convertView;
    }

    /**
     * Flattens shipment groups into one list of beans in group order. Each bean is changed in
     * place to carry its group's expressId, lastExpressContent and lastExpressTime. For example,
     * groups A with two beans and B with one bean give three beans with expressIds A, A, B. A null
     * argument, or a null inner list, throws NullPointerException in the for-each.
     */
    public static List<RespPayOrderDetailEntity.Entity.MerchandiseDetailListBean> builder(List<RespPayOrderDetailEntity.Entity.MerchandiseDetailList> merchandiseDetailList) {
        List<RespPayOrderDetailEntity.Entity.MerchandiseDetailListBean> merchandiseDetailListBeen = new ArrayList<>();
        for (RespPayOrderDetailEntity.Entity.MerchandiseDetailList item : merchandiseDetailList) {


            for (RespPayOrderDetailEntity.Entity.MerchandiseDetailListBean listBean : item.merchandiseDetailList) {

                listBean.expressId = item.expressId;
                listBean.lastExpressContent = item.lastExpressContent;
                listBean.lastExpressTime = item.lastExpressTime;
                merchandiseDetailListBeen.add(listBean);
            }
        }
        return merchandiseDetailListBeen;
    }

    static class ViewHolder {

        /**
         * Each row holder owns its own nested adapter, created with a null list and attached to
         * lvDetail. getView then feeds it through setters and update() on every bind.
         */
        OrderDetailsInfoAdapter mInfoAdapter;
        @BindView(R.id.tvLogistics)
        TextView tvLogistics;
        @BindView(R.id.ivMerchandise)
        SimpleDraweeView ivMerchandise;
        @BindView(R.id.tvMerchandise)
        TextView tvMerchandise;
        @BindView(R.id.lvDetail)
        MyListView lvDetail;
        @BindView(R.id.btnOrderBuy)
        TextView btnOrderBuy;
        @BindView(R.id.btnShareOrder)
        TextView btnShareOrder;
        @BindView(R.id.llivMerchandise)
        LinearLayout lliMerchandise;
        @BindView(R.id.rlLogistics)
        OrderPagecksSliderView rlLogistics;
        @BindView(R.id.lline)
        View lline;
        @BindView(R.id.ivMore)
        ImageView ivMore;
        @BindView(R.id.tvLogisticsInfo)
        TextView tvLogisticsInfo;
        @BindView(R.id.tvLogisticsDate)
        TextView tvLogisticsDate;
        ViewHolder(Context context,View view) {
            ButterKnife.bind(this, view);
            // The nested list is drawn without dividers between its entries.
            lvDetail.setDivider(null);
            mInfoAdapter = new OrderDetailsInfoAdapter(context, null);
            lvDetail.setAdapter(mInfoAdapter);

        }
    }


}
