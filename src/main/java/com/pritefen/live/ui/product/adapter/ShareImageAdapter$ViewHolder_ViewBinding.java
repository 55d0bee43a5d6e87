/*
 * Binds the four views of a share image cell to the fields of ShareImageAdapter.ViewHolder by id,
 * and nulls them again on unbind.
 */
package com.pritefen.live.ui.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ShareImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; null means the bindings are already released.
   */
  private ShareImageAdapter.ViewHolder target;

  public ShareImageAdapter$ViewHolder_ViewBinding(ShareImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an error naming the quoted field if the id is absent from source or
    // the view has a different class.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'mImage'", SimpleDraweeView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.item_count_tv, "field 'mCountText'", TextView.class);
    target.mItemCountLayout = Utils.findRequiredViewAsType(source, R.id.item_count_layout, "field 'mItemCountLayout'", RelativeLayout.class);
    target.mIvLayer = Utils.findRequiredViewAsType(source, R.id.mIvLayer, "field 'mIvLayer'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareImageAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mCountText = null;
    target.mItemCountLayout = null;
    target.mIvLayer = null;
  }
}
