/*
 * Connects GuideGalleryActivity's three view fields to views looked up by id, and clears them
 * again. The one-argument constructor searches the activity's decor view. unbind nulls the fields
 * and works only once; a second call throws IllegalStateException.
 */
package com.pritefen.live.ui.loading;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class GuideGalleryActivity_ViewBinding implements Unbinder {
  private GuideGalleryActivity target;

  @UiThread
  public GuideGalleryActivity_ViewBinding(GuideGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideGalleryActivity_ViewBinding(GuideGalleryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name goes into the error message.
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mIndicator'", LinearLayout.class);
    target.mPageText = Utils.findRequiredViewAsType(source, R.id.page_tv, "field 'mPageText'", Button.class);
  }

  @Override
  public void unbind() {
    GuideGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpage = null;
    target.mIndicator = null;
    target.mPageText = null;
  }
}
