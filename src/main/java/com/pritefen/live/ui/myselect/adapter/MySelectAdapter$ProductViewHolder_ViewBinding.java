/*
 * Binds every view of the combined row layout used by MySelectAdapter into one ProductViewHolder:
 * the banner head section, the category title section and the full product section with its group,
 * copy and share controls. The adapter inflates only this one layout per row and toggles the three
 * sections, so all twenty fields are looked up once, in the constructor, and reused as the row is
 * recycled. unbind first drops the binder's reference to the holder and then nulls each field.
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

public class MySelectAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private MySelectAdapter.ProductViewHolder target;

  /**
   * Each required lookup throws if source has no view with the id or the view has another type, so
   * the layout must hold all twenty ids, including the head and category ones that product rows
   * hide.
   */
  public MySelectAdapter$ProductViewHolder_ViewBinding(MySelectAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.mHeadText = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'mHeadText'", TextView.class);
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.selection_category_layout, "field 'mCategoryLayout'", LinearLayout.class);
    // The product container must be a LinearLayout here, unlike the RelativeLayout that
    // ProductViewHolder2 expects for the same id.
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.select_banner_image, "field 'mHeadImage'", SimpleDraweeView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.selection_head_layout, "field 'mHeadView'", LinearLayout.class);
    // The two divider lines are bound as plain Views without a type check; the holder's
    // constructor hides the select top line right after binding.
    target.mSelectTopLine = Utils.findRequiredView(source, R.id.select_top_line, "field 'mSelectTopLine'");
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
  }

  @Override
  public void unbind() {
    MySelectAdapter.ProductViewHolder target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadText = null;
    target.mCategoryLayout = null;
    target.mProductLayout = null;
    target.mHeadImage = null;
    target.mHeadView = null;
    target.mSelectTopLine = null;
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
  }
}
