/*
 * Connects RegionAdapter.ViewHolder to its row view for ButterKnife. The constructor finds the
 * required tv_title TextView and stores it in the holder, and unbind clears that field.
 */
package com.pritefen.live.ui.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class RegionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegionAdapter.ViewHolder target;

  public RegionAdapter$ViewHolder_ViewBinding(RegionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    RegionAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
