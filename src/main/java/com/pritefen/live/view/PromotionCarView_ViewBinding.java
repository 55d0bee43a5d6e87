/*
 * Binds the two TextView fields of a PromotionCarView by id and clears them again on unbind; the
 * bound fields must stay non-private for the direct assignments to compile.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class PromotionCarView_ViewBinding implements Unbinder {
  private PromotionCarView target;

  public PromotionCarView_ViewBinding(PromotionCarView target) {
    // Uses the view itself as the root to search, which works because PromotionCarView inflates
    // its layout into itself.
    this(target, target);
  }

  public PromotionCarView_ViewBinding(PromotionCarView target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvGoto = Utils.findRequiredViewAsType(source, R.id.tvGoto, "field 'tvGoto'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionCarView target = this.target;
    // unbind may run only once per binding; the target is nulled first so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvGoto = null;
  }
}
