/*
 * Binds NavigationToolBar's tab container and indicator fields from source, throwing if either id
 * is missing or has another type. unbind nulls both fields and may run only once.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class NavigationToolBar_ViewBinding implements Unbinder {
  private NavigationToolBar target;

  public NavigationToolBar_ViewBinding(NavigationToolBar target) {
    this(target, target);
  }

  public NavigationToolBar_ViewBinding(NavigationToolBar target, View source) {
    this.target = target;

    target.mNavigationLayout = Utils.findRequiredViewAsType(source, R.id.viewpage_navigation, "field 'mNavigationLayout'", LinearLayout.class);
    target.mViewPageIndicator = Utils.findRequiredViewAsType(source, R.id.viewpage_indicator, "field 'mViewPageIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    NavigationToolBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently running again.
    this.target = null;

    target.mNavigationLayout = null;
    target.mViewPageIndicator = null;
  }
}
