/*
 * Looks up each required child of ShoppingCarSaleItemEditView by id, stores it in the view's
 * matching field, and routes clicks on the close, back, clear, push and buy views to
 * onViewClicked. The five clickable views are also kept here so that unbind can detach their
 * listeners. unbind then nulls every bound field, and it may run only once.
 */
package com.pritefen.live.view.shoppingcarsaleitem;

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

public class ShoppingCarSaleItemEditView_ViewBinding implements Unbinder {
  private ShoppingCarSaleItemEditView target;

  private View ivCloseView;
  private View ivBackView;
  private View tvClearView;
  private View tvPushView;
  private View tvBuyssView;

  /**
   * Uses the view itself as the lookup root, because initView inflates the layout directly into
   * the view.
   */
  public ShoppingCarSaleItemEditView_ViewBinding(ShoppingCarSaleItemEditView target) {
    this(target, target);
  }

  public ShoppingCarSaleItemEditView_ViewBinding(final ShoppingCarSaleItemEditView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout change that drops a
    // view fails at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", RelativeLayout.class);
    // Kept so that unbind can remove this listener.
    ivCloseView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
    // prevents a double tap from, for example, opening the clear confirmation twice.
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
    // Views without click handlers are only looked up and cast, with no reference kept here.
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

  /**
   * Clears the target first, so a second call hits the null check and throws.
   */
  @Override
  public void unbind() {
    ShoppingCarSaleItemEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means later use of a bound view in the target fails with a null
    // reference.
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

    // Detaching the listeners drops their references to the target.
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
