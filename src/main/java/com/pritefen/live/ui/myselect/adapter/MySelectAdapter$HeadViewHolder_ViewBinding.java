/*
 * Binds the banner text and banner image of a head row into a MySelectAdapter.HeadViewHolder by
 * resource id, and clears them again on unbind.
 */
package com.pritefen.live.ui.myselect.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class MySelectAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MySelectAdapter.HeadViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so both
   * views must be in the layout.
   */
  public MySelectAdapter$HeadViewHolder_ViewBinding(MySelectAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.mHeadText = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'mHeadText'", TextView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.select_banner_image, "field 'mHeadImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    MySelectAdapter.HeadViewHolder target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadText = null;
    target.mHeadImage = null;
  }
}
