/*
 * Binds the banner ViewHolder's image view using Butter Knife's Unbinder contract. The constructor
 * finds the required view by id, casts it into target.imageView and keeps the target. unbind
 * releases both references.
 */
package com.pritefen.live.ui.rightsandinterests.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class RightsSelectionBannerPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RightsSelectionBannerPagerAdapter.ViewHolder target;

  public RightsSelectionBannerPagerAdapter$ViewHolder_ViewBinding(
      RightsSelectionBannerPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a SimpleDraweeView;
    // the error message names the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    RightsSelectionBannerPagerAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the holder's reference to the view after unbinding.
    target.imageView = null;
  }
}
