/*
 * Binds the fourteen views of a product row into a MySelectAdapter.ProductViewHolder2 by resource
 * id, and releases them on unbind. The constructor does all the lookups at once, so the holder's
 * fields are usable as soon as it returns. unbind drops the binder's own reference first and then
 * nulls every field, so the holder no longer keeps the views reachable through it.
 */
package com.pritefen.live.ui.myselect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.MyGridView;

public class MySelectAdapter$ProductViewHolder2_ViewBinding implements Unbinder {
  private MySelectAdapter.ProductViewHolder2 target;

  /**
   * Any lookup throws if source lacks that id or the found view has another type, so the layout
   * passed in must hold every id listed below.
   */
  public MySelectAdapter$ProductViewHolder2_ViewBinding(MySelectAdapter.ProductViewHolder2 target,
      View source) {
    this.target = target;

    // findRequiredView skips the type check, so the top line can be any View subclass in the
    // layout.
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
    // Here the product container must be a RelativeLayout.
    // MySelectAdapter$ProductViewHolder_ViewBinding binds the same id as a LinearLayout, so a
    // layout can satisfy only one of the two holders.
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MySelectAdapter.ProductViewHolder2 target = this.target;
    // A second call fails, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
