/*
 * Binds and releases the AutoScrollViewPager field of a ViewPagerManager through ButterKnife. The
 * constructor looks the view up by id under a source view, casts it, and assigns it to the field.
 * unbind clears that field again.
 */
package com.pritefen.live.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.autoScrollViewPager.AutoScrollViewPager;

public class ViewPagerManager_ViewBinding implements Unbinder {
  private ViewPagerManager target;

  public ViewPagerManager_ViewBinding(ViewPagerManager target) {
    this(target, target);
  }

  public ViewPagerManager_ViewBinding(ViewPagerManager target, View source) {
    this.target = target;

    target.mAutoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view_pager, "field 'mAutoScrollViewPager'", AutoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ViewPagerManager target = this.target;
    // unbind works once: target is nulled right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoScrollViewPager = null;
  }
}
