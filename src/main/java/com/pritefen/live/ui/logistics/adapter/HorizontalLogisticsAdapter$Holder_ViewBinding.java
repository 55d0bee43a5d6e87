/*
 * Binds a HorizontalLogisticsAdapter.Holder's item container and image fields to views found by id
 * in the row view, and nulls them on unbind. Each lookup throws when the id is absent or the view
 * has another type, so a layout change shows up when the holder is created.
 */
package com.pritefen.live.ui.logistics.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class HorizontalLogisticsAdapter$Holder_ViewBinding implements Unbinder {
  private HorizontalLogisticsAdapter.Holder target;

  public HorizontalLogisticsAdapter$Holder_ViewBinding(HorizontalLogisticsAdapter.Holder target,
      View source) {
    this.target = target;

    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    HorizontalLogisticsAdapter.Holder target = this.target;
    // The first unbind nulls target, so any later call lands here and throws instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.imageView = null;
  }
}
