/*
 * Binds the add-picture row's views onto AfterSaleApplyAdapter.AddViewHolder: the constructor
 * looks up imageView and tv_desc in the row and assigns them, failing if a view is missing or of
 * the wrong type, and unbind clears them.
 */
package com.pritefen.live.ui.aftersale.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class AfterSaleApplyAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private AfterSaleApplyAdapter.AddViewHolder target;

  public AfterSaleApplyAdapter$AddViewHolder_ViewBinding(AfterSaleApplyAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleApplyAdapter.AddViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvDesc = null;
  }
}
