/*
 * Connects the seven annotated view fields of ShopMultItemDialog to views found by id in a source
 * view, and clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType, which
 * fails when a view is missing or has the wrong type; the quoted field name is used in that
 * failure message.
 */
package com.pritefen.live.ui.shopdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.ui.shopdialog.view.ShopDialogBottomView;
import com.pritefen.live.ui.shopdialog.view.ShopMultItemHeaderView;

public class ShopMultItemDialog_ViewBinding implements Unbinder {
  private ShopMultItemDialog target;

  /**
   * Uses the dialog window's decor view as the source, so the content view must already be set, as
   * onCreate does before binding.
   */
  public ShopMultItemDialog_ViewBinding(ShopMultItemDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMultItemDialog_ViewBinding(ShopMultItemDialog target, View source) {
    this.target = target;

    target.shopClassRecylerview = Utils.findRequiredViewAsType(source, R.id.shop_class_recylerview, "field 'shopClassRecylerview'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.shopMultItemHeader = Utils.findRequiredViewAsType(source, R.id.shop_multItemHeader, "field 'shopMultItemHeader'", ShopMultItemHeaderView.class);
    target.shopMultBottom = Utils.findRequiredViewAsType(source, R.id.shop_mult_bottom, "field 'shopMultBottom'", ShopDialogBottomView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  /**
   * Drops the dialog reference first, so a second call throws IllegalStateException, then nulls
   * each bound field.
   */
  @Override
  public void unbind() {
    ShopMultItemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopClassRecylerview = null;
    target.tvTitle = null;
    target.shopMultItemHeader = null;
    target.shopMultBottom = null;
    target.ivClose = null;
    target.rlClose = null;
    target.rlRoot = null;
  }
}
