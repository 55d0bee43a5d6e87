/*
 * Binds the class title view and tag flow layout of a choices row to its ViewHolder, then releases
 * both in unbind.
 */
package com.pritefen.live.ui.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

public class ShoppingCarChoicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarChoicesAdapter.ViewHolder target;

  public ShoppingCarChoicesAdapter$ViewHolder_ViewBinding(
      ShoppingCarChoicesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts it to the field's type; the quoted field name
    // appears in the exception thrown when the view is missing or has another type.
    target.tvTopSelect = Utils.findRequiredViewAsType(source, R.id.tvTopSelect, "field 'tvTopSelect'", TextView.class);
    target.idTopFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_top_flowlayout, "field 'idTopFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCarChoicesAdapter.ViewHolder target = this.target;
    // unbind works only once, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopSelect = null;
    target.idTopFlowlayout = null;
  }
}
