/*
 * Fills one MenuLinkageAdapter row holder with the row's title text and its tag flow layout, both
 * found under the given row view; a missing id fails while binding. unbind clears both fields and
 * throws if it is called a second time.
 */
package com.pritefen.live.ui.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

public class MenuLinkageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuLinkageAdapter.ViewHolder target;

  public MenuLinkageAdapter$ViewHolder_ViewBinding(MenuLinkageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTopSelect = Utils.findRequiredViewAsType(source, R.id.tvTopSelect, "field 'tvTopSelect'", TextView.class);
    target.idTopFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_top_flowlayout, "field 'idTopFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    MenuLinkageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopSelect = null;
    target.idTopFlowlayout = null;
  }
}
