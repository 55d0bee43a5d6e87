/*
 * Binds UGCCourseActivity's web view container and publish layout from a view tree, and nulls both
 * on unbind.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class UGCCourseActivity_ViewBinding implements Unbinder {
  private UGCCourseActivity target;

  @UiThread
  public UGCCourseActivity_ViewBinding(UGCCourseActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run. onCreate
    // does this before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UGCCourseActivity_ViewBinding(UGCCourseActivity target, View source) {
    this.target = target;

    target.viewDetialWebview = Utils.findRequiredViewAsType(source, R.id.view_detial_webview, "field 'viewDetialWebview'", LinearLayout.class);
    target.tv_publish_rl = Utils.findRequiredViewAsType(source, R.id.tv_publish_rl, "field 'tv_publish_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UGCCourseActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDetialWebview = null;
    target.tv_publish_rl = null;
  }
}
