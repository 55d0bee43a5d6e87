/*
 * ButterKnife binding for OrderAffirmActivity: the constructor finds each required view under the
 * given root and stores it in the activity's field, and unbind sets those fields back to null.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

/**
 * Binds OrderAffirmActivity's five views by id.
 */
public class OrderAffirmActivity_ViewBinding implements Unbinder {
  private OrderAffirmActivity target;

  @UiThread
  public OrderAffirmActivity_ViewBinding(OrderAffirmActivity target) {
    // With no root given, the views are searched under the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAffirmActivity_ViewBinding(OrderAffirmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", SimpleDraweeView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAffirmActivity target = this.target;
    // A second unbind is rejected, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetails = null;
    target.rlList = null;
    target.tvEvaluate = null;
    target.ivBg = null;
    target.rvList = null;
  }
}
