/*
 * Connects an AuthenticationApplyActivity to its layout. The constructor looks up sixteen views by
 * resource id and stores each one in the matching activity field. Five of those views also get a
 * debounced click listener that forwards every click to the activity's single onViewClicked(View).
 * These five clickable views are kept in this object's own fields so unbind() can detach their
 * listeners after nulling the activity's fields. unbind() may run only once.
 */
package com.pritefen.live.ui.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

public class AuthenticationApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private AuthenticationApplyActivity target;

  /**
   * Clickable view kept only so unbind() can remove its listener. The four View fields below
   * follow the same pattern.
   */
  private View view7f090a97;

  private View view7f0905ef;

  private View view7f0909ba;

  private View view7f090c87;

  private View view7f090d43;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public AuthenticationApplyActivity_ViewBinding(AuthenticationApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type makes ButterKnife throw, with
   * the quoted field description in the message. The layout must therefore hold all sixteen ids
   * with these types.
   */
  public AuthenticationApplyActivity_ViewBinding(final AuthenticationApplyActivity target, View source) {
    this.target = target;

    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    View view;
    // Clickable views are fetched untyped first so the same View can be cast into the field,
    // remembered for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.rlauth, "field 'rlauth' and method 'onViewClicked'");
    target.rlauth = Utils.castView(view, R.id.rlauth, "field 'rlauth'", RelativeLayout.class);
    view7f090a97 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run, so a quick double tap reaches onViewClicked once. The activity tells the five views
    // apart by the id of the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llVideo, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    view7f0905ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", SimpleDraweeView.class);
    target.tvVideoStatus = Utils.findRequiredViewAsType(source, R.id.tvVideoStatus, "field 'tvVideoStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = Utils.castView(view, R.id.rlCover, "field 'rlCover'", RelativeLayout.class);
    view7f0909ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoTips = Utils.findRequiredViewAsType(source, R.id.tvVideoTips, "field 'tvVideoTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    // The element with id tvAgreement must be a LinearLayout in the layout, or this cast throws.
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", LinearLayout.class);
    view7f090c87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view7f090d43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", LoadingView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.ivPlayer, "field 'ivPlayer'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthenticationApplyActivity target = this.target;
    // Clearing target first makes any later unbind() throw here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.tvStatus = null;
    target.rlauth = null;
    target.tagFlowLayout = null;
    target.tvTips = null;
    target.llVideo = null;
    target.ivVideo = null;
    target.tvVideoStatus = null;
    target.rlCover = null;
    target.tvVideoTips = null;
    target.tvAgreement = null;
    target.tvSubmit = null;
    target.loadingview = null;
    target.ivProgress = null;
    target.ivMore = null;
    target.ivPlayer = null;

    // Listeners can still be removed after the activity's fields are nulled because the clickable
    // views are held in this object's own fields.
    view7f090a97.setOnClickListener(null);
    view7f090a97 = null;
    view7f0905ef.setOnClickListener(null);
    view7f0905ef = null;
    view7f0909ba.setOnClickListener(null);
    view7f0909ba = null;
    view7f090c87.setOnClickListener(null);
    view7f090c87 = null;
    view7f090d43.setOnClickListener(null);
    view7f090d43 = null;
  }
}
