/*
 * Looks up each of TaskMarketView's sixteen bound views by id in a source view and assigns them to
 * the view's package-visible fields. unbind clears them all again. The one-argument constructor
 * uses the target itself as the source. A binding keeps its target until unbind, and unbind can
 * succeed only once.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class TaskMarketView_ViewBinding implements Unbinder {

  private TaskMarketView target;

  public TaskMarketView_ViewBinding(TaskMarketView target) {
    this(target, target);
  }

  /**
   * TaskMarketView passes its inflated root, which is the view itself, as the source.
   */
  public TaskMarketView_ViewBinding(TaskMarketView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class, and the message
    // names the field; a failure stops every assignment after it.
    target.tvmarket = Utils.findRequiredViewAsType(source, R.id.tvmarket, "field 'tvmarket'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    target.ivAward = Utils.findRequiredViewAsType(source, R.id.ivAward, "field 'ivAward'", ImageView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tvAward, "field 'tvAward'", TextView.class);
    target.rlAward = Utils.findRequiredViewAsType(source, R.id.rlAward, "field 'rlAward'", RelativeLayout.class);
    target.ivredpacket = Utils.findRequiredViewAsType(source, R.id.ivredpacket, "field 'ivredpacket'", ImageView.class);
    target.tvredpacket = Utils.findRequiredViewAsType(source, R.id.tvredpacket, "field 'tvredpacket'", TextView.class);
    target.rlredpacket = Utils.findRequiredViewAsType(source, R.id.rlredpacket, "field 'rlredpacket'", RelativeLayout.class);
    target.tvAwardDate = Utils.findRequiredViewAsType(source, R.id.tvAwardDate, "field 'tvAwardDate'", TextView.class);
    target.ivFinsh = Utils.findRequiredViewAsType(source, R.id.ivFinsh, "field 'ivFinsh'", ImageView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rlCoupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tvCouponCount, "field 'tvCouponCount'", TextView.class);
    target.tvCouponDate = Utils.findRequiredViewAsType(source, R.id.tvCouponDate, "field 'tvCouponDate'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskMarketView target = this.target;
    // The first unbind clears target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so a later setStatus hits null views and only logs the
    // exception.
    target.tvmarket = null;
    target.tvMoney = null;
    target.ivMore = null;
    target.tvDetails = null;
    target.ivAward = null;
    target.tvAward = null;
    target.rlAward = null;
    target.ivredpacket = null;
    target.tvredpacket = null;
    target.rlredpacket = null;
    target.tvAwardDate = null;
    target.ivFinsh = null;
    target.rlCoupon = null;
    target.tvCoupon = null;
    target.tvCouponCount = null;
    target.tvCouponDate = null;
  }
}
