/*
 * Binds every view field of the normal product row holder by ID when the holder is built. unbind
 * later releases all nine fields. Each lookup is required, so a layout without one of these IDs,
 * or with a view of another type, fails in the constructor instead of at first use. The holder in
 * ProductChooseAdapter relies on this: setNormalView uses every field without null checks.
 */
package com.pritefen.live.ui.live.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ProductChooseAdapter$ProductChooseViewHolder_ViewBinding implements Unbinder {
  private ProductChooseAdapter.ProductChooseViewHolder target;

  @UiThread
  public ProductChooseAdapter$ProductChooseViewHolder_ViewBinding(
      ProductChooseAdapter.ProductChooseViewHolder target, View source) {
    this.target = target;

    // The string passed with each ID names the field, so a failed lookup can report which binding
    // broke.
    target.draweeView = Utils.findRequiredViewAsType(source, R.id.item_product_choose_sdv, "field 'draweeView'", SimpleDraweeView.class);
    target.tvSpuTitle = Utils.findRequiredViewAsType(source, R.id.item_product_choose_ll_tv_name, "field 'tvSpuTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_product_choose_ll_tv_price, "field 'tvPrice'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.item_product_choose_ll_tv_gift, "field 'tvGift'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.item_product_choose_ll_tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusAudit = Utils.findRequiredViewAsType(source, R.id.item_product_choose_ll_tv_status_audit, "field 'tvStatusAudit'", TextView.class);
    target.tvRemainNumber = Utils.findRequiredViewAsType(source, R.id.item_product_choose_ll_tv_remaining_number, "field 'tvRemainNumber'", TextView.class);
    target.llUploadAgain = Utils.findRequiredViewAsType(source, R.id.item_product_choose_ll_uploadAgain, "field 'llUploadAgain'", LinearLayout.class);
    // Only this divider is looked up as a plain View with no type cast, because setNormalView only
    // changes its visibility.
    target.viewSplit = Utils.findRequiredView(source, R.id.item_product_choose_split, "field 'viewSplit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductChooseAdapter.ProductChooseViewHolder target = this.target;
    // The null check and the reset of target together let unbind run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.draweeView = null;
    target.tvSpuTitle = null;
    target.tvPrice = null;
    target.tvGift = null;
    target.tvStatus = null;
    target.tvStatusAudit = null;
    target.tvRemainNumber = null;
    target.llUploadAgain = null;
    target.viewSplit = null;
  }
}
