/*
 * Wires the widgets of a ShopingCarSaleItemView to its fields and later releases them, following
 * the Butter Knife Unbinder contract. A constructor looks up each widget by resource id inside a
 * source view and assigns it to the matching field of the target, and unbind clears those same
 * fields and forgets the target. The only state is the target reference, so binding must come
 * before unbind, which may run just once.
 */
package com.pritefen.live.view.shoppingcarsaleitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.home.view.HomeLabelView;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.view.MyListView;

public class ShopingCarSaleItemView_ViewBinding implements Unbinder {
  /**
   * Set while the bindings are live; null afterward marks them as cleared and makes a second
   * unbind fail.
   */
  private ShopingCarSaleItemView target;

  public ShopingCarSaleItemView_ViewBinding(ShopingCarSaleItemView target) {
    // Uses the target itself as the view tree to search, which compiles only because
    // ShopingCarSaleItemView is a View, so its children are found beneath its own root.
    this(target, target);
  }

  public ShopingCarSaleItemView_ViewBinding(ShopingCarSaleItemView target, View source) {
    this.target = target;

    // Each lookup goes through findRequiredViewAsType, which throws if the id is absent from
    // source or the view found is not of the given class; the quoted field name only feeds that
    // error message, so a layout lacking any one of these ids makes binding fail.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", RelativeLayout.class);
    target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.ivMerchandise, "field 'ivMerchandise'", SimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", HomePriceView.class);
    target.tvOriginalprice = Utils.findRequiredViewAsType(source, R.id.tvOriginalprice, "field 'tvOriginalprice'", HomePriceView.class);
    // The id and the field name differ here, since the list is found under R.id.listview.
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mMyListView'", MyListView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivsubtraction = Utils.findRequiredViewAsType(source, R.id.ivsubtraction, "field 'ivsubtraction'", ImageView.class);
    target.rlsubtraction = Utils.findRequiredViewAsType(source, R.id.rlsubtraction, "field 'rlsubtraction'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivadd = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'ivadd'", ImageView.class);
    target.rladd = Utils.findRequiredViewAsType(source, R.id.rladd, "field 'rladd'", RelativeLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.tvsellout = Utils.findRequiredViewAsType(source, R.id.tvsellout, "field 'tvsellout'", TextView.class);
    target.tvSubscription = Utils.findRequiredViewAsType(source, R.id.tvSubscription, "field 'tvSubscription'", TextView.class);
    // Likewise tvSelectName is filled from the view with id R.id.tvBuy, so renaming either side
    // means keeping the other in step.
    target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvSelectName'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvSaie = Utils.findRequiredViewAsType(source, R.id.tvSaie, "field 'tvSaie'", TextView.class);
    target.tvsku = Utils.findRequiredViewAsType(source, R.id.tvsku, "field 'tvsku'", TextView.class);
    target.rlEditList = Utils.findRequiredViewAsType(source, R.id.rlEditList, "field 'rlEditList'", RelativeLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", SimpleDraweeView.class);
    target.homeLabelView = Utils.findRequiredViewAsType(source, R.id.homeLabelView, "field 'homeLabelView'", HomeLabelView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing the field lets the nulling below still reach the widgets.
    ShopingCarSaleItemView target = this.target;
    // A second call finds null here and throws, because the first call cleared the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset so the target no longer holds its child views,
    // and a field added to the binding above needs a matching line here.
    target.ivClose = null;
    target.ivMerchandise = null;
    target.tvPrice = null;
    target.tvOriginalprice = null;
    target.mMyListView = null;
    target.tvNum = null;
    target.ivsubtraction = null;
    target.rlsubtraction = null;
    target.tvCount = null;
    target.ivadd = null;
    target.rladd = null;
    target.llEdit = null;
    target.sc = null;
    target.tvPush = null;
    target.rlHeader = null;
    target.tvRemind = null;
    target.llBtn = null;
    target.tvsellout = null;
    target.tvSubscription = null;
    target.tvSelectName = null;
    target.tvRed = null;
    target.tvTotal = null;
    target.tvDiscount = null;
    target.tvSaie = null;
    target.tvsku = null;
    target.rlEditList = null;
    target.ivCar = null;
    target.homeLabelView = null;
  }
}
