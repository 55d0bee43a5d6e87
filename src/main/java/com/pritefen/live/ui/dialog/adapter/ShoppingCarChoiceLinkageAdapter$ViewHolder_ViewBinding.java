/*
 * Binds a ShoppingCarChoiceLinkageAdapter.ViewHolder to its row view. The constructor looks up the
 * title TextView and the TagFlowLayout by id and fails if either is missing or has another type,
 * and unbind clears both fields and the target.
 */
package com.pritefen.live.ui.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

public class ShoppingCarChoiceLinkageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarChoiceLinkageAdapter.ViewHolder target;

  public ShoppingCarChoiceLinkageAdapter$ViewHolder_ViewBinding(ShoppingCarChoiceLinkageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTopSelect = Utils.findRequiredViewAsType(source, R.id.tvTopSelect, "field 'tvTopSelect'", TextView.class);
    target.idTopFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_top_flowlayout, "field 'idTopFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCarChoiceLinkageAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopSelect = null;
    target.idTopFlowlayout = null;
  }
}
