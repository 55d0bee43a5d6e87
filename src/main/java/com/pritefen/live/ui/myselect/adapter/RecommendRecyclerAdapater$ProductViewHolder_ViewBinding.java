/*
 * Connects the product row holder to its inflated item view. The constructor looks up each view by
 * resource id and stores it in the matching holder field, and unbind clears those fields again.
 * ButterKnife.bind(this, v) in the holder's constructor creates this class, so every field is set
 * before the holder is used.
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

import net.zalsabex.multipletextview.library.MultipleTextViewGroup;

public class RecommendRecyclerAdapater$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * The one holder this binding filled, kept so unbind can clear the same fields. A null value
   * marks the bindings as already cleared.
   */
  private RecommendRecyclerAdapater.ProductViewHolder target;

  /**
   * Every lookup here is required. Utils.findRequiredViewAsType throws IllegalStateException,
   * naming the field in its message, when the id is not found under source. A layout missing any
   * of these ids therefore fails when the holder is created, not later with a null field.
   */
  public RecommendRecyclerAdapater$ProductViewHolder_ViewBinding(RecommendRecyclerAdapater.ProductViewHolder target,
      View source) {
    this.target = target;

    target.mHeadText = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'mHeadText'", TextView.class);
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.selection_category_layout, "field 'mCategoryLayout'", LinearLayout.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.select_banner_image, "field 'mHeadImage'", SimpleDraweeView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.selection_head_layout, "field 'mHeadView'", LinearLayout.class);
    // findRequiredView returns a plain View, matching the holder fields that are declared as View
    // rather than a specific widget type.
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
    // The main_rl id is bound to the tag group, which the adapter clears and refills with product
    // tags on every bind.
    target.mMultipleTextViewGroup = Utils.findRequiredViewAsType(source, R.id.main_rl, "field 'mMultipleTextViewGroup'", MultipleTextViewGroup.class);
  }

  @Override
  public void unbind() {
    RecommendRecyclerAdapater.ProductViewHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the binding no longer points at the holder. Each field is then
    // set back to null so the holder stops referring to the views after unbinding.
    this.target = null;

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
    target.mMultipleTextViewGroup = null;
  }
}
