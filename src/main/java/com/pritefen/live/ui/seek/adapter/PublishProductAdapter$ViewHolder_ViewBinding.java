/*
 * Wires the image, name and check-mark views of one PublishProductAdapter row into its ViewHolder
 * by id, and clears them on unbind. Each lookup fails if its id is missing or the view has a
 * different type, and unbind may run only once.
 */
package com.pritefen.live.ui.seek.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class PublishProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishProductAdapter.ViewHolder target;

  public PublishProductAdapter$ViewHolder_ViewBinding(PublishProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'mImage'", SimpleDraweeView.class);
    target.mProductText = Utils.findRequiredViewAsType(source, R.id.empty_product_tv, "field 'mProductText'", TextView.class);
    target.mSelectProductLayout = Utils.findRequiredViewAsType(source, R.id.select_product_layout, "field 'mSelectProductLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PublishProductAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mProductText = null;
    target.mSelectProductLayout = null;
  }
}
