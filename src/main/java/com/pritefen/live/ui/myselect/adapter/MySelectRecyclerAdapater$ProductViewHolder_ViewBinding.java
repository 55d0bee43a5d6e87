/*
 * Connects each view field of a ProductViewHolder to its child view in an inflated item layout,
 * and later releases those references. ButterKnife.bind in the holder's constructor finds this
 * class by name and calls its constructor, which looks up each resource id under source and
 * assigns the view, cast to the field's type, straight into the holder's package-private fields.
 * unbind nulls the same fields and the stored target, so the binding can be released only once.
 */
package com.pritefen.live.ui.myselect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.MyGridView;

public class MySelectRecyclerAdapater$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays set until unbind, and unbind uses null here to detect that the
   * bindings were already cleared.
   */
  private MySelectRecyclerAdapater.ProductViewHolder target;

  /**
   * Each lookup is a required one: if an id is absent from source or the view has another type,
   * ButterKnife throws IllegalStateException, and the quoted field name goes into that message. A
   * layout change therefore fails when the holder is created, not later when the field is used.
   */
  public MySelectRecyclerAdapater$ProductViewHolder_ViewBinding(
      MySelectRecyclerAdapater.ProductViewHolder target, View source) {
    this.target = target;

    target.mHeadText = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'mHeadText'", TextView.class);
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.selection_category_layout, "field 'mCategoryLayout'", LinearLayout.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.select_banner_image, "field 'mHeadImage'", SimpleDraweeView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.selection_head_layout, "field 'mHeadView'", LinearLayout.class);
    // Plain findRequiredView with no cast, because mSelectTopLine is declared only as View;
    // mTopLine and mProductLine below are handled the same way.
    target.mSelectTopLine = Utils.findRequiredView(source, R.id.select_top_line, "field 'mSelectTopLine'");
    target.mImageTitleText = Utils.findRequiredViewAsType(source, R.id.image_title_tv, "field 'mImageTitleText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.selection_category_name_tv, "field 'mNameText'", TextView.class);
    target.mTopLine = Utils.findRequiredView(source, R.id.product_top_line, "field 'mTopLine'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'mImage'", SimpleDraweeView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.product_title_tv, "field 'mTitleText'", TextView.class);
    target.mViipriceText = Utils.findRequiredViewAsType(source, R.id.product_viiprice_tv, "field 'mViipriceText'", TextView.class);
    target.mEarningsText = Utils.findRequiredViewAsType(source, R.id.product_earnings_tv, "field 'mEarningsText'", TextView.class);
    target.mPurchaseText = Utils.findRequiredViewAsType(source, R.id.product_purchase_tv, "field 'mPurchaseText'", TextView.class);
    target.mGroupImage = Utils.findRequiredViewAsType(source, R.id.product_group_iv, "field 'mGroupImage'", ImageView.class);
    target.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.product_group_layout, "field 'mGroupLayout'", LinearLayout.class);
    target.mCopyImage = Utils.findRequiredViewAsType(source, R.id.product_copy_iv, "field 'mCopyImage'", ImageView.class);
    target.mCopyLayout = Utils.findRequiredViewAsType(source, R.id.product_copy_layout, "field 'mCopyLayout'", LinearLayout.class);
    target.mShareImage = Utils.findRequiredViewAsType(source, R.id.product_share_iv, "field 'mShareImage'", ImageView.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.product_share_layout, "field 'mShareLayout'", LinearLayout.class);
    target.mProductTagsBar = Utils.findRequiredViewAsType(source, R.id.product_tag, "field 'mProductTagsBar'", MyGridView.class);
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", LinearLayout.class);
    target.mProductEarningsTitleTv = Utils.findRequiredViewAsType(source, R.id.product_earnings_title_tv, "field 'mProductEarningsTitleTv'", TextView.class);
    target.mProductLine = Utils.findRequiredView(source, R.id.product_line, "field 'mProductLine'");
    target.mProductShouqinText = Utils.findRequiredViewAsType(source, R.id.product_shouqin, "field 'mProductShouqinText'", TextView.class);
    target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared before the holder's fields are nulled.
    MySelectRecyclerAdapater.ProductViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the guard above.
    this.target = null;

    // Every field set in the constructor is nulled here, so this list must change with it whenever
    // a binding is added or removed.
    target.mHeadText = null;
    target.mCategoryLayout = null;
    target.mProductLayout = null;
    target.mHeadImage = null;
    target.mHeadView = null;
    target.mSelectTopLine = null;
    target.mImageTitleText = null;
    target.mNameText = null;
    target.mTopLine = null;
    target.mImage = null;
    target.mTitleText = null;
    target.mViipriceText = null;
    target.mEarningsText = null;
    target.mPurchaseText = null;
    target.mGroupImage = null;
    target.mGroupLayout = null;
    target.mCopyImage = null;
    target.mCopyLayout = null;
    target.mShareImage = null;
    target.mShareLayout = null;
    target.mProductTagsBar = null;
    target.mDataLayout = null;
    target.mProductEarningsTitleTv = null;
    target.mProductLine = null;
    target.mProductShouqinText = null;
    target.iv_label = null;
  }
}
