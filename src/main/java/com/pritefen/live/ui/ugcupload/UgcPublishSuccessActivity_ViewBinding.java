/*
 * ButterKnife binder for UgcPublishSuccessActivity. The constructor looks up each @BindView id in
 * a source view and assigns it to the activity's fields, and unbind nulls those fields again.
 * Binding must happen after setContentView, so that the ids exist in the view tree.
 */
package com.pritefen.live.ui.ugcupload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;

public class UgcPublishSuccessActivity_ViewBinding implements Unbinder {
  private UgcPublishSuccessActivity target;

  public UgcPublishSuccessActivity_ViewBinding(UgcPublishSuccessActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UgcPublishSuccessActivity_ViewBinding(UgcPublishSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the expected class,
    // naming the field in the message.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.ivBuy = Utils.findRequiredViewAsType(source, R.id.ivBuy, "field 'ivBuy'", ImageView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvRefundNote = Utils.findRequiredViewAsType(source, R.id.tv_refund_note, "field 'tvRefundNote'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    UgcPublishSuccessActivity target = this.target;
    // A second unbind fails fast, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so that later calls see the cleared state.
    this.target = null;

    target.commonHeadView = null;
    target.ivBuy = null;
    target.tvBuy = null;
    target.tvRefundNote = null;
    target.tvBack = null;
    target.tvDetails = null;
  }
}
