/*
 * Wires the four views of one ProductSelectAdapter row into its ViewHolder fields by id, and
 * clears them again on unbind. The constructor looks up each view under the source view and fails
 * if any id is missing or has the wrong type. unbind may run only once; afterwards the holder's
 * view fields are null.
 */
package com.pritefen.live.ui.seek.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ProductSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductSelectAdapter.ViewHolder target;

  public ProductSelectAdapter$ViewHolder_ViewBinding(ProductSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'mImage'", SimpleDraweeView.class);
    target.mProductLineText = Utils.findRequiredViewAsType(source, R.id.empty_product_tv, "field 'mProductLineText'", TextView.class);
    target.mSelectProductLineLayout = Utils.findRequiredViewAsType(source, R.id.select_product_layout, "field 'mSelectProductLineLayout'", FrameLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductSelectAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mProductLineText = null;
    target.mSelectProductLineLayout = null;
    target.layout = null;
  }
}
