/*
 * Binds twelve views from an inflated order-detail row into an OrderDetailsAdapter.ViewHolder.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong class, so the item
 * layout must contain every id listed here. unbind clears each field and marks the binding as
 * used, so it can run only once.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.order.OrderPagecksSliderView;
import com.pritefen.live.view.MyListView;

public class OrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.ViewHolder target;

  public OrderDetailsAdapter$ViewHolder_ViewBinding(OrderDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tvLogistics, "field 'tvLogistics'", TextView.class);
    target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.ivMerchandise, "field 'ivMerchandise'", SimpleDraweeView.class);
    target.tvMerchandise = Utils.findRequiredViewAsType(source, R.id.tvMerchandise, "field 'tvMerchandise'", TextView.class);
    target.lvDetail = Utils.findRequiredViewAsType(source, R.id.lvDetail, "field 'lvDetail'", MyListView.class);
    target.btnOrderBuy = Utils.findRequiredViewAsType(source, R.id.btnOrderBuy, "field 'btnOrderBuy'", TextView.class);
    target.btnShareOrder = Utils.findRequiredViewAsType(source, R.id.btnShareOrder, "field 'btnShareOrder'", TextView.class);
    // The layout id llivMerchandise is bound to the field lliMerchandise. Renaming either one
    // means updating this line and the @BindView annotation together.
    target.lliMerchandise = Utils.findRequiredViewAsType(source, R.id.llivMerchandise, "field 'lliMerchandise'", LinearLayout.class);
    target.rlLogistics = Utils.findRequiredViewAsType(source, R.id.rlLogistics, "field 'rlLogistics'", OrderPagecksSliderView.class);
    // lline is looked up as a plain View with no type check, because the holder only changes its
    // visibility.
    target.lline = Utils.findRequiredView(source, R.id.lline, "field 'lline'");
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tvLogisticsInfo, "field 'tvLogisticsInfo'", TextView.class);
    target.tvLogisticsDate = Utils.findRequiredViewAsType(source, R.id.tvLogisticsDate, "field 'tvLogisticsDate'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsAdapter.ViewHolder target = this.target;
    // Setting target to null before clearing the fields makes any later unbind call throw instead
    // of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogistics = null;
    target.ivMerchandise = null;
    target.tvMerchandise = null;
    target.lvDetail = null;
    target.btnOrderBuy = null;
    target.btnShareOrder = null;
    target.lliMerchandise = null;
    target.rlLogistics = null;
    target.lline = null;
    target.ivMore = null;
    target.tvLogisticsInfo = null;
    target.tvLogisticsDate = null;
  }
}
