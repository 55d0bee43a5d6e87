/*
 * Copies the five views of one evaluate-image item onto its ViewHolder's fields, looking each one
 * up by resource id inside the given item view, and nulls them again on unbind. The constructor
 * fills the holder when it is created. Unbind reverses that and can run only once.
 */
package com.pritefen.live.ui.evaluate.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class OrderShareEvaluatedapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderShareEvaluatedapter.ViewHolder target;

  public OrderShareEvaluatedapter$ViewHolder_ViewBinding(OrderShareEvaluatedapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, and the quoted text names the
    // field in that error.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'mImage'", SimpleDraweeView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    OrderShareEvaluatedapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind throws at the check above.
    this.target = null;

    target.mImage = null;
    target.rlTime = null;
    target.tvTime = null;
    target.rlLayout = null;
    target.view = null;
  }
}
