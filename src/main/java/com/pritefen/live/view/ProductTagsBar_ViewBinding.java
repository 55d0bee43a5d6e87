/*
 * Binds ProductTagsBar's mViewBarLayout to the LinearLayout with id view_bar_layout under the
 * given source, throwing if that view is missing or of another type. unbind nulls the field, and a
 * second unbind throws because the target is already cleared.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductTagsBar_ViewBinding implements Unbinder {
  private ProductTagsBar target;

  public ProductTagsBar_ViewBinding(ProductTagsBar target) {
    this(target, target);
  }

  public ProductTagsBar_ViewBinding(ProductTagsBar target, View source) {
    this.target = target;

    target.mViewBarLayout = Utils.findRequiredViewAsType(source, R.id.view_bar_layout, "field 'mViewBarLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductTagsBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBarLayout = null;
  }
}
