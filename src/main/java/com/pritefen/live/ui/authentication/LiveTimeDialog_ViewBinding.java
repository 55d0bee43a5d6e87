/*
 * Connects LiveTimeDialog's five view fields to views found by id and clears them again. The
 * one-argument constructor searches the dialog window's decor view, so the dialog's content must
 * already be set, as onCreate does before binding. Each lookup fails at once if a view is missing
 * or has another type.
 */
package com.pritefen.live.ui.authentication;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class LiveTimeDialog_ViewBinding implements Unbinder {
  private LiveTimeDialog target;

  @UiThread
  public LiveTimeDialog_ViewBinding(LiveTimeDialog target) {
    // The decor view is the root of everything set through setContentView, so all ids in
    // dialog_live_time can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveTimeDialog_ViewBinding(LiveTimeDialog target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTimeDialog target = this.target;
    // Unbinding twice throws, because the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.tvOk = null;
    target.tvTime = null;
  }
}
