/*
 * Attaches twenty-nine fields of ShoppingCarChoiceDialog to views looked up by resource id under a
 * single root, and clears them all again in unbind. No click listeners are set here, so unbind has
 * only the field references to drop. Each lookup throws if its id is absent or the view is not of
 * the field's declared type, so the layout and the field types must change together. Most ids
 * match their field names; listview, tvBuyss and selectFlowLayout do not.
 */
package com.pritefen.live.ui.dialog;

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
import com.pritefen.live.view.flowlayout.TagFlowLayout;

public class ShoppingCarChoiceDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private ShoppingCarChoiceDialog target;

  public ShoppingCarChoiceDialog_ViewBinding(ShoppingCarChoiceDialog target) {
    // The window's decor view serves as root, so this form is only usable after the dialog's
    // content view has been set; before that, the first lookup, ivClose, would throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any View root can be passed here; every lookup below is relative to it.
   */
  public ShoppingCarChoiceDialog_ViewBinding(ShoppingCarChoiceDialog target, View source) {
    this.target = target;

    // The declared type is checked: ivClose is a RelativeLayout here, so changing the layout's
    // element type without changing the field's type would fail at this line.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", RelativeLayout.class);
    target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.ivMerchandise, "field 'ivMerchandise'", SimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", HomePriceView.class);
    target.tvOriginalprice = Utils.findRequiredViewAsType(source, R.id.tvOriginalprice, "field 'tvOriginalprice'", HomePriceView.class);
    // Field and id names differ here: R.id.listview fills mMyListView, so a search by field name
    // will not find the layout entry.
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mMyListView'", MyListView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // R.id.tvBuyss fills tvBuy; renaming either side must be mirrored in this line.
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuyss, "field 'tvBuy'", TextView.class);
    target.ivsubtraction = Utils.findRequiredViewAsType(source, R.id.ivsubtraction, "field 'ivsubtraction'", ImageView.class);
    target.rlsubtraction = Utils.findRequiredViewAsType(source, R.id.rlsubtraction, "field 'rlsubtraction'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivadd = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'ivadd'", ImageView.class);
    target.rladd = Utils.findRequiredViewAsType(source, R.id.rladd, "field 'rladd'", RelativeLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rlClear, "field 'rlClear'", RelativeLayout.class);
    // R.id.selectFlowLayout fills mSelectFlowLayout as a TagFlowLayout.
    target.mSelectFlowLayout = Utils.findRequiredViewAsType(source, R.id.selectFlowLayout, "field 'mSelectFlowLayout'", TagFlowLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.tvsellout = Utils.findRequiredViewAsType(source, R.id.tvsellout, "field 'tvsellout'", TextView.class);
    target.tvSubscription = Utils.findRequiredViewAsType(source, R.id.tvSubscription, "field 'tvSubscription'", TextView.class);
    target.tvSaleTips = Utils.findRequiredViewAsType(source, R.id.tvSaleTips, "field 'tvSaleTips'", TextView.class);
    // Bound as an ImageView despite the tv prefix; the lookup checks the type, not the name.
    target.tv_product_origin_icon = Utils.findRequiredViewAsType(source, R.id.tv_product_origin_icon, "field 'tv_product_origin_icon'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.tv_product_supre_icon = Utils.findRequiredViewAsType(source, R.id.tv_product_supre_icon, "field 'tv_product_supre_icon'", ImageView.class);
    target.homeLabelView = Utils.findRequiredViewAsType(source, R.id.homeLabelView, "field 'homeLabelView'", HomeLabelView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarChoiceDialog target = this.target;
    // A second unbind throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the dialog's hold on its view tree; the order matches the
    // constructor, and each of the twenty-nine bound fields appears once.
    target.ivClose = null;
    target.ivMerchandise = null;
    target.tvPrice = null;
    target.tvOriginalprice = null;
    target.mMyListView = null;
    target.tvNum = null;
    target.tvBuy = null;
    target.ivsubtraction = null;
    target.rlsubtraction = null;
    target.tvCount = null;
    target.ivadd = null;
    target.rladd = null;
    target.llEdit = null;
    target.sc = null;
    target.tvPush = null;
    target.rlHeader = null;
    target.tvCondition = null;
    target.ivClear = null;
    target.rlClear = null;
    target.mSelectFlowLayout = null;
    target.tvRemind = null;
    target.llBtn = null;
    target.tvsellout = null;
    target.tvSubscription = null;
    target.tvSaleTips = null;
    target.tv_product_origin_icon = null;
    target.tvSelect = null;
    target.tv_product_supre_icon = null;
    target.homeLabelView = null;
  }
}
