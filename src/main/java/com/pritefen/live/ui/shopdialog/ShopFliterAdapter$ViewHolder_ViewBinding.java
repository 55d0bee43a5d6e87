/*
 * Connects ShopFliterAdapter.ViewHolder to its row layout. The constructor finds the title
 * TextView and the TagFlowLayout in the given root view and stores them in the holder's fields,
 * and unbind clears those fields again.
 */
package com.pritefen.live.ui.shopdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

public class ShopFliterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopFliterAdapter.ViewHolder target;

  public ShopFliterAdapter$ViewHolder_ViewBinding(ShopFliterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTopSelect = Utils.findRequiredViewAsType(source, R.id.tvTopSelect, "field 'tvTopSelect'", TextView.class);
    target.idTopFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_top_flowlayout, "field 'idTopFlowlayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ShopFliterAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding. The holder reference is dropped first, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopSelect = null;
    target.idTopFlowlayout = null;
  }
}
