/*
 * Binds the eight views of a cart edit row to a ShoppingCarListEditAdapter.ViewHolder when
 * constructed, and drops those references again in unbind.
 */
package com.pritefen.live.ui.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShoppingCarListEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCarListEditAdapter.ViewHolder target;

  public ShoppingCarListEditAdapter$ViewHolder_ViewBinding(ShoppingCarListEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call looks up the id in source and casts the view to the field's type; if the view is
    // missing or has another type, it fails with an exception naming the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivsubtraction = Utils.findRequiredViewAsType(source, R.id.ivsubtraction, "field 'ivsubtraction'", ImageView.class);
    target.rlsubtraction = Utils.findRequiredViewAsType(source, R.id.rlsubtraction, "field 'rlsubtraction'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivadd = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'ivadd'", ImageView.class);
    target.rladd = Utils.findRequiredViewAsType(source, R.id.rladd, "field 'rladd'", RelativeLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCarListEditAdapter.ViewHolder target = this.target;
    // unbind can run only once: target is cleared before the fields are nulled, so a second call
    // throws. After the call, the holder no longer references any of the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.ivsubtraction = null;
    target.rlsubtraction = null;
    target.tvCount = null;
    target.ivadd = null;
    target.rladd = null;
    target.llEdit = null;
  }
}
