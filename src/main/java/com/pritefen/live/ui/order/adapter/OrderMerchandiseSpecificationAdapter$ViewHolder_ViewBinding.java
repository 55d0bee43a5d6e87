/*
 * Binds the row views of the merchandise-specification list into its ViewHolder, and later
 * releases them. The constructor finds each view by its resource id in the inflated row and stores
 * it in the matching holder field. unbind sets those same fields back to null and forgets the
 * holder. The two methods must stay in step: every field the constructor sets is cleared in
 * unbind, and unbind may run only once for each binding.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.home.view.HomeTagsView;

/**
 * Implements ButterKnife's Unbinder, so the owner can later drop every view reference this object
 * assigned.
 */
public class OrderMerchandiseSpecificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OrderMerchandiseSpecificationAdapter.ViewHolder target;

  /**
   * Every lookup is required. ButterKnife's Utils throws if the id is not in source or the view is
   * not of the requested class, and the quoted field name appears in the message. A layout that
   * lacks any of these ids therefore fails here, not later as a null field.
   */
  public OrderMerchandiseSpecificationAdapter$ViewHolder_ViewBinding(
      OrderMerchandiseSpecificationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.ivsubtraction = Utils.findRequiredViewAsType(source, R.id.ivsubtraction, "field 'ivsubtraction'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivadd = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'ivadd'", ImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    // viewLine, topview, viewGray and line are plain View fields, so they are fetched without a
    // typed cast.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvFinshTime = Utils.findRequiredViewAsType(source, R.id.tvFinshTime, "field 'tvFinshTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rlTips, "field 'rlTips'", RelativeLayout.class);
    target.rlMaxBox = Utils.findRequiredViewAsType(source, R.id.rlMaxBox, "field 'rlMaxBox'", RelativeLayout.class);
    target.tvSoldout = Utils.findRequiredViewAsType(source, R.id.tvSoldout, "field 'tvSoldout'", TextView.class);
    target.topview = Utils.findRequiredView(source, R.id.topview, "field 'topview'");
    target.rlsubtraction = Utils.findRequiredViewAsType(source, R.id.rlsubtraction, "field 'rlsubtraction'", RelativeLayout.class);
    target.rladd = Utils.findRequiredViewAsType(source, R.id.rladd, "field 'rladd'", RelativeLayout.class);
    target.tvSKU = Utils.findRequiredViewAsType(source, R.id.tvSKU, "field 'tvSKU'", TextView.class);
    target.tvNewurchase = Utils.findRequiredViewAsType(source, R.id.tvNewurchase, "field 'tvNewurchase'", TextView.class);
    target.homeLabelView = Utils.findRequiredViewAsType(source, R.id.homeLabelView, "field 'homeLabelView'", HomeTagsView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", SimpleDraweeView.class);
    target.rlInvalid = Utils.findRequiredViewAsType(source, R.id.rlInvalid, "field 'rlInvalid'", RelativeLayout.class);
    target.viewGray = Utils.findRequiredView(source, R.id.viewGray, "field 'viewGray'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The layout id tv_pay_back_note is spelled differently from the field it fills. A rename in
    // the layout must change this id as well.
    target.tvPayBackNote = Utils.findRequiredViewAsType(source, R.id.tv_pay_back_note, "field 'tvPayBackNote'", TextView.class);
  }

  /**
   * The field is copied to a local and set to null before the views are cleared. A repeat call
   * then sees null and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    OrderMerchandiseSpecificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.ivsubtraction = null;
    target.tvCount = null;
    target.ivadd = null;
    target.llEdit = null;
    target.viewLine = null;
    target.tvTips = null;
    target.tvFinshTime = null;
    target.tvTime = null;
    target.rlTips = null;
    target.rlMaxBox = null;
    target.tvSoldout = null;
    target.topview = null;
    target.rlsubtraction = null;
    target.rladd = null;
    target.tvSKU = null;
    target.tvNewurchase = null;
    target.homeLabelView = null;
    target.ivPic = null;
    target.rlInvalid = null;
    target.viewGray = null;
    target.line = null;
    target.tvPayBackNote = null;
  }
}
