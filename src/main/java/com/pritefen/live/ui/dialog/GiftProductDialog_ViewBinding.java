/*
 * Finds the three views that GiftProductDialog uses and stores them in its package-private fields.
 * unbind sets them back to null, and a second unbind throws IllegalStateException.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class GiftProductDialog_ViewBinding implements Unbinder {
  private GiftProductDialog target;

  public GiftProductDialog_ViewBinding(GiftProductDialog target) {
    // Searches the decor view, so the content view must be set first, as the dialog's onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public GiftProductDialog_ViewBinding(GiftProductDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiftProductDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSubTitle = null;
    target.llItem = null;
  }
}
