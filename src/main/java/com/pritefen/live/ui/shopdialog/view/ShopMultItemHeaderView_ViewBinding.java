/*
 * Connects ShopMultItemHeaderView to its layout. The constructor looks up each required child by
 * id, checks its type and stores it in the matching field. unbind sets those fields back to null
 * and drops the target, and a second call throws.
 */
package com.pritefen.live.ui.shopdialog.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.home.view.HomeTagsManagerView;
import com.pritefen.live.ui.home.view.HomeTagsView;
import com.pritefen.live.view.SelectCountView;

public class ShopMultItemHeaderView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  private ShopMultItemHeaderView target;

  /**
   * Uses the target as the search root, which fits a view that inflated its layout into itself.
   */
  public ShopMultItemHeaderView_ViewBinding(ShopMultItemHeaderView target) {
    this(target, target);
  }

  public ShopMultItemHeaderView_ViewBinding(ShopMultItemHeaderView target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.homeNormalPrice = Utils.findRequiredViewAsType(source, R.id.home_normal_price, "field 'homeNormalPrice'", HomePriceView.class);
    target.homeLinePrice = Utils.findRequiredViewAsType(source, R.id.home_line_price, "field 'homeLinePrice'", HomePriceView.class);
    target.tvInventoryStatus = Utils.findRequiredViewAsType(source, R.id.tv_inventory_status, "field 'tvInventoryStatus'", TextView.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.price_label, "field 'priceLabel'", HomeTagsView.class);
    target.selectCountView = Utils.findRequiredViewAsType(source, R.id.select_count_view, "field 'selectCountView'", SelectCountView.class);
    target.tvNoSelected = Utils.findRequiredViewAsType(source, R.id.tv_no_selected, "field 'tvNoSelected'", TextView.class);
    target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.iv_item_image, "field 'ivItemImage'", SimpleDraweeView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tvPurchase, "field 'tvPurchase'", TextView.class);
    target.rlGoodNewSpecs = Utils.findRequiredViewAsType(source, R.id.rl_good_new_specs, "field 'rlGoodNewSpecs'", RelativeLayout.class);
    target.priceManagerLabel = Utils.findRequiredViewAsType(source, R.id.price_manager_label, "field 'priceManagerLabel'", HomeTagsManagerView.class);
  }

  @Override
  public void unbind() {
    ShopMultItemHeaderView target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means the header no longer holds its child views.
    target.tvTitle = null;
    target.homeNormalPrice = null;
    target.homeLinePrice = null;
    target.tvInventoryStatus = null;
    target.priceLabel = null;
    target.selectCountView = null;
    target.tvNoSelected = null;
    target.ivItemImage = null;
    target.tvPurchase = null;
    target.rlGoodNewSpecs = null;
    target.priceManagerLabel = null;
  }
}
