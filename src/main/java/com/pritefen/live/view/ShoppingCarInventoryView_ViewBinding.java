/*
 * Looks up rvList, rlRight and tvCount by id in the source view, failing if one is missing or of
 * the wrong type, and assigns them into the target's fields.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShoppingCarInventoryView_ViewBinding implements Unbinder {
  private ShoppingCarInventoryView target;

  public ShoppingCarInventoryView_ViewBinding(ShoppingCarInventoryView target) {
    // The view itself is the root the ids are searched in.
    this(target, target);
  }

  public ShoppingCarInventoryView_ViewBinding(ShoppingCarInventoryView target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarInventoryView target = this.target;
    // unbind may run only once. Afterwards the target reference is gone and all three view fields
    // are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlRight = null;
    target.tvCount = null;
  }
}
