/*
 * Binds a picture row's views onto AfterSaleApplyAdapter.ViewHolder: the constructor looks up
 * imageView and iv_delete in the row and assigns them, failing if a view is missing or of the
 * wrong type, and unbind clears them.
 */
package com.pritefen.live.ui.aftersale.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class AfterSaleApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfterSaleApplyAdapter.ViewHolder target;

  public AfterSaleApplyAdapter$ViewHolder_ViewBinding(AfterSaleApplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AfterSaleApplyAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivDelete = null;
  }
}
