/*
 * Binds a product row's views to MessageCenterAdapter.ProductViewHolder, as a ButterKnife
 * Unbinder. The adapter uses that holder for both plain product rows and product-details rows. The
 * constructor finds each view in source by resource id and throws if one is missing or has the
 * wrong type. unbind nulls the same five fields.
 */
package com.pritefen.live.ui.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class MessageCenterAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.ProductViewHolder target;

  public MessageCenterAdapter$ProductViewHolder_ViewBinding(MessageCenterAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    // line is bound as a plain View with no type check, unlike the other fields.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageCenterAdapter.ProductViewHolder target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.imageView = null;
    target.line = null;
    target.tvDetail = null;
  }
}
