/*
 * Looks up the fragment's recycler list and loading view by id in the given source view and stores
 * them in the fragment's fields. unbind nulls those fields, and it also nulls its own target, so a
 * second unbind throws IllegalStateException.
 */
package com.pritefen.live.ui.product.fourth;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;

public class ProductDetailFourthFragment_ViewBinding implements Unbinder {
  private ProductDetailFourthFragment target;

  public ProductDetailFourthFragment_ViewBinding(ProductDetailFourthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with this field name in the message if the id is absent or the
    // view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ProductDetailFourthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mLoadingView = null;
  }
}
