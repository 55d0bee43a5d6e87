/*
 * Connects an ImMultTypeView to its three child views by id, and later clears them. The
 * constructor fills the fields; unbind may be called only once.
 */
package com.pritefen.live.im.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ImMultTypeView_ViewBinding implements Unbinder {
  private ImMultTypeView target;

  public ImMultTypeView_ViewBinding(ImMultTypeView target) {
    // Uses the target itself as the root to search, since its layout is inflated directly into it.
    this(target, target);
  }

  public ImMultTypeView_ViewBinding(ImMultTypeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found has another type.
    target.ivItemShop = Utils.findRequiredViewAsType(source, R.id.iv_item_shop, "field 'ivItemShop'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImMultTypeView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemShop = null;
    target.tvMessage = null;
    target.llMessage = null;
  }
}
