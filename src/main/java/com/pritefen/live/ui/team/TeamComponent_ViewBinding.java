/*
 * Finds each of TeamComponent's bound views under a source view, casts it to the declared type and
 * stores it on the component. Three of these views get debouncing click listeners that call the
 * component's onClick, and they are also kept in this binder so unbind can remove those listeners.
 * unbind nulls every bound field and then clears the three listeners; a second call throws.
 */
package com.pritefen.live.ui.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.EmptyView;

public class TeamComponent_ViewBinding implements Unbinder {
  private TeamComponent target;

  /**
   * These three references exist so that unbind can still reach the clickable views after the
   * component's fields have been nulled.
   */
  private View phoneLayoutView;
  private View incomeLayoutView;
  private View orderMultipleView;

  /**
   * Uses the component as its own source view, since TeamComponent inflates its layout into
   * itself.
   */
  public TeamComponent_ViewBinding(TeamComponent target) {
    this(target, target);
  }

  public TeamComponent_ViewBinding(final TeamComponent target, View source) {
    this.target = target;

    View view;
    // A view that is required but missing makes ButterKnife throw with this description, so the
    // layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.team_phone_layout, "field 'mPhoneLayout' and method 'onClick'");
    target.mPhoneLayout = Utils.castView(view, R.id.team_phone_layout, "field 'mPhoneLayout'", FrameLayout.class);
    phoneLayoutView = view;
    // The debouncing wrapper ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecommendText = Utils.findRequiredViewAsType(source, R.id.team_recommend_tv, "field 'mRecommendText'", TextView.class);
    target.mTeamBgImage = Utils.findRequiredViewAsType(source, R.id.team_bg_iv, "field 'mTeamBgImage'", SimpleDraweeView.class);
    target.mTotalText = Utils.findRequiredViewAsType(source, R.id.team_total_tv, "field 'mTotalText'", TextView.class);
    target.mEarningsText = Utils.findRequiredViewAsType(source, R.id.team_earnings_tv, "field 'mEarningsText'", TextView.class);
    target.mOrderText = Utils.findRequiredViewAsType(source, R.id.team_order_tv, "field 'mOrderText'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast for the field and kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.team_income_layout, "field 'mIncomeLayout' and method 'onClick'");
    target.mIncomeLayout = Utils.castView(view, R.id.team_income_layout, "field 'mIncomeLayout'", LinearLayout.class);
    incomeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Gets the same treatment as the phone layout: the view is cast to TextView, kept for unbind,
    // and routed to onClick.
    view = Utils.findRequiredView(source, R.id.team_order_multiple_tv, "field 'mOrderMultipleText' and method 'onClick'");
    target.mOrderMultipleText = Utils.castView(view, R.id.team_order_multiple_tv, "field 'mOrderMultipleText'", TextView.class);
    orderMultipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderDateText = Utils.findRequiredViewAsType(source, R.id.team_order_date_tv, "field 'mOrderDateText'", TextView.class);
    target.mMultipleText = Utils.findRequiredViewAsType(source, R.id.team_multiple_tv, "field 'mMultipleText'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.team_empty, "field 'mEmptyView'", EmptyView.class);
    target.mOrderDateLayout = Utils.findRequiredViewAsType(source, R.id.team_order_date_layout, "field 'mOrderDateLayout'", RelativeLayout.class);
    target.mRecommendLayout = Utils.findRequiredViewAsType(source, R.id.team_recommend_layout, "field 'mRecommendLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first makes any later unbind fail fast
    // instead of nulling fields on a released component.
    TeamComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneLayout = null;
    target.mRecommendText = null;
    target.mTeamBgImage = null;
    target.mTotalText = null;
    target.mEarningsText = null;
    target.mOrderText = null;
    target.mIncomeLayout = null;
    target.mOrderMultipleText = null;
    target.mOrderDateText = null;
    target.mMultipleText = null;
    target.mEmptyView = null;
    target.mOrderDateLayout = null;
    target.mRecommendLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the component.
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    incomeLayoutView.setOnClickListener(null);
    incomeLayoutView = null;
    orderMultipleView.setOnClickListener(null);
    orderMultipleView = null;
  }
}
