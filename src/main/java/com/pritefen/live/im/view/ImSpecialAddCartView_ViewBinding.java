/*
 * Binds the image, message and container fields of an ImSpecialAddCartView by id, and unbind sets
 * them back to null.
 */
package com.pritefen.live.im.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ImSpecialAddCartView_ViewBinding implements Unbinder {
  private ImSpecialAddCartView target;

  public ImSpecialAddCartView_ViewBinding(ImSpecialAddCartView target) {
    // Searches the target's own children, where its layout was inflated.
    this(target, target);
  }

  public ImSpecialAddCartView_ViewBinding(ImSpecialAddCartView target, View source) {
    this.target = target;

    // The fields are package-private on the target so they can be assigned from here; a missing id
    // throws.
    target.ivItemShop = Utils.findRequiredViewAsType(source, R.id.iv_item_shop, "field 'ivItemShop'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImSpecialAddCartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.ivItemShop = null;
    target.tvMessage = null;
    target.llMessage = null;
  }
}
