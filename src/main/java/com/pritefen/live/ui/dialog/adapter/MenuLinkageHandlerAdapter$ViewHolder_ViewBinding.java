/*
 * Binds the two views of a MenuLinkageHandlerAdapter.ViewHolder: the constructor looks each one up
 * by id in the row view and casts it, failing if it is absent, and unbind releases both
 * references.
 */
package com.pritefen.live.ui.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

public class MenuLinkageHandlerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuLinkageHandlerAdapter.ViewHolder target;

  public MenuLinkageHandlerAdapter$ViewHolder_ViewBinding(MenuLinkageHandlerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTopSelect = Utils.findRequiredViewAsType(source, R.id.tvTopSelect, "field 'tvTopSelect'", TextView.class);
    target.idTopFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_top_flowlayout, "field 'idTopFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    MenuLinkageHandlerAdapter.ViewHolder target = this.target;
    // A second unbind call throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopSelect = null;
    target.idTopFlowlayout = null;
  }
}
