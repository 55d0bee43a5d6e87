/*
 * Connects a ProductViewHolder to its product row: the constructor finds twenty views by id in the
 * source view and assigns them to the holder's fields, and unbind nulls those same twenty fields.
 * Unbind first drops this binder's own reference to the holder, so a second call finds no target
 * and throws IllegalStateException. Each field written here must exist in the holder, and each id
 * must exist in the inflated row, or the constructor fails.
 */
package com.pritefen.live.ui.select.adapter;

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

public class SelectAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private SelectAdapter.ProductViewHolder target;

  public SelectAdapter$ProductViewHolder_ViewBinding(SelectAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // findRequiredView returns a plain View with no type check; the typed lookups below also throw
    // when the found view's class differs from the one given.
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
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mProductEarningsTitleTv = Utils.findRequiredViewAsType(source, R.id.product_earnings_title_tv, "field 'mProductEarningsTitleTv'", TextView.class);
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", LinearLayout.class);
    target.mProductLine = Utils.findRequiredView(source, R.id.product_line, "field 'mProductLine'");
    // This field is found under the id main_rl rather than an id matching its name, so the layout
    // and the holder must keep this pairing.
    target.mMultipleTextViewGroup = Utils.findRequiredViewAsType(source, R.id.main_rl, "field 'mMultipleTextViewGroup'", MultipleTextViewGroup.class);
    target.mProductShouqinText = Utils.findRequiredViewAsType(source, R.id.product_shouqin, "field 'mProductShouqinText'", TextView.class);
    target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets the binder clear its own reference before the holder's
    // fields are nulled.
    SelectAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a new holder field needs a matching
    // line in both methods.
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
    target.mProductLayout = null;
    target.mProductEarningsTitleTv = null;
    target.mDataLayout = null;
    target.mProductLine = null;
    target.mMultipleTextViewGroup = null;
    target.mProductShouqinText = null;
    target.iv_label = null;
  }
}
