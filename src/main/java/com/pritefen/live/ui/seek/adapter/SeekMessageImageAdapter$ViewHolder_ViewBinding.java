/*
 * Finds the image view of a SeekMessageImageAdapter.ViewHolder in an inflated item view and stores
 * it in the holder, and unbind releases it.
 */
package com.pritefen.live.ui.seek.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class SeekMessageImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekMessageImageAdapter.ViewHolder target;

  public SeekMessageImageAdapter$ViewHolder_ViewBinding(SeekMessageImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'mImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SeekMessageImageAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the clearing happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
