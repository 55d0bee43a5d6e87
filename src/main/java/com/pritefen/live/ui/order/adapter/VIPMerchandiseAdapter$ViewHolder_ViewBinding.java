/*
 * Binds the five views of a VIPMerchandiseAdapter.ViewHolder from a spec row and clears them on
 * unbind. Every lookup is required, so binding throws if the row lacks any of these ids or if a
 * view has the wrong type.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class VIPMerchandiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VIPMerchandiseAdapter.ViewHolder target;

  public VIPMerchandiseAdapter$ViewHolder_ViewBinding(VIPMerchandiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    // viewBottom is looked up by R.id.viewLine, an id that differs from its field name, and is
    // kept as a plain View because only its visibility is changed.
    target.viewBottom = Utils.findRequiredView(source, R.id.viewLine, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    VIPMerchandiseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.ivIcon = null;
    target.llSelect = null;
    target.viewBottom = null;
  }
}
