/*
 * Binds the two views of an ImageVideoAdapter row holder by resource id, then clears them on
 * unbind. findRequiredViewAsType fails when either view is missing from the row layout or has
 * another type.
 */
package com.pritefen.live.ui.product.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ImageVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageVideoAdapter.ViewHolder target;

  public ImageVideoAdapter$ViewHolder_ViewBinding(ImageVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemProductImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'itemProductImage'", SimpleDraweeView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageVideoAdapter.ViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind call reaches this throw
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductImage = null;
    target.ivPlay = null;
  }
}
