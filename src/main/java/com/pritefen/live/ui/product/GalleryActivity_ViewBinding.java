/*
 * Binds the view pager, page-number text and the save and close layouts of a GalleryActivity to
 * its fields, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as the lookup root. unbind nulls its own target before clearing the fields,
 * so a second call throws IllegalStateException.
 */
package com.pritefen.live.ui.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.ui.product.adapter.ImageViewPager;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is missing from the layout or the view has
    // another type, so a layout change surfaces here, not later as a null field.
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", ImageViewPager.class);
    target.mPageText = Utils.findRequiredViewAsType(source, R.id.page_tv, "field 'mPageText'", TextView.class);
    target.mSaveLayout = Utils.findRequiredViewAsType(source, R.id.save_layout, "field 'mSaveLayout'", LinearLayout.class);
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.close_layout, "field 'closeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpage = null;
    target.mPageText = null;
    target.mSaveLayout = null;
    target.closeLayout = null;
  }
}
