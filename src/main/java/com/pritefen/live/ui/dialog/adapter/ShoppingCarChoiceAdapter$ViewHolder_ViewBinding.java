/*
 * Looks up a row holder's title text view and tag flow layout by id in the given row view and
 * stores them in the holder, then nulls both fields again on unbind.
 */
package com.pritefen.live.ui.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

public class ShoppingCarChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarChoiceAdapter.ViewHolder target;

  public ShoppingCarChoiceAdapter$ViewHolder_ViewBinding(ShoppingCarChoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTopSelect = Utils.findRequiredViewAsType(source, R.id.tvTopSelect, "field 'tvTopSelect'", TextView.class);
    target.idTopFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_top_flowlayout, "field 'idTopFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCarChoiceAdapter.ViewHolder target = this.target;
    // Because the target is nulled below, a second unbind fails fast with this exception instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopSelect = null;
    target.idTopFlowlayout = null;
  }
}
