/*
 * Connects ProductDetailsThirdMaterialActivity's rlRoot field to the rl_root view. When only the
 * activity is given it searches from the window's decor view, and unbind clears the field again.
 */
package com.pritefen.live.ui.product.third;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductDetailsThirdMaterialActivity_ViewBinding implements Unbinder {
  private ProductDetailsThirdMaterialActivity target;

  public ProductDetailsThirdMaterialActivity_ViewBinding(ProductDetailsThirdMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsThirdMaterialActivity_ViewBinding(ProductDetailsThirdMaterialActivity target, View source) {
    this.target = target;

    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailsThirdMaterialActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
  }
}
