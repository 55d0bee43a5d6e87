/*
 * Binds the invite view's eight fields by id lookup for ButterKnife and clears them on unbind. The
 * click listeners are set by the view itself, not here.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductInviteView_ViewBinding implements Unbinder {
  private ProductInviteView target;

  /**
   * Searches the invite view itself for the child ids.
   */
  public ProductInviteView_ViewBinding(ProductInviteView target) {
    this(target, target);
  }

  public ProductInviteView_ViewBinding(ProductInviteView target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name in
    // its message, so the layout and the fields must stay in step.
    target.tvSelectorMain = Utils.findRequiredViewAsType(source, R.id.tv_selector_main, "field 'tvSelectorMain'", TextView.class);
    target.tvSelectorSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_selector_subtitle, "field 'tvSelectorSubtitle'", TextView.class);
    target.rlSelectorBg = Utils.findRequiredViewAsType(source, R.id.rl_selector_bg, "field 'rlSelectorBg'", RelativeLayout.class);
    target.ivSuperImg = Utils.findRequiredViewAsType(source, R.id.iv_super_img, "field 'ivSuperImg'", ImageView.class);
    target.tvSuperMain = Utils.findRequiredViewAsType(source, R.id.tv_super_main, "field 'tvSuperMain'", TextView.class);
    target.tvSuperSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_super_subtitle, "field 'tvSuperSubtitle'", TextView.class);
    target.tvSuperTip = Utils.findRequiredViewAsType(source, R.id.tv_super_tip, "field 'tvSuperTip'", TextView.class);
    target.rlSuperBg = Utils.findRequiredViewAsType(source, R.id.rl_super_bg, "field 'rlSuperBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductInviteView target = this.target;
    // Once cleared, the binding cannot be reused; a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields does not remove the listeners already attached to the card views.
    target.tvSelectorMain = null;
    target.tvSelectorSubtitle = null;
    target.rlSelectorBg = null;
    target.ivSuperImg = null;
    target.tvSuperMain = null;
    target.tvSuperSubtitle = null;
    target.tvSuperTip = null;
    target.rlSuperBg = null;
  }
}
