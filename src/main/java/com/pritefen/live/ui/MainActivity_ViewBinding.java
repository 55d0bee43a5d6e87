/*
 * Points MainActivity's view fields at views looked up by id, and clears those fields again on
 * unbind. It must be built after the activity's layout is set, because each lookup is required and
 * fails when its view is absent.
 */
package com.pritefen.live.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.MainBottomView;

/**
 * Binds MainActivity's fragment container, bottom tab bar and float image.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit source view, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMainFragment = Utils.findRequiredViewAsType(source, R.id.main_fragment, "field 'mMainFragment'", FrameLayout.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mBottomView'", MainBottomView.class);
    target.mIvFloat = Utils.findRequiredViewAsType(source, R.id.home_iv_float, "field 'mIvFloat'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references once it is unbound.
    target.mMainFragment = null;
    target.mBottomView = null;
    target.mIvFloat = null;
  }
}
