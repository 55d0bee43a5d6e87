/*
 * Binds the activity's view fields from its layout and clears them again. The one-argument
 * constructor uses the window's decor view as the source, and the two-argument one looks up each
 * of the 19 views by id in that source. Each view is cast to its field type and written into the
 * activity's package-visible field. unbind sets every one of those fields back to null and drops
 * the target, so a second unbind call fails.
 */
package com.pritefen.live.ui.rights;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

public class InviteToSuperVipActivity_ViewBinding implements Unbinder {
  private InviteToSuperVipActivity target;

  public InviteToSuperVipActivity_ViewBinding(InviteToSuperVipActivity target) {
    // The lookup root is the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteToSuperVipActivity_ViewBinding(InviteToSuperVipActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing from the
    // source or has another type. The first such failure stops the remaining assignments.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", SimpleDraweeView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", SimpleDraweeView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", SimpleDraweeView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'ivThird'", SimpleDraweeView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteToSuperVipActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binding no longer holds the
    // activity.
    this.target = null;

    target.commonHeadView = null;
    target.loadingView = null;
    target.ivTop = null;
    target.ivHeader = null;
    target.tvName = null;
    target.llRecord = null;
    target.tvAll = null;
    target.tvEmpty = null;
    target.tvRule = null;
    target.tvInvite = null;
    target.tvAmount = null;
    target.tvCount = null;
    target.ivFirst = null;
    target.tvFirst = null;
    target.ivSecond = null;
    target.tvSecond = null;
    target.ivThird = null;
    target.tvThird = null;
    target.llThree = null;
  }
}
