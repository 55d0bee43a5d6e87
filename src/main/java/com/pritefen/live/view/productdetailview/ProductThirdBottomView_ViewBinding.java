/*
 * Connects the view's @BindView fields to children of the inflated layout by id, and clears them
 * again. The constructor finds each of the nine ids in source with a required, typed lookup, so a
 * missing id or a wrong widget class fails at bind time. unbind nulls the stored target and every
 * bound field.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductThirdBottomView_ViewBinding implements Unbinder {
  private ProductThirdBottomView target;

  public ProductThirdBottomView_ViewBinding(ProductThirdBottomView target) {
    // Uses the view itself as the root for the id lookups.
    this(target, target);
  }

  public ProductThirdBottomView_ViewBinding(ProductThirdBottomView target, View source) {
    this.target = target;

    target.ivBuyProduct = Utils.findRequiredViewAsType(source, R.id.iv_buy_product, "field 'ivBuyProduct'", ImageView.class);
    target.rlGotoCart = Utils.findRequiredViewAsType(source, R.id.rl_goto_cart, "field 'rlGotoCart'", RelativeLayout.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    target.tvBuyRightNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_right_now, "field 'tvBuyRightNow'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
    target.tvSubscribStatus = Utils.findRequiredViewAsType(source, R.id.tv_subscrib_status, "field 'tvSubscribStatus'", TextView.class);
    target.llBottomNormalStatus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_normal_status, "field 'llBottomNormalStatus'", LinearLayout.class);
    target.ivBackHome = Utils.findRequiredViewAsType(source, R.id.iv_back_home, "field 'ivBackHome'", ImageView.class);
    target.rlBackHome = Utils.findRequiredViewAsType(source, R.id.rl_back_home, "field 'rlBackHome'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductThirdBottomView target = this.target;
    // Because target is cleared first, a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBuyProduct = null;
    target.rlGotoCart = null;
    target.tvAddCart = null;
    target.tvBuyRightNow = null;
    target.tvRed = null;
    target.tvSubscribStatus = null;
    target.llBottomNormalStatus = null;
    target.ivBackHome = null;
    target.rlBackHome = null;
  }
}
