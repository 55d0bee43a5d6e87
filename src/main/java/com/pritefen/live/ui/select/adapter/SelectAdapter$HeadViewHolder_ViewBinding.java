/*
 * Looks up the three header-row views by resource id and stores them into a HeadViewHolder's
 * fields, and clears them on unbind. Unbind works once: it drops the stored target, so a second
 * call throws IllegalStateException.
 */
package com.pritefen.live.ui.select.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class SelectAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private SelectAdapter.HeadViewHolder target;

  public SelectAdapter$HeadViewHolder_ViewBinding(SelectAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the row
    // layout must contain all three views.
    target.mHeadText = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'mHeadText'", TextView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.select_banner_image, "field 'mHeadImage'", SimpleDraweeView.class);
    target.mImageTitleText = Utils.findRequiredViewAsType(source, R.id.image_title_tv, "field 'mImageTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadText = null;
    target.mHeadImage = null;
    target.mImageTitleText = null;
  }
}
