/*
 * Binds the five view fields of a ProductSelectorInviteView by looking up each id in a source view
 * and casting it to the field's type. unbind nulls those fields and may run only once per binding.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductSelectorInviteView_ViewBinding implements Unbinder {
  private ProductSelectorInviteView target;

  public ProductSelectorInviteView_ViewBinding(ProductSelectorInviteView target) {
    // The target itself is used as the source view, since it holds the inflated layout.
    this(target, target);
  }

  public ProductSelectorInviteView_ViewBinding(ProductSelectorInviteView target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view has
    // another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSvipMain = Utils.findRequiredViewAsType(source, R.id.tv_svip_main, "field 'tvSvipMain'", TextView.class);
    target.tvSvipAmount = Utils.findRequiredViewAsType(source, R.id.tv_svip_amount, "field 'tvSvipAmount'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductSelectorInviteView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvSvipMain = null;
    target.tvSvipAmount = null;
    target.rlShare = null;
    target.rlRoot = null;
  }
}
