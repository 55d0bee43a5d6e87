/*
 * Looks up each view field of ShoppingCarTotalDetailDialog by its resource id and assigns it, then
 * clears those fields again on unbind. A binding instance is made with a dialog and fills all
 * eighteen fields at once in its constructor. It keeps a reference to the dialog until unbind()
 * runs. Lookups go through ButterKnife's Utils, which fails at once when an id is absent or the
 * view has another class, so the dialog's layout must contain every id listed here with the stated
 * widget type.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.MyListView;
import com.pritefen.live.view.ShoppingCarSubmitShowView;

public class ShoppingCarTotalDetailDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind(); a null value marks the binding as
   * already released.
   */
  private ShoppingCarTotalDetailDialog target;

  public ShoppingCarTotalDetailDialog_ViewBinding(ShoppingCarTotalDetailDialog target) {
    // Uses the dialog window's decor view as the search root, so ids anywhere in the dialog's
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCarTotalDetailDialog_ViewBinding(ShoppingCarTotalDetailDialog target,
      View source) {
    this.target = target;

    // Each call searches source for the id and casts the match to the given class. The quoted
    // field name appears only in the error raised when the view is missing or of another type, so
    // keep it matching the target field when renaming.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", RelativeLayout.class);
    target.tvTotalTips = Utils.findRequiredViewAsType(source, R.id.tvTotalTips, "field 'tvTotalTips'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvPromotionTips = Utils.findRequiredViewAsType(source, R.id.tvPromotionTips, "field 'tvPromotionTips'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tvPromotion, "field 'tvPromotion'", TextView.class);
    target.tvNewTips = Utils.findRequiredViewAsType(source, R.id.tvNewTips, "field 'tvNewTips'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvfinalTotalTips = Utils.findRequiredViewAsType(source, R.id.tvfinalTotalTips, "field 'tvfinalTotalTips'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvfinalTotal = Utils.findRequiredViewAsType(source, R.id.tvfinalTotal, "field 'tvfinalTotal'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.tvSupreViewVipTips = Utils.findRequiredViewAsType(source, R.id.tvSupreViewVipTips, "field 'tvSupreViewVipTips'", TextView.class);
    target.tvSupreViewVip = Utils.findRequiredViewAsType(source, R.id.tvSupreViewVip, "field 'tvSupreViewVip'", TextView.class);
    target.shoppingcarSubmitview = Utils.findRequiredViewAsType(source, R.id.shoppingcarSubmitview, "field 'shoppingcarSubmitview'", ShoppingCarSubmitShowView.class);
    target.rlPromotionView = Utils.findRequiredViewAsType(source, R.id.rl_promotion_view, "field 'rlPromotionView'", RelativeLayout.class);
    target.rlNewView = Utils.findRequiredViewAsType(source, R.id.rl_new_view, "field 'rlNewView'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarTotalDetailDialog target = this.target;
    // A second unbind() on the same instance fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored dialog first makes the binding single-use, since any later call hits the
    // check above.
    this.target = null;

    // Nulling every bound field lets the views be released while the dialog object may still be
    // referenced; dialog code that touches these fields after unbind() gets null.
    target.tvTitle = null;
    target.ivClose = null;
    target.tvTotalTips = null;
    target.tvTotal = null;
    target.tvPromotionTips = null;
    target.tvPromotion = null;
    target.tvNewTips = null;
    target.tvNew = null;
    target.tvfinalTotalTips = null;
    target.tvTips = null;
    target.tvfinalTotal = null;
    target.rlHeader = null;
    target.tvSupreViewVipTips = null;
    target.tvSupreViewVip = null;
    target.shoppingcarSubmitview = null;
    target.rlPromotionView = null;
    target.rlNewView = null;
    target.listview = null;
  }
}
