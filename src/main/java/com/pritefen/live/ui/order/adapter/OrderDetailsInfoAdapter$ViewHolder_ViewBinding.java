/*
 * Connects each view field of OrderDetailsInfoAdapter.ViewHolder to its child inside an inflated
 * order-detail row, and later clears those fields. ButterKnife.bind, called in the holder's
 * constructor, finds this class by its name. The constructor fills all twelve fields from the
 * source view, and unbind nulls them again, which can be done only once.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class OrderDetailsInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderDetailsInfoAdapter.ViewHolder target;

  public OrderDetailsInfoAdapter$ViewHolder_ViewBinding(OrderDetailsInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes
    // findRequiredViewAsType throw, and the quoted field name appears in that error. The four gift
    // fields and llGift use item_order_details_gift ids rather than ids that match their field
    // names.
    target.tvMerchandise = Utils.findRequiredViewAsType(source, R.id.tvMerchandise, "field 'tvMerchandise'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btnStatus, "field 'btnStatus'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", SimpleDraweeView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    target.tvLij = Utils.findRequiredViewAsType(source, R.id.tvLij, "field 'tvLij'", TextView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.item_order_details_gift, "field 'llGift'", LinearLayout.class);
    target.sdvGift = Utils.findRequiredViewAsType(source, R.id.item_order_details_gift_ivImg, "field 'sdvGift'", SimpleDraweeView.class);
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.item_order_details_gift_tv_title, "field 'tvGiftTitle'", TextView.class);
    target.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.item_order_details_gift_tv_content, "field 'tvGiftContent'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.item_order_details_gift_tv_num, "field 'tvGiftNum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsInfoAdapter.ViewHolder target = this.target;
    // A second call fails loudly here instead of silently doing nothing, because the first call
    // already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the holder drop its views when the row is discarded. Any use of
    // these fields after unbind gets null.
    target.tvMerchandise = null;
    target.tvPrice = null;
    target.btnStatus = null;
    target.tvNum = null;
    target.ivImg = null;
    target.rlLayout = null;
    target.tvLij = null;
    target.llGift = null;
    target.sdvGift = null;
    target.tvGiftTitle = null;
    target.tvGiftContent = null;
    target.tvGiftNum = null;
  }
}
