/*
 * Wires the image, remove-badge and text views of one PublishImageAdapter row into its ViewHolder
 * by id, and clears them on unbind. Each lookup fails if the id is missing or the view has another
 * type.
 */
package com.pritefen.live.ui.seek.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class PublishImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishImageAdapter.ViewHolder target;

  public PublishImageAdapter$ViewHolder_ViewBinding(PublishImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'mImage'", SimpleDraweeView.class);
    // mCountText is looked up as a RelativeLayout, so the item_count_tv view must be one.
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.item_count_tv, "field 'mCountText'", RelativeLayout.class);
    target.itemClearText = Utils.findRequiredViewAsType(source, R.id.item_clear_tv, "field 'itemClearText'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishImageAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mCountText = null;
    target.itemClearText = null;
  }
}
