/*
 * Binds the edit dialog's views with ButterKnife. Each annotated field is looked up in the source
 * view and cast to its declared type, and the five clickable views get debounced click listeners
 * that all call onViewClicked. unbind undoes this by nulling every field and detaching the
 * listeners, and it can run only once.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShoppingCarListEditDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private ShoppingCarListEditDialog target;

  /**
   * Each clickable view is kept in its own field so unbind can still remove its listener after the
   * dialog's field has been nulled.
   */
  private View ivCloseView;

  private View ivBackView;

  private View tvClearView;

  private View tvPushView;

  private View tvBuyssView;

  public ShoppingCarListEditDialog_ViewBinding(ShoppingCarListEditDialog target) {
    // Uses the decor view of the dialog's window as the search root, so it must run after
    // setContentView, as the dialog's onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCarListEditDialog_ViewBinding(final ShoppingCarListEditDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method. A layout change that drops a bound view therefore fails here rather than
    // later with a null.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", RelativeLayout.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on close or buy is
    // not dispatched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvSaie = Utils.findRequiredViewAsType(source, R.id.tvSaie, "field 'tvSaie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPush, "field 'tvPush' and method 'onViewClicked'");
    target.tvPush = Utils.castView(view, R.id.tvPush, "field 'tvPush'", TextView.class);
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyss, "field 'tvBuyss' and method 'onViewClicked'");
    target.tvBuyss = Utils.castView(view, R.id.tvBuyss, "field 'tvBuyss'", TextView.class);
    tvBuyssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.llLine, "field 'llLine'", LinearLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarListEditDialog target = this.target;
    // A second unbind throws instead of acting on a released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivBack = null;
    target.tvSelect = null;
    target.tvClear = null;
    target.ivCar = null;
    target.tvRed = null;
    target.tvTotal = null;
    target.tvDiscount = null;
    target.tvSaie = null;
    target.tvPush = null;
    target.tvBuyss = null;
    target.llBtn = null;
    target.tvRemind = null;
    target.llLine = null;
    target.rlHeader = null;
    target.listView = null;

    // Listeners are removed through the saved views because the dialog's fields are already null
    // at this point.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    tvBuyssView.setOnClickListener(null);
    tvBuyssView = null;
  }
}
