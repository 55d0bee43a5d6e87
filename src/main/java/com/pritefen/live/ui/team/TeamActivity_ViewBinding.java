/*
 * Binds TeamActivity's view fields to views found by id, and clears them again on unbind, in
 * ButterKnife's binding pattern. The one-argument constructor searches the activity's window decor
 * view; the two-argument one searches any given root. Every lookup is required, so a layout
 * missing one of these ids fails at bind time, with the field named in the message.
 */
package com.pritefen.live.ui.team;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.scrollableLayout.ScrollableLayout;
import com.pritefen.live.view.stickyheaderviewpager.tab.SlidingTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  public TeamActivity_ViewBinding(TeamActivity target) {
    // Searching from the decor view covers the content layout set by setContentView, which has to
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  public TeamActivity_ViewBinding(TeamActivity target, View source) {
    this.target = target;

    // Each view is cast to its field's type, so a view of the wrong class fails here rather than
    // on later use.
    target.mTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mTopview'", TeamComponent.class);
    target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", SlidingTabLayout.class);
    target.mVpScroll = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mVpScroll'", ViewPager.class);
    target.mSlRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", ScrollableLayout.class);
    target.mPflRoot = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'mPflRoot'", PtrClassicFrameLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    // These two fields are plain View, so no cast is made.
    target.mTeamCloseLayout = Utils.findRequiredView(source, R.id.team_close_layout, "field 'mTeamCloseLayout'");
    target.mTeamStatusLayout = Utils.findRequiredView(source, R.id.team_status_layout, "field 'mTeamStatusLayout'");
    target.mTeamStatusText = Utils.findRequiredViewAsType(source, R.id.team_status_tv, "field 'mTeamStatusText'", TextView.class);
    target.mTeamMultipleText = Utils.findRequiredViewAsType(source, R.id.team_multiple_tv, "field 'mTeamMultipleText'", TextView.class);
    target.mTeamStatusTopLayout = Utils.findRequiredViewAsType(source, R.id.team_status_top_layout, "field 'mTeamStatusTopLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTopview = null;
    target.mStlStick = null;
    target.mVpScroll = null;
    target.mSlRoot = null;
    target.mPflRoot = null;
    target.mLoadingView = null;
    target.mTeamCloseLayout = null;
    target.mTeamStatusLayout = null;
    target.mTeamStatusText = null;
    target.mTeamMultipleText = null;
    target.mTeamStatusTopLayout = null;
  }
}
