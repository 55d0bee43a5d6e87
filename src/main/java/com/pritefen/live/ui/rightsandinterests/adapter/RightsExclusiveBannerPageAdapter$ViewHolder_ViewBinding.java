/*
 * ButterKnife binding for the banner adapter's ViewHolder. The constructor finds the required
 * image view in the inflated item and stores it on the holder, and unbind clears that field and
 * drops the holder reference.
 */
package com.pritefen.live.ui.rightsandinterests.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class RightsExclusiveBannerPageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RightsExclusiveBannerPageAdapter.ViewHolder target;

  public RightsExclusiveBannerPageAdapter$ViewHolder_ViewBinding(
      RightsExclusiveBannerPageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    RightsExclusiveBannerPageAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
