/*
 * Binds the two views of a category row, the name text and its layout, into a
 * MySelectAdapter.CategoryViewHolder by resource id, and clears those fields again on unbind.
 */
package com.pritefen.live.ui.myselect.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class MySelectAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private MySelectAdapter.CategoryViewHolder target;

  /**
   * Each lookup throws if source has no view with that id or the view is of another type, so the
   * inflated layout must contain both.
   */
  public MySelectAdapter$CategoryViewHolder_ViewBinding(MySelectAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    target.mNameText = Utils.findRequiredViewAsType(source, R.id.selection_category_name_tv, "field 'mNameText'", TextView.class);
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.selection_category_layout, "field 'mCategoryLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MySelectAdapter.CategoryViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mCategoryLayout = null;
  }
}
