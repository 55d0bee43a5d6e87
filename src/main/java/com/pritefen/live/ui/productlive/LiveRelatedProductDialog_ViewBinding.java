/*
 * Binds the related-product dialog's five view fields to views found by id under a root view, and
 * clears them on unbind(), following ButterKnife's Unbinder contract. The one-argument form
 * searches the dialog window's decor view, so the dialog's content view must already be set.
 */
package com.pritefen.live.ui.productlive;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class LiveRelatedProductDialog_ViewBinding implements Unbinder {
  private LiveRelatedProductDialog target;

  public LiveRelatedProductDialog_ViewBinding(LiveRelatedProductDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveRelatedProductDialog_ViewBinding(LiveRelatedProductDialog target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the required lookup throw while the binding is
    // being built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
    target.recyclerviewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerview_product, "field 'recyclerviewProduct'", RecyclerView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveRelatedProductDialog target = this.target;
    // A second unbind() fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.rlClose = null;
    target.recyclerviewProduct = null;
    target.rlRoot = null;
  }
}
